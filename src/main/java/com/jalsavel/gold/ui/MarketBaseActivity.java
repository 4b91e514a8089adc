/*
 * Base for the market screens: applies a theme, lets content draw behind the system bars and fixes
 * the status bar colour.
 */
package com.jalsavel.gold.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ellario.gold.R;

import app.styles.AppHolder;

public class MarketBaseActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so its effect is in place before the activity's own setup
        // and before any layout a subclass inflates.
        AppHolder.applyTheme(this);
        super.onCreate(savedInstanceState);

        Window window = getWindow();


        window.setStatusBarColor(ContextCompat.getColor(this, R.color.title_bg));


        WindowInsetsControllerCompat controller;
        // From API 30, the window stops fitting system windows, and bars hidden later come back on
        // a swipe. Older versions get the same edge-to-edge layout through the legacy layout flag,
        // which replaces any system UI flags set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            controller = WindowCompat.getInsetsController(window, window.getDecorView());
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
            }
        } else {

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Sets the colour again after the inset changes, using the same value as the first call.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.title_bg));
    }

}
