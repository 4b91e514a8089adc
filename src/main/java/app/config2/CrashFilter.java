/*
 * Decides, per crash and thread, whether the dispatcher handles a crash.
 */
package app.config2;

public interface CrashFilter {
    boolean shouldHandle(Throwable crash, Thread thread);
    boolean isEnabled();
}
