package app.http2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the request pool's threads: named in turn, daemon, so they never keep the process alive. */
final class HttpThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "PassHttpExecutor #" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
