package com.reyun.solar.engine;

/** Stand-in for SolarEngine's settings. */
public class SolarEngineConfig {
    final boolean oaidEnabled;
    final boolean androidIdEnabled;
    OnAttributionListener attributionListener;

    private SolarEngineConfig(Builder builder) {
        oaidEnabled = builder.oaidEnabled;
        androidIdEnabled = builder.androidIdEnabled;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        attributionListener = listener;
    }

    public static class Builder {
        private boolean oaidEnabled;
        private boolean androidIdEnabled;

        public Builder isOAIDEnabled(boolean enabled) {
            oaidEnabled = enabled;
            return this;
        }

        public Builder isAndroidIDEnabled(boolean enabled) {
            androidIdEnabled = enabled;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(this);
        }
    }
}
