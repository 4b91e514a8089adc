package app.crash;

import android.os.SystemClock;

import java.util.HashSet;

import app.config2.AppState;
import app.config2.CrashFilter;
import app.config2.ReportType;
import app.memory.ErrorReporter;

/**
 * UncaughtExceptionHandler diffusion-center
 */
public class CrashDispatcher implements Thread.UncaughtExceptionHandler {

  private static CrashDispatcher instance;
  private CrashListener listener;
  private Thread.UncaughtExceptionHandler defaultHandler;
  private HashSet<Thread.UncaughtExceptionHandler> extraHandlers =
      new HashSet<>();
  private long lastCrashTime = -1;
  private volatile boolean enabled = true;

  private CrashDispatcher() {
    installHandler();
  }

  /**
   * The handler this replaces becomes defaultHandler and is called last. If this is already the
   * default, nothing changes.
   */
  private void installHandler() {
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    if (handler != this) {
      Thread.setDefaultUncaughtExceptionHandler(this);
      if (defaultHandler == null) {
        defaultHandler = handler;
      } else {
        extraHandlers.add(handler);
      }
    }
  }

  /**
   * Puts a fresh dispatcher in front of whatever is now the default handler. The old instance is
   * disabled, so if the chain reaches it again it only forwards and does not report twice.
   */
  public static void reRegister() {
    try {
      if (instance != null) {
        // Disable previous one
        instance.enabled = false;

        // Find the listener
        CrashListener listener = instance.listener;

        // Create new instance to make current handler behind it
        instance = new CrashDispatcher();
        // Without a carried-over listener, a CrashReporter on the app context is used.
        if(listener == null) {
          listener = new CrashReporter(AppState.getAppContext());
        }
        // Assign listener
        instance.setListener(listener);
      } else {
        ErrorReporter.warn("CrashCatchDispatcher id not init.");
      }
    } catch (Throwable throwable) {
      ErrorReporter.error("CrashCatchDispatcher reRegister", throwable);
    }
  }

  /**
   * Records a launch exception once per start hook
   *
   * @param thread target thread
   * @param crash crash stack
   */
  private void recordException(Thread thread, Throwable crash) {
    ReportType type = ReportType.LAUNCH;
    // ErrorReporter.record runs once per registered start hook, and not at all with none. Each
    // failure is logged and the loop continues.
    for (Object hook : AppState.getRegistry().getStartHooks()) {
      try {
        ErrorReporter.record(crash);
      } catch (Throwable ignored) {
        ErrorReporter.logThrowable(ignored);
      }
    }
  }

  /**
   * Returns the shared dispatcher, creating it on first use
   */
  public static CrashDispatcher getInstance() {
    if (instance == null) {
      instance = new CrashDispatcher();
    }

    return instance;
  }

  private boolean shouldHandleCrash(Thread thread, Throwable crash) {
    CrashFilter filter = AppState.getRegistry().getCrashFilter();

    if (filter != null) {
      // A filter that throws counts as approval, so the crash is still reported.
      try {
        if (!filter.shouldHandle(crash, thread)) {
          return false;
        }
      } catch (Throwable ignored) {
        // Just ignored, assume we should report the crash.
      }
    }

    return true;
  }

  public void setListener(CrashListener listener) {
    this.listener = listener;
  }

  /**
   * Picks up the exception and intercepts it somehow
   *
   * @param thread the thread having the exception
   * @param crash the exception thrown
   */
  @Override
  public void uncaughtException(Thread thread, Throwable crash) {
    // A crash within 20 seconds of the last one returns here, before the finally block, so chained
    // handlers are not called either. uptimeMillis ignores wall-clock changes. lastCrashTime
    // starts at -1, so the first crash passes unless uptime is under 20 seconds.
    if (SystemClock.uptimeMillis() - lastCrashTime < 20000) {
      return;
    }
    long sessionId = System.currentTimeMillis();
    try {
      // Set before the enabled check, so a disabled instance also starts the 20-second window.
      lastCrashTime = SystemClock.uptimeMillis();
      if (!enabled) {
        ErrorReporter.warn("This CrashCatchDispatcher is disable");
        return;
      }
      boolean handleCrash = shouldHandleCrash(thread, crash);
      if (!handleCrash) {
        return;
      }

      // Record startup exception
      recordException(thread, crash);

      // Handle crash
      if (handleCrash && listener != null && listener.shouldReport(crash)) {
        listener.onCrash(sessionId, thread, crash);
      }

    } catch (Throwable throwable) {
      ErrorReporter.logFailure(throwable);
    } finally {
      // Runs on every path past the time check, including filter rejection, a disabled instance
      // and listener failure.
      notifyHandlers(thread, crash);
    }
  }

  /**
   * Notify other exception handlers
   *
   * @param thread target thread
   * @param crash crash reason
   */
  private void notifyHandlers(Thread thread, Throwable crash) {
    try {
      // Extra handlers go first, each in its own try, so one failure does not skip the rest.
      for (Thread.UncaughtExceptionHandler handler : extraHandlers) {
        try {
          handler.uncaughtException(thread, crash);
        } catch (Throwable ignored) {
        }
      }
      defaultHandler.uncaughtException(thread, crash);
    } catch (Throwable throwable) {

    }
  }
}
