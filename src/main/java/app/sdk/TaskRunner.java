package app.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a task off the UI thread; a task that touches the view posts that part back to it. */
final class TaskRunner {
    private static final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "auth-task");
        thread.setDaemon(true);
        return thread;
    });

    void execute(Runnable task) {
        workers.execute(task);
    }
}
