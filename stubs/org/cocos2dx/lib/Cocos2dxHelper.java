package org.cocos2dx.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;

/** Stand-in for the Cocos engine's helper: clipboard and vibration through the platform. */
public class Cocos2dxHelper {
    private static Activity activity;

    /**
     * Only stores the activity, which both other calls need before they run; the engine's own init
     * sets up much more than this.
     */
    static void init(Activity gameActivity) {
        activity = gameActivity;
    }

    public static void copyTextToClipboard(String text) {
        activity.runOnUiThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        });
    }

    public static void vibrate(float seconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate((long) (seconds * 1000));
    }
}
