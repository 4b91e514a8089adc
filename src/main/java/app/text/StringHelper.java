/*
 * validateText returns its input as given, whether null, empty or not.
 */
package app.text;

import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

public class StringHelper {
  public static String validateText(String input, List<Pair<String, String>> replacements) {
    if (TextUtils.isEmpty(input)) {
      return input;
    }
    return input;
  }
}
