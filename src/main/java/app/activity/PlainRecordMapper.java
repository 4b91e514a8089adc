/*
 * Copies a name-to-number map into a list of StateManager.Record, one per entry, with names
 * trimmed and numbers kept as given. StateManager.loadConfigs uses it for the second list. A null
 * map gives a null list.
 */
package app.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.strings.StringMixer;

final class PlainRecordMapper extends Lambda implements Function1 {
   public static final PlainRecordMapper INSTANCE = new PlainRecordMapper();

   PlainRecordMapper() {
      super(1);
   }

   public final List<StateManager.Record> invoke(Map<String, Integer> map) {
      ArrayList<StateManager.Record> list;
      if (map != null) {
         // Sizing the list to map.size() fits it to exactly one Record per entry.
         list = new ArrayList<>(map.size());
         for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int value = ((Number) entry.getValue()).intValue();
            list.add(new StateManager.Record(value, StringsKt.trim((CharSequence) key).toString(), StringMixer.mix("", "")));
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
