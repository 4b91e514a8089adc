package app.config2;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Extra header provider
 */
public interface HeaderProvider {

    /**
     * Collects extra headers for the given report type.
     *
     * @param type the type of report
     * @return header map or null
     */
    @Nullable
    Map<? extends String, ? extends String> collectExtras(ReportType type);
}
