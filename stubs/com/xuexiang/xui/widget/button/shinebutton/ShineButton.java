package com.xuexiang.xui.widget.button.shinebutton;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for the XUI library's ShineButton (not served by any registry): a view in an activity's
 * window that takes the shine view back off that window when its burst ends.
 */
public class ShineButton extends View {
    public ShineButton(Context context) {
        super(context);
    }

    public Window getActivityWindow() {
        return getContext() instanceof Activity ? ((Activity) getContext()).getWindow() : null;
    }

    /** Called by the shine view when its animation ends. */
    public void removeView(View shineView) {
        Window window = getActivityWindow();
        if (window != null) {
            ((ViewGroup) window.getDecorView()).removeView(shineView);
        }
    }
}
