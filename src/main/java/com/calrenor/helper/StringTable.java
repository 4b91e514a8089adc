/*
 * Computes three text values once, in the static initializer, from StringMixer.mix results, and
 * exposes them through getters on the single INSTANCE. The third-party list value is one mixed
 * result. The user agreement and privacy policy values are each a mixed prefix followed by a mixed
 * suffix, whose two inputs are picked by comparing a mixed selector string's hash code against
 * fixed values and then confirming with equals.
 */
package com.calrenor.helper;

import app.strings.StringMixer;

public final class StringTable {
    private static final String keyOne;
    public static final StringTable INSTANCE;
    private static final String privacyPolicyUrl;
    private static final String thirdPartyListUrl;

    private static final String userAgreementUrl;

    private StringTable() {
    }

    static {
        keyOne = StringMixer.mix("","");
        // The constructor is private, so INSTANCE is the only instance; all values are static.
        INSTANCE = new StringTable();
        thirdPartyListUrl = StringMixer.mix("","");

        // Each value is a prefix plus a suffix picked by the hash code of a decoded selector
        StringBuilder builder = new StringBuilder().append(StringMixer.mix("",""));
        // The hash code only narrows the case; the equals check in each branch confirms it, since
        // different strings can share a hash code.
        int selector = StringMixer.mix("","").hashCode();
        String suffixText;
        String suffixKey;
        // A case's pair is used only when both the hash matches and its equals check succeeds;
        // otherwise the else branch beside it supplies its own pair.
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
        // The chosen text and key pair is mixed and appended after the prefix to finish the value.
        userAgreementUrl = builder.append(StringMixer.mix(suffixText, suffixKey)).toString();

        // The privacy policy value repeats the same steps with its own prefix, selector and case
        // pairs.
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
        // The getters below return these values as built here; nothing changes them after class
        // initialization.
        privacyPolicyUrl = secondBuilder.append(StringMixer.mix(secondText, secondKey)).toString();
    }

    public final String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public final String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public final String getThirdPartyListUrl() {
        return thirdPartyListUrl;
    }

}
