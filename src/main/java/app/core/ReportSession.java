package app.core;

import android.content.Context;

import app.config2.ConfigSource;

public final class ReportSession {
    private final Context context;
    private final ConfigSource configSource;

    public ReportSession(Context context, ConfigSource configSource) {
        this.context = context;
        this.configSource = configSource;
    }
}
