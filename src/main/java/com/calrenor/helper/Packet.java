/*
 * Holds one message record: two int counters, two long values, a command string and a
 * ReviewStateResponse body, mapped to JSON keys by @SerializedName. Only the body has a getter.
 * The no-argument constructor passes mask 63 so all six fields take defaults, including a new
 * ReviewStateResponse made through that class's own mask constructor with mask 7. equals and
 * hashCode cover all six fields in declaration order.
 */
package com.calrenor.helper;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.StringMixer;

public final class Packet {
   @SerializedName("seq")
   private int seq;
   @SerializedName("ack")
   private int ack;
   @SerializedName("time")
   private long time;
   @SerializedName("resp")
   private long resp;
   @SerializedName("cmd")
   private String cmd;
   @SerializedName("body")
   private ReviewStateResponse body;

   public Packet() {
      // 63 is binary 111111, one bit per argument, so every argument passed here is replaced by
      // its default.
      this(0, 0, 0L, 0L, null, null, 63, null);
   }

   public Packet(int seq, int ack, long time, long resp, String cmd, ReviewStateResponse body) {
      // Only cmd and body need checks, because the other four parameters are primitives and cannot
      // be null.
      Intrinsics.checkNotNullParameter(cmd, StringMixer.mix("", ""));
      Intrinsics.checkNotNullParameter(body, StringMixer.mix("", ""));
      this.seq = seq;
      this.ack = ack;
      this.time = time;
      this.resp = resp;
      this.cmd = cmd;
      this.body = body;
   }

   // Each set bit in mask replaces the matching argument with its default
   public Packet(int seq, int ack, long time, long resp, String cmd, ReviewStateResponse body, int mask, DefaultConstructorMarker marker) {
      // Example: mask 48 (16 + 32) replaces cmd with an empty string and body with a new default
      // ReviewStateResponse, while seq, ack, time and resp keep the passed values.
      this((mask & 1) != 0 ? 0 : seq,
              (mask & 2) != 0 ? 0 : ack,
              (mask & 4) != 0 ? 0L : time,
              (mask & 8) != 0 ? 0L : resp,
              (mask & 16) != 0 ? "" : cmd,
              (mask & 32) != 0 ? new ReviewStateResponse(0, null, null, 7, null) : body);
   }

   public final ReviewStateResponse getBody() {
      return this.body;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Packet)) {
         return false;
      } else {
         Packet packet = (Packet)other;
         // Primitive fields are compared with != and the object fields with Intrinsics.areEqual,
         // stopping at the first difference.
         if (this.seq != packet.seq) {
            return false;
         } else if (this.ack != packet.ack) {
            return false;
         } else if (this.time != packet.time) {
            return false;
         } else if (this.resp != packet.resp) {
            return false;
         } else if (!Intrinsics.areEqual(this.cmd, packet.cmd)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.body, packet.body);
         }
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the int itself and Long.hashCode XORs the high and low 32 bits;
      // each step multiplies the running value by 31.
      return ((((Integer.hashCode(this.seq) * 31 + Integer.hashCode(this.ack)) * 31 + Long.hashCode(this.time)) * 31 + Long.hashCode(this.resp)) * 31 + this.cmd.hashCode()) * 31 + this.body.hashCode();
   }

   @Override
   public String toString() {
      // Appends a mixed prefix, the seq value, then a mixed label and value per later field, and a
      // closing ')'.
      StringBuilder start = (new StringBuilder(StringMixer.mix("", ""))).append(this.seq);
      String label = StringMixer.mix("", "");
      StringBuilder builder = start.append(label).append(this.ack);
      label = StringMixer.mix("", "");
      builder = builder.append(label).append(this.time);
      label = StringMixer.mix("", "");
      builder = builder.append(label).append(this.resp);
      label = StringMixer.mix("", "");
      builder = builder.append(label).append(this.cmd);
      label = StringMixer.mix("", "");
      return builder.append(label).append(this.body).append(')').toString();
   }
}
