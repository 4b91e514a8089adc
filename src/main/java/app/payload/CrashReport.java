/*
 * Builds a crash report as one JSON object. getContent hands out that same object, so later
 * writers such as ReportManager change the report itself.
 */
package app.payload;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReport {
    private final JSONObject content;

    private CrashReport(JSONObject content) {
        this.content = content;
    }

    /**
     * The report of one crash: its session, time, package, thread and stack trace.
     */
    public static CrashReport create(long sessionId, Context context, Thread thread, Throwable crash) {
        JSONObject content = new JSONObject();
        try {
            content.put("session_id", sessionId);
            content.put("crash_time", System.currentTimeMillis());
            // A missing context or thread gives an empty value instead of failing.
            content.put("package", context != null ? context.getPackageName() : "");
            content.put("crash_thread_name", thread != null ? thread.getName() : "");
            content.put("data", Log.getStackTraceString(crash));
        } catch (JSONException e) {
            // Turns the checked exception into an unchecked one, so create declares none.
            throw new IllegalStateException(e);
        }
        return new CrashReport(content);
    }

    public JSONObject getContent() {
        return content;
    }
}
