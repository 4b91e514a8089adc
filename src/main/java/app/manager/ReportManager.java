/*
 * Fills a crash report in place. Each provider registered for the type adds its extras, then the
 * registry's extra data goes in under "filters" and the type's lower-case name under "crash_type".
 */
package app.manager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.config2.AppState;
import app.config2.HeaderProvider;
import app.config2.ReportType;
import app.memory.ErrorReporter;
import app.payload.CrashReport;

public final class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    /**
     * Adds to the report what the registered providers give for its type, then the registry's extra data.
     */
    public CrashReport process(ReportType type, CrashReport report) {
        JSONObject content = report.getContent();
        try {
            List<HeaderProvider> providers = AppState.getRegistry().getProviders(type);
            if (providers != null) {
                // On a key clash the last writer wins: a later provider overwrites an earlier one,
                // and the two fixed keys below overwrite both.
                for (HeaderProvider provider : providers) {
                    Map<? extends String, ? extends String> extras = provider.collectExtras(type);
                    if (extras != null) {
                        for (Map.Entry<? extends String, ? extends String> extra : extras.entrySet()) {
                            content.put(extra.getKey(), extra.getValue());
                        }
                    }
                }
            }
            content.put("filters", new JSONObject(AppState.getRegistry().getExtraData()));
            content.put("crash_type", type.getName());
        } catch (JSONException e) {
            ErrorReporter.error("ReportManager process", e);
        }
        return report;
    }
}
