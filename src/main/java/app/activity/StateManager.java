/*
 * Holds ad session state in static fields: five Record lists filled from configuration, plus
 * counters, flags, task lists and key sets. loadConfigs routes each config key's frequency map
 * through its mapper into one list. handleResult logs one outcome. On success it resets the
 * session. On failure it restarts fetching unless the value lies inside the configured bounds.
 * resetSession leaves the lists, the limit and configLoaded untouched.
 */
package app.activity;

import android.util.Log;

import app.strings.StringMixer;

import com.calrenor.helper.AdConfigManager;
import com.calrenor.helper.AdHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;

import org.cocos2dx.javascript.AppActivity;

public final class StateManager {
   /**
    * This is set by loadConfigs. Until it is set, handleResult restarts on every failure without
    * checking bounds.
    */
   private static boolean configLoaded;
   private static boolean showing;
   private static boolean loading;
   private static boolean closed;
   private static boolean loaded;
   private static boolean failed;
   private static boolean shown;
   /**
    * CappedRecordMapper reads and writes this while mapping. Because resetSession keeps it, a
    * limit set in one load also applies in later loads.
    */
   private static int limit;
   private static int loadCount;
   private static int requestCount;
   private static int showCount;
   private static ActivityHelperBase currentHelper;
   private static final String TAG = StringMixer.mix("", "");
   public static final StateManager INSTANCE = new StateManager();
   /**
    * These are plain lists returned directly by the getters and property handles. loadConfigs
    * replaces their contents in place.
    */
   private static final ArrayList<Record> listFirst = new ArrayList<>();
   private static final ArrayList<Record> listSecond = new ArrayList<>();
   private static final ArrayList<Record> listThird = new ArrayList<>();
   private static final ArrayList<Record> listFourth = new ArrayList<>();
   private static final ArrayList<Record> listFifth = new ArrayList<>();
   private static final CopyOnWriteArrayList<Object> pendingTasks = new CopyOnWriteArrayList<>();
   private static final CopyOnWriteArrayList<Object> activeTasks = new CopyOnWriteArrayList<>();
   private static final ConcurrentHashMap.KeySetView<String, Boolean> loadingKeys = ConcurrentHashMap.newKeySet();
   private static final ConcurrentHashMap.KeySetView<String, Boolean> loadedKeys = ConcurrentHashMap.newKeySet();
   private static AtomicInteger pendingCount = new AtomicInteger(0);

   private StateManager() {
   }

   public static final ArrayList getListFifth() {
      return listFifth;
   }

   public static final ArrayList getListThird() {
      return listThird;
   }

   public static final ArrayList getListSecond() {
      return listSecond;
   }

   public static final ArrayList getListFirst() {
      return listFirst;
   }

   /**
    * Returns every counter, flag, task list and key set to empty and drops currentHelper. It runs
    * on success and before each restart, so a new fetch starts from zero.
    */
   private final void resetSession() {
      Log.d(TAG, StringMixer.mix("", ""));
      requestCount = 0;
      loadCount = 0;
      showCount = 0;
      pendingCount.set(0);
      loading = false;
      loaded = false;
      showing = false;
      shown = false;
      closed = false;
      failed = false;
      pendingTasks.clear();
      activeTasks.clear();
      loadingKeys.clear();
      loadedKeys.clear();
      currentHelper = null;
   }

   public static final ArrayList getListFourth() {
      return listFourth;
   }

   /**
    * The reset has to come first so the fetch sees cleared state. The double is truncated toward
    * zero, so 12.9 becomes 12.
    */
   private final void restartAds(double value) {
      this.resetSession();
      AdHelper.INSTANCE.fetchAds((int) value, ConfigReloadAction.INSTANCE);
   }

   // Refills each list from its config entry, or clears it when the entry is missing.
   public final void loadConfigs() {
      configLoaded = true;
      // Keys are processed in the order first, second, fourth, fifth, third. Each Triple pairs a
      // config key with its list handle and mapper.
      for (Triple triple : (List<Triple>) CollectionsKt.listOf(new Triple[]{
            new Triple<>(StringMixer.mix("", ""), new ListFirstProperty(this), RecordMapper.INSTANCE),
            new Triple<>(StringMixer.mix("", ""), new ListSecondProperty(this), PlainRecordMapper.INSTANCE),
            new Triple<>(StringMixer.mix("", ""), new ListFourthProperty(this), FallbackRecordMapper.INSTANCE),
            new Triple<>(StringMixer.mix("", ""), new ListFifthProperty(this), LabelRecordMapper.INSTANCE),
            new Triple<>(StringMixer.mix("", ""), new ListThirdProperty(this), CappedRecordMapper.INSTANCE)})) {
         String key = (String) triple.getFirst();
         KProperty0 property = (KProperty0) triple.getSecond();
         Function1 mapper = (Function1) triple.getThird();
         AdConfigManager configManager = AdConfigManager.INSTANCE;
         // A disabled key empties its list. An enabled key whose frequency map is null or empty
         // leaves the list as it was.
         boolean hasConfig = configManager.isAdEnabled(key);
         Map map = null;
         Map<String, Integer> config;
         if (hasConfig) {
            config = configManager.getAdFrequencyByKey(key);
         } else {
            ((ArrayList) property.get()).clear();
            config = null;
         }

         if (config != null) {
            if (!config.isEmpty()) {
               map = config;
            }

            // Clearing before adding makes a reload replace the contents rather than append. A
            // null mapper result leaves the list empty.
            if (map != null) {
               ((ArrayList) property.get()).clear();
               List list = (List) mapper.invoke(map);
               if (list != null) {
                  ((ArrayList) property.get()).addAll((Collection) list);
               }

               String tag = TAG;
               // Locale.ROOT keeps the lowercased key independent of the device language.
               String lowerKey = key.toLowerCase(Locale.ROOT);
               Log.d(tag, lowerKey + StringMixer.mix("", "") + property.get());
            }
         }
      }
   }

   public final int getLimit() {
      return limit;
   }

   public final void handleResult(boolean success, String label, String source, double value, boolean flag) {
      String tag = TAG;
      StringBuilder builder = new StringBuilder().append(StringMixer.mix("", ""));
      String resultText;
      if (success) {
         resultText = StringMixer.mix("", "");
      } else {
         resultText = StringMixer.mix("", "");
      }

      StringBuilder message = builder.append(resultText)
            .append(StringMixer.mix("", "")).append(source)
            .append(StringMixer.mix("", "")).append(label)
            .append(StringMixer.mix("", ""));
      String flagText;
      if (flag) {
         flagText = StringMixer.mix("", "");
      } else {
         flagText = StringMixer.mix("", "");
      }

      Log.d(tag, message.append(flagText).append(StringMixer.mix("", "")).append(value).toString());
      // The helper is dropped for both outcomes, before the success or failure branch runs.
      currentHelper = null;
      if (success) {
         this.resetSession();
      } else {
         StringBuilder logBuilder = new StringBuilder().append(StringMixer.mix("", ""))
               .append(label).append(StringMixer.mix("", "")).append(source)
               .append(StringMixer.mix("", ""));
         String logFlagText;
         if (flag) {
            logFlagText = StringMixer.mix("", "");
         } else {
            logFlagText = StringMixer.mix("", "");
         }

         AppActivity.appendLog(logBuilder.append(logFlagText)
               .append(StringMixer.mix("", "")).append(value).toString());
         if (configLoaded) {
            AdConfigManager configManager = AdConfigManager.INSTANCE;
            int min = configManager.getAdFrequency().getEcpmBoundMin();
            int max = configManager.getAdFrequency().getEcpmBoundMax();
            // The cast truncates before the inclusive range check. Example: with min 10 and max
            // 50, a value of 50.7 becomes 50 and returns without a restart. A value of 9.99
            // becomes 9 and calls fetchAds(9).
            int amount = (int) value;
            // Values inside the configured range need no restart.
            if (min <= amount && amount <= max) {
               return;
            }
         }

         // This is reached when no config has been loaded or when the truncated value falls
         // outside the bounds.
         this.restartAds(value);
      }
   }

   public final void setLimit(int value) {
      limit = value;
   }

   /**
    * Equality compares value, name and type, with name and type compared through null-tolerant
    * Intrinsics.areEqual.
    */
   public static final class Record {
      private int value;
      private String name;
      private String type;

      public Record(int value, String name, String type) {
         this.value = value;
         this.name = name;
         this.type = type;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Record)) {
            return false;
         } else {
            Record record = (Record) other;
            if (this.value != record.value) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, record.name)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.type, record.type);
            }
         }
      }

      @Override
      public int hashCode() {
         // Both name and type must be non-null when a Record is hashed, because hashCode is called
         // on them directly.
         return (Integer.hashCode(this.value) * 31 + this.name.hashCode()) * 31 + this.type.hashCode();
      }

      @Override
      public String toString() {
         return StringMixer.mix("", "") + this.value + StringMixer.mix("", "") + this.name + StringMixer.mix("", "") + this.type + ")";
      }
   }
}
