/*
 * Holds one reward-ad outcome as nine Gson-mapped fields, of which only result can change after
 * construction. equals and hashCode cover every field in the same order, with 31 as the hash
 * multiplier.
 */
package com.calrenor.helper;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import app.strings.StringMixer;

public final class RewardAdInfo {
  @SerializedName("result")
  private String result;
  @SerializedName("message")
  private String message;
  @SerializedName("isRewardValid")
  private boolean isRewardValid;
  @SerializedName("rewardPropose")
  private double rewardPropose;
  @SerializedName("ecpm")
  private double ecpm;
  @SerializedName("adType")
  private int adType;
  @SerializedName("redBag")
  private int redBag;
  @SerializedName("timestamp")
  private long timestamp;
  @SerializedName("ad")
  private String ad;

  /**
   * All nine values are stored as given, without checks.
   */
  public RewardAdInfo(String result, String message, boolean isRewardValid, double rewardPropose, double ecpm, int adType, int redBag, long timestamp, String ad) {
    this.result = result;
    this.message = message;
    this.isRewardValid = isRewardValid;
    this.rewardPropose = rewardPropose;
    this.ecpm = ecpm;
    this.adType = adType;
    this.redBag = redBag;
    this.timestamp = timestamp;
    this.ad = ad;
  }

  public final void setResult(String result) {
    this.result = result;
  }

  @Override
  public String toString() {
    String prefix = StringMixer.mix("", "");
    // Each field is preceded by its own mixed label and the text ends with ')'. A null string
    // field prints as null.
    return prefix + this.result + StringMixer.mix("", "") + this.message + StringMixer.mix("", "") + this.isRewardValid + StringMixer.mix("", "") + this.rewardPropose + StringMixer.mix("", "") + this.ecpm + StringMixer.mix("", "") + this.adType + StringMixer.mix("", "") + this.redBag + StringMixer.mix("", "") + this.timestamp + StringMixer.mix("", "") + this.ad + ')';
  }

  @Override
  public int hashCode() {
    // result, message and ad must be non-null for hashing because hashCode is called on them
    // directly, unlike the Objects.equals checks in equals.
    int hash = (this.result.hashCode() * 31 + this.message.hashCode()) * 31;
    // The boolean contributes 1 or 0. For example, if isRewardValid is true and the running hash
    // is h, the value becomes (h + 1) * 31 before the rewardPropose term is added.
    hash = (hash + (this.isRewardValid ? 1 : 0)) * 31 + Double.hashCode(this.rewardPropose);
    hash = hash * 31 + Double.hashCode(this.ecpm);
    hash = hash * 31 + Integer.hashCode(this.adType);
    hash = hash * 31 + Integer.hashCode(this.redBag);
    hash = hash * 31 + Long.hashCode(this.timestamp);
    hash = hash * 31 + this.ad.hashCode();
    return hash;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RewardAdInfo)) {
      return false;
    } else {
      RewardAdInfo that = (RewardAdInfo) other;
      if (!Objects.equals(this.result, that.result)) {
        return false;
      } else if (!Objects.equals(this.message, that.message)) {
        return false;
      } else if (this.isRewardValid != that.isRewardValid) {
        return false;
      } else if (Double.compare(this.rewardPropose, that.rewardPropose) != 0) {
        return false;
      } else if (Double.compare(this.ecpm, that.ecpm) != 0) {
        return false;
      } else if (this.adType != that.adType) {
        return false;
      } else if (this.redBag != that.redBag) {
        return false;
      } else if (this.timestamp != that.timestamp) {
        return false;
      } else if (!Objects.equals(this.ad, that.ad)) {
        return false;
      } else {
        return true;
      }
    }
  }
}
