package easing;

/**
 * Easing curves by name: each maps the elapsed fraction (0 to 1) to the eased fraction.
 */
public enum Interpolators {
    /** Starts fast and slows to a stop: 1 - (1 - t)^4. */
    QUART_OUT;

    float ease(float t) {
        float rest = 1f - t;
        return 1f - rest * rest * rest * rest;
    }
}
