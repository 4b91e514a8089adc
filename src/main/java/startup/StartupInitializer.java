package startup;

import android.content.Context;

import app.config.AppConfig;
import app.config.AppLog;
import app.strings.StringMixer;

public final class StartupInitializer {

    /**
     * Starts the analytics front, AppLog, with the app's token and channel.
     */
    public static void init(Context context) {
        AppLog.init(context, new AppConfig(StringMixer.mix("", ""), StringMixer.mix("", "")), null);
    }
}
