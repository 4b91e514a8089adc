package com.reyun.solar.engine;

/** Stand-in for SolarEngine's init callback: code 0 is success. */
public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
