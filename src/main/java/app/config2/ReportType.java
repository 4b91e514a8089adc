package app.config2;

import java.util.Locale;

public enum ReportType {
    LAUNCH,
    JAVA;

    /** The type's name as reports carry it, in lower case: "java" for JAVA. */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
