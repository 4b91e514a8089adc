/*
 * Builds short or long toasts whose view is a padded TextView with white text on a translucent
 * black background. When the shared ToastSettings singleton holds an icon, that icon is drawn
 * before the text. The settings are read at each make, so an icon set later appears in every toast
 * built after that.
 */
package app.drawables;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastFactory {

    public static Toast makeShort(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast makeLong(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_LONG);
    }

    /**
     * A toast showing the message in white on a dark background, with the shared icon before it.
     */
    private static Toast make(Context context, CharSequence message, int length) {
        ToastSettings settings = ToastSettings.instance();
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // 12 density-independent pixels converted to screen pixels and cut to an int: at density
        // 2.0 this gives 24, and the icon gap is then 12.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(0xCC000000);
        if (settings.icon != null) {
            // The bounds must be set before setCompoundDrawables, which uses them, and form a
            // square one text line high. The same drawable object serves every toast.
            settings.icon.setBounds(0, 0, view.getLineHeight(), view.getLineHeight());
            view.setCompoundDrawables(settings.icon, null, null, null);
            view.setCompoundDrawablePadding(padding / 2);
        }
        Toast toast = new Toast(context);
        toast.setDuration(length);
        toast.setView(view);
        return toast;
    }

    /**
     * The settings every toast shares: fade duration in milliseconds, icon, and whether it animates.
     */
    public static final class ToastSettings {
        /**
         * Created eagerly and returned by every instance call, so each setter changes this one
         * object.
         */
        private static final ToastSettings settings = new ToastSettings();
        int duration;
        Drawable icon;
        boolean animated = true;

        public static ToastSettings instance() {
            return settings;
        }

        public ToastSettings setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public ToastSettings setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public ToastSettings setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }
    }
}
