/*
 * Reloads configs when run as a no-argument Kotlin function: it logs the current ad frequency at
 * error level, then has the shared StateManager load its configs.
 */
package app.activity;

import android.util.Log;

import app.strings.StringMixer;

import com.calrenor.helper.AdConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigReloadAction extends Lambda implements Function0 {
   public static final ConfigReloadAction INSTANCE = new ConfigReloadAction();

   /**
    * An arity of 0 tells the Kotlin runtime that invoke takes no arguments.
    */
   ConfigReloadAction() {
      super(0);
   }

   public final void reload() {
      Log.e(StringMixer.mix("", ""), AdConfigManager.INSTANCE.getAdFrequency().toString());
      StateManager.INSTANCE.loadConfigs();
   }

   @Override
   public Object invoke() {
      this.reload();
      return Unit.INSTANCE;
   }
}
