package app.session;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The reports submitted in this session, oldest first. */
public class SessionResult {
    private final List<JSONObject> reports = new ArrayList<>();

    public List<JSONObject> getReports() {
        return reports;
    }
}
