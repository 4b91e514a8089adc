/*
 * On the owner's ON_DESTROY event, queues a TaskRunner task built with null, then removes itself,
 * so it acts at most once per registration.
 */
package com.calrenor.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SubscriptionDestroyObserver implements LifecycleEventObserver {
  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      TaskRunner.INSTANCE.enqueue(new TaskRunner.Task(null));
      source.getLifecycle().removeObserver(this);
    }
  }
}
