package com.android.id.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the device's system id service, which a real phone's system image holds and this machine
 * lacks. The OAID is made once for this device and kept in the platform's SharedPreferences.
 */
public class IdProviderImpl {
    public String getOAID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("id.impl", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
