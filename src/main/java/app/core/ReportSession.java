/*
 * Accepts a context and a config source but stores neither and has no methods.
 */
package app.core;

import android.content.Context;

import app.config2.ConfigSource;

public final class ReportSession {
    public ReportSession(Context context, ConfigSource configSource) {
    }
}
