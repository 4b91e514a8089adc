/*
 * Static access to the application instance as a Context, plus the app theme and the default icon.
 */
package app.styles;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ellario.gold.R;
import com.jalsavel.gold.App;

public final class AppHolder {

    /**
     * Gives the activity the app's theme; called before the activity's super.onCreate.
     */
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static Context getContext() {
        return App.Companion.getInstance();
    }

    public static Drawable getDefaultIcon() {
        // This is the package manager's generic activity icon, not this app's own launcher icon.
        return getContext().getPackageManager().getDefaultActivityIcon();
    }
}
