package com.calrenor.helper;

import app.strings.StringMixer;

public final class StringTable {
    private static final String keyOne;
    public static final StringTable INSTANCE;
    private static final String valueOne;
    private static final String keyTwo;

    private static final String valueTwo;

    private StringTable() {
    }

    static {
        keyOne = StringMixer.mix("","");
        INSTANCE = new StringTable();
        keyTwo = StringMixer.mix("","");

        // Each value is a prefix plus a suffix picked by the hash code of a decoded selector
        StringBuilder builder = new StringBuilder().append(StringMixer.mix("",""));
        int selector = StringMixer.mix("","").hashCode();
        String suffixText;
        String suffixKey;
        if (selector != -86045135) {
            if (selector != 3432) {
                if (selector == 3829 && StringMixer.mix("","").equals(StringMixer.mix("",""))) {
                    suffixText = "";
                    suffixKey = "";
                } else {
                    suffixText = "";
                    suffixKey = "";
                }
            } else if (StringMixer.mix("","").equals(StringMixer.mix("",""))) {
                suffixText = "";
                suffixKey = "";
            } else {
                suffixText = "";
                suffixKey = "";
            }
        } else if (StringMixer.mix("","").equals(StringMixer.mix("",""))) {
            suffixText = "";
            suffixKey = "";
        } else {
            suffixText = "";
            suffixKey = "";
        }
        valueTwo = builder.append(StringMixer.mix(suffixText, suffixKey)).toString();

        StringBuilder secondBuilder = new StringBuilder().append(StringMixer.mix("",""));
        int secondSelector = StringMixer.mix("","").hashCode();
        String secondText;
        String secondKey;
        if (secondSelector != -86045135) {
            if (secondSelector != 3432) {
                if (secondSelector == 3829 && StringMixer.mix("","").equals(StringMixer.mix("",""))) {
                    secondText = "";
                    secondKey = "";
                } else {
                    secondText = "";
                    secondKey = "";
                }
            } else if (StringMixer.mix("","").equals(StringMixer.mix("",""))) {
                secondText = "";
                secondKey = "";
            } else {
                secondText = "";
                secondKey = "";
            }
        } else if (StringMixer.mix("","").equals(StringMixer.mix("",""))) {
            secondText = "";
            secondKey = "";
        } else {
            secondText = "";
            secondKey = "";
        }
        valueOne = secondBuilder.append(StringMixer.mix(secondText, secondKey)).toString();
    }

    public final String getValueTwo() {
        return valueTwo;
    }

    public final String getValueOne() {
        return valueOne;
    }

    public final String getKeyTwo() {
        return keyTwo;
    }

}
