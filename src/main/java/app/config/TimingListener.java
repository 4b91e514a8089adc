package app.config;

import androidx.annotation.NonNull;

/**
 * This has a single abstract method, so a lambda can implement it.
 */
public interface TimingListener {
    /**
     * Callback when timing event sent
     * @param duration The event duration
     * @param eventName The Event name of this event
     */
    void onTimingEvent(long duration, @NonNull String eventName);
}
