/*
 * Stores two values through MmkvPrefs, then builds a second App, attaches the test application's
 * base context to it and runs onCreate, as a process restart would. Both values must read back
 * unchanged afterwards. Reading the boolean key as a string must return the caller's default.
 */
package com.jalsavel.gold;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.calrenor.helper.MmkvPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AppRestartTest {
    @Test
    public void storedValuesOutliveTheAppInstance() throws Exception {
        MmkvPrefs.putString("consent", "agreed");
        MmkvPrefs.putBoolean("permissions", true);

        App restarted = new App();
        // attachBaseContext is protected in ContextWrapper, so reflection is used to give the new
        // instance a context before onCreate.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(restarted, RuntimeEnvironment.getApplication().getBaseContext());
        restarted.onCreate();

        assertEquals("agreed", MmkvPrefs.getString("consent", ""));
        assertEquals(true, MmkvPrefs.getBoolean("permissions", false));
        // one key space: a value stored as another type reads as the default
        assertEquals("", MmkvPrefs.getString("permissions", ""));
    }
}
