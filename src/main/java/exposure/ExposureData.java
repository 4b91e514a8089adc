/*
 * Pairs an event name and a JSON property object with a config of any exposure config type. The
 * no-argument constructor goes through the masked constructor with all bits set, so every field
 * starts null. Equality and hashing compare all three fields.
 */
package exposure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ExposureData<Config extends ExposureConfigBase> {

    public final String eventName;

    public final JSONObject properties;

    /**
     * Unlike the other fields this one is not final, so replacing it after construction changes
     * what equals and hashCode return.
     */
    public Config config;

    public ExposureData(String eventName, JSONObject properties, Config config) {
        super();
        this.eventName = eventName;
        this.properties = properties;
        this.config = config;
    }

    public final Config getConfig() {
        return this.config;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final JSONObject getProperties() {
        return this.properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExposureData)) return false;
        ExposureData<?> other = (ExposureData<?>) o;
        return Intrinsics.areEqual(eventName, other.eventName) && Intrinsics.areEqual(properties, other.properties)
                && Intrinsics.areEqual(config, other.config);
    }

    @Override
    public int hashCode() {
        String str = eventName;
        int result = (str != null ? str.hashCode() : 0) * 31;
        JSONObject json = properties;
        result = (result + (json != null ? json.hashCode() : 0)) * 31;
        Config config = this.config;
        return result + (config != null ? config.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ViewExposureData(eventName=" + this.eventName + ", properties=" + this.properties + ", config=" + this.config + ")";
    }

    public ExposureData() {
        this(null, null,  null, 7, null);
    }

    public ExposureData(String eventName, JSONObject properties, ExposureConfigBase config, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2 and 4 null out the name, the properties and the config. The config is cast
        // unchecked to the type parameter, so a mismatched config only fails where it is later
        // used as that type.
        this((i & 1) != 0 ? null : eventName, (i & 2) != 0 ? null : properties, (Config) ((i & 4) != 0 ? null : config));
    }
}
