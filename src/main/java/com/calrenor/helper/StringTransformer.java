package com.calrenor.helper;

import kotlin.collections.CollectionsKt;
import app.strings.StringMixer;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class StringTransformer {
  public static final StringTransformer INSTANCE = new StringTransformer();

  private StringTransformer() {
  }

  public final String transform(String input) {
    // Joins the characters with no separator, then removes every match of the pattern
    String joined = CollectionsKt.joinToString(StringsKt.asIterable(input), "", "", "", -1, "...", null);
    return new Regex(StringMixer.mix("", "")).replace(joined, "");
  }
}
