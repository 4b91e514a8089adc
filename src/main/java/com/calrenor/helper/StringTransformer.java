package com.calrenor.helper;

import collections.CollectionUtils;
import app.strings.StringMixer;
import text.PatternReplacer;
import text.Strings;

public final class StringTransformer {
  public static final StringTransformer INSTANCE = new StringTransformer();

  private StringTransformer() {
  }

  public final String transform(String input) {
    // Joins the characters with no separator, then removes every match of the pattern
    String joined = CollectionUtils.joinToString((Iterable) Strings.toIterable(input), "", null, null, 0, null, null, 62, null);
    return new PatternReplacer(StringMixer.mix("", "")).replace(joined, "");
  }
}
