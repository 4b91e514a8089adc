/*
 * Turns a map of names to numbers into StateManager.Record objects whose value is forced to one
 * limit shared through StateManager. As a result, every Record from a call normally carries the
 * same number. StateManager.loadConfigs calls it through Function1 for the third list. The limit
 * it stores survives later loads because resetSession does not clear it.
 */
package app.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.strings.StringMixer;

final class CappedRecordMapper extends Lambda implements Function1 {
   public static final CappedRecordMapper INSTANCE = new CappedRecordMapper();

   CappedRecordMapper() {
      super(1);
   }

   public final List<StateManager.Record> invoke(Map<String, Integer> map) {
      ArrayList<StateManager.Record> list;
      if (map != null) {
         list = new ArrayList<>(map.size());
         for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int value = ((Number) entry.getValue()).intValue();
            StateManager manager = StateManager.INSTANCE;
            // A limit already set wins over the configured value.
            if (manager.getLimit() > 0) {
               value = manager.getLimit();
            }

            // Storing the value means the first entry seen while no positive limit exists sets the
            // number for every later entry, in the map's iteration order. Example: limit 0 and
            // entries a=3 then b=5 gives a setting the limit to 3 and b being overridden to 3, so
            // both Records hold 3.
            manager.setLimit(value);
            list.add(new StateManager.Record(manager.getLimit(), StringsKt.trim((CharSequence) key).toString(), StringMixer.mix("", "")));
         }
      } else {
         list = null;
      }

      return list;
   }

   @Override
   public Object invoke(Object value) {
      return this.invoke((Map) value);
   }
}
