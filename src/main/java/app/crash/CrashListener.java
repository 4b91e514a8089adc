/*
 * The dispatcher calls onCrash only when shouldReport returns true.
 */
package app.crash;

public interface CrashListener {

    boolean shouldReport(Throwable throwable);

    void onCrash(long sessionId, Thread thread, Throwable crash);
}
