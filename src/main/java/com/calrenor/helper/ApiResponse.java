/*
 * Holds a result/message pair of strings that Gson maps from the JSON keys "result" and "message".
 * Only result can change after construction. Equality and hashing both use the two fields, so
 * equal objects hash alike.
 */
package com.calrenor.helper;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import app.strings.StringMixer;

public final class ApiResponse {
  @SerializedName("result")
  private String result;
  @SerializedName("message")
  private String message;

  public ApiResponse(String result, String message) {
    this.result = result;
    this.message = message;
  }

  public final String getMessage() {
    return this.message;
  }

  public final String getResult() {
    return this.result;
  }

  public final void setResult(String result) {
    this.result = result;
  }

  @Override
  public String toString() {
    String prefix = StringMixer.mix("", "");
    return prefix + this.result + StringMixer.mix("", "") + this.message + ')';
  }

  @Override
  public int hashCode() {
    // Objects.hashCode gives 0 for null, so either field may be null. For example, with both
    // fields null the hash is 0 * 31 + 0 = 0.
    int hash = Objects.hashCode(this.result);
    return hash * 31 + Objects.hashCode(this.message);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ApiResponse)) {
      return false;
    } else {
      ApiResponse that = (ApiResponse) other;
      // Objects.equals treats two nulls as equal, which matches the null handling in hashCode.
      if (!Objects.equals(this.result, that.result)) {
        return false;
      } else if (!Objects.equals(this.message, that.message)) {
        return false;
      } else {
        return true;
      }
    }
  }
}
