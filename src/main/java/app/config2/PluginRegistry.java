package app.config2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry for runtime plugins
 */
public class PluginRegistry {

    private Map<ReportType, List<HeaderProvider>> extraProviders = new HashMap<>();
    private Map<String, String> extraData = new HashMap<>();

    /**
     * Event hooks
     */
    @NonNull
    private final List<Object> eventHooks = new CopyOnWriteArrayList<>();

    /**
     * Startup hooks
     */
    @NonNull
    private final List<Object> startHooks = new CopyOnWriteArrayList<>();

    /**
     * Exit hooks
     */
    @NonNull
    private final List<Object> exitHooks = new CopyOnWriteArrayList<>();

    /**
     * Java crash hooks
     */
    @NonNull
    private final List<Object> crashHooks = new CopyOnWriteArrayList<>();

    /**
     * Java crash filter
     */
    @Nullable
    private CrashFilter crashFilter = null;

    @Nullable
    public CrashFilter getCrashFilter() {
        return crashFilter;
    }

    @NonNull
    public List<Object> getCrashHooks() {
        // Returns the live copy-on-write list. Callers can iterate it without locking while
        // another thread adds, and they see a snapshot.
        return crashHooks;
    }

    @NonNull
    public List<Object> getStartHooks() {
        return startHooks;
    }

    /**
     * Gets extra header providers
     *
     * @param type target type we should provide headers for
     * @return provider list
     */
    @Nullable
    public List<HeaderProvider> getProviders(ReportType type) {
        // Null, not an empty list, when no provider list exists for the type.
        return extraProviders.get(type);
    }

    /**
     * Adds extra data
     *
     * @param data header map
     */
    void addExtraData(Map<? extends String, ? extends String> data) {
        // Incoming keys overwrite existing ones; a null map throws NullPointerException.
        extraData.putAll(data);
    }

    /**
     * Gets all extra header map
     *
     * @return header map
     */
    public Map<String, String> getExtraData() {
        // Returns the live map, so changes made by the caller alter the registry's data.
        return this.extraData;
    }

    /**
     * Sets a crash filter to control whether a crash should be handled
     *
     * @param filter desired filter
     */
    void setCrashFilter(CrashFilter filter) {
        // Only one filter is held; a later call replaces it, and null turns filtering off.
        this.crashFilter = filter;
    }
}
