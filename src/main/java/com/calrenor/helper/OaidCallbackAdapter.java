/*
 * Bridges OaidHelper's completion and error callbacks to a ResultCallback, turning an error into
 * an empty string so the caller gets a String either way; a null callback is ignored.
 */
package com.calrenor.helper;

import callback.ResultCallback;
import oaid.OaidCallback;

public final class OaidCallbackAdapter implements OaidCallback {
  final ResultCallback<String> callback;

  OaidCallbackAdapter(ResultCallback<String> callback) {
    this.callback = callback;
  }

  @Override
  public void onOAIDGetComplete(String oaid) {
    if (callback != null) {
      callback.onResult(oaid);
    }
  }

  @Override
  public void onOAIDGetError(Exception error) {
    if (callback != null) {
      callback.onResult("");
    }
  }
}
