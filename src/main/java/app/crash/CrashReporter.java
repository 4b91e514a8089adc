/*
 * Turns an uncaught crash into a Java crash report: it builds the payload, tracks an event, passes
 * the payload through the report manager and submits the processed content to the session manager.
 */
package app.crash;

import android.content.Context;

import app.memory.EventTracker;
import app.payload.CrashReport;
import app.session.SessionManager;
import app.config2.ReportType;

import app.manager.ReportManager;

/**
 * Crash reporter implementation
 */
public class CrashReporter implements CrashListener {

  private Context context;

  public CrashReporter(Context context) {
    this.context = context;
  }

  @Override
  public boolean shouldReport(Throwable throwable) {
    // Accepts every crash, so only the dispatcher's filter can skip one.
    return true;
  }

  @Override
  public void onCrash(long sessionId, Thread thread, Throwable crash) {
    CrashReport payload = CrashReport.create(sessionId, context, thread, crash);
    // Tags the event with the current thread's name, not the crashed thread's.
    EventTracker.track(context, ReportType.JAVA.getName(), Thread.currentThread().getName());
    // The processed payload replaces the original, and only its content is submitted.
    payload = ReportManager.getInstance().process(ReportType.JAVA, payload);
    SessionManager.getInstance().submit(payload.getContent());
  }
}
