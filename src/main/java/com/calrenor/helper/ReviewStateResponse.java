/*
 * A Gson-mapped response with code, message and result fields. It null-checks message and result
 * on construction and in setResult, offers a mask-driven constructor that fills in defaults, and
 * has value equality and hashing over all three fields.
 */
package com.calrenor.helper;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.StringMixer;

public final class ReviewStateResponse {
   @SerializedName("code")
   private int code;
   @SerializedName("message")
   private String message;
   @SerializedName("result")
   private ABFlag result;

   public ReviewStateResponse() {
      // Mask 7 sets bits 1, 2 and 4, so every field gets its default: code 0, an empty message and
      // new ABFlag(false, 1, null).
      this(0, null, null, 7, null);
   }

   public ReviewStateResponse(int code, String message, ABFlag result) {
      // Throws if message or result is null; the name text passed with each check comes from
      // StringMixer.
      Intrinsics.checkNotNullParameter(message, StringMixer.mix("", ""));
      Intrinsics.checkNotNullParameter(result, StringMixer.mix("", ""));
      this.code = code;
      this.message = message;
      this.result = result;
   }

   // Each set bit in mask replaces the matching argument with its default
   public ReviewStateResponse(int code, String message, ABFlag result, int mask, DefaultConstructorMarker marker) {
      // For example, mask 2 keeps the given code and result but swaps in an empty message. The
      // values still pass through the null-checking constructor.
      this((mask & 1) != 0 ? 0 : code,
              (mask & 2) != 0 ? "" : message,
              (mask & 4) != 0 ? new ABFlag(false, 1, null) : result);
   }

   public final ABFlag getResult() {
      return this.result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReviewStateResponse)) {
         return false;
      } else {
         ReviewStateResponse response = (ReviewStateResponse)other;
         // Fields are compared in the order code, message, result. Intrinsics.areEqual counts two
         // nulls as equal.
         if (this.code != response.code) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, response.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.result, response.result);
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the three hashes with a multiplier of 31, so objects that are equal under equals
      // hash alike.
      return (Integer.hashCode(this.code) * 31 + this.message.hashCode()) * 31 + this.result.hashCode();
   }

   public final void setResult(ABFlag result) {
      // The same null check as the constructor.
      Intrinsics.checkNotNullParameter(result, StringMixer.mix("", ""));
      this.result = result;
   }

   @Override
   public String toString() {
      // Appends label, code, label, message, label, result and a closing parenthesis. The three
      // labels come from StringMixer.
      StringBuilder builder = (new StringBuilder(StringMixer.mix("", ""))).append(this.code);
      String label = StringMixer.mix("", "");
      builder = builder.append(label).append(this.message);
      label = StringMixer.mix("", "");
      return builder.append(label).append(this.result).append(')').toString();
   }

}
