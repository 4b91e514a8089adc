package com.reyun.solar.engine.infos;

import org.json.JSONObject;

/** Stand-in for SolarEngine's custom event. */
public class SECustomEventModel {
    public final String eventName;
    public final JSONObject properties;
    public final JSONObject dynamicProperties;

    public SECustomEventModel(String eventName, JSONObject properties, JSONObject dynamicProperties) {
        this.eventName = eventName;
        this.properties = properties;
        this.dynamicProperties = dynamicProperties;
    }
}
