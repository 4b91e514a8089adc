/*
 * Holds one configuration record of four strings and one boolean flag, mapped to JSON keys by
 * @SerializedName and read through getters. The no-argument constructor passes mask 31 to the mask
 * constructor, which puts every field at its default (empty string or false) before the main
 * constructor checks the strings for null. equals and hashCode both go through the same five
 * fields in declaration order, so records with equal fields get equal hash codes.
 */
package com.calrenor.helper;

import app.strings.StringMixer;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
   @SerializedName("name")
   private String name;
   @SerializedName("aBFlag")
   private boolean aBFlag;
   @SerializedName("hotUpdateUrl")
   private String hotUpdateUrl;
   @SerializedName("reviewState")
   private String reviewState;
   @SerializedName("adConfig")
   private String adConfig;

   public AppConfig() {
      // Mask 31 is binary 11111, one bit per argument, so all five are replaced and the nulls
      // passed here become empty strings and the flag false, which lets the null checks pass.
      this(null, false, null, null, null, 31, null);
   }

   public AppConfig(String name, boolean aBFlag, String hotUpdateUrl, String reviewState, String adConfig) {
      // A null string argument throws here, before any field is assigned; hashCode below calls
      // hashCode on each string field and so needs them non-null.
      Intrinsics.checkNotNullParameter(name, StringMixer.mix("", ""));
      Intrinsics.checkNotNullParameter(hotUpdateUrl, StringMixer.mix("", ""));
      Intrinsics.checkNotNullParameter(reviewState, StringMixer.mix("", ""));
      Intrinsics.checkNotNullParameter(adConfig, StringMixer.mix("", ""));
      this.name = name;
      this.aBFlag = aBFlag;
      this.hotUpdateUrl = hotUpdateUrl;
      this.reviewState = reviewState;
      this.adConfig = adConfig;
   }

   // Each set bit in mask replaces the matching argument with its default
   public AppConfig(String name, boolean aBFlag, String hotUpdateUrl, String reviewState, String adConfig, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 (binary 101) sets bits 1 and 4, so name and hotUpdateUrl become empty
      // strings while aBFlag, reviewState and adConfig keep the passed values.
      this((mask & 1) != 0 ? "" : name,
              (mask & 2) != 0 ? false : aBFlag,
              (mask & 4) != 0 ? "" : hotUpdateUrl,
              (mask & 8) != 0 ? "" : reviewState,
              (mask & 16) != 0 ? "" : adConfig);
   }

   public final String getName() {
      return this.name;
   }

   public final boolean getABFlag() {
      return this.aBFlag;
   }

   public final String getHotUpdateUrl() {
      return this.hotUpdateUrl;
   }

   public final String getReviewState() {
      return this.reviewState;
   }

   public final String getAdConfig() {
      return this.adConfig;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppConfig)) {
         return false;
      } else {
         AppConfig config = (AppConfig)other;
         // Fields are compared in declaration order and the first difference returns false;
         // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals.
         if (!Intrinsics.areEqual(this.name, config.name)) {
            return false;
         } else if (this.aBFlag != config.aBFlag) {
            return false;
         } else if (!Intrinsics.areEqual(this.hotUpdateUrl, config.hotUpdateUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reviewState, config.reviewState)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.adConfig, config.adConfig);
         }
      }
   }

   @Override
   public int hashCode() {
      // True adds 1 and false adds 0 to the hash; the following if leaves that value unchanged.
      int flag = this.aBFlag ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }

      // Folds the fields in declaration order, multiplying the running value by 31 before adding
      // each field's hash.
      return (((this.name.hashCode() * 31 + flag) * 31 + this.hotUpdateUrl.hashCode()) * 31 + this.reviewState.hashCode()) * 31 + this.adConfig.hashCode();
   }

   @Override
   public String toString() {
      // The result is a StringBuilder text: a mixed prefix, then the name, then a mixed label and
      // value for each later field, closed by ')'.
      StringBuilder start = (new StringBuilder(StringMixer.mix("", ""))).append(this.name);
      String label = StringMixer.mix("", "");
      StringBuilder builder = start.append(label).append(this.aBFlag);
      label = StringMixer.mix("", "");
      builder = builder.append(label).append(this.hotUpdateUrl);
      label = StringMixer.mix("", "");
      builder = builder.append(label).append(this.reviewState);
      label = StringMixer.mix("", "");
      return builder.append(label).append(this.adConfig).append(')').toString();
   }
}
