/*
 * Base receiver that injects a BrazeBroadcastReceiver once, from the component found through the
 * Context of its first onReceive. Subclasses must call super.onReceive before they touch injected
 * fields.
 */
package com.belvelix.realtor.braze;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BrazeBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (injected) {
      return;
    }
    synchronized (injectedLock) {
      if (injected) {
        return;
      }
      ((BrazeBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBrazeBroadcastReceiver(UnsafeCasts.<BrazeBroadcastReceiver>unsafeCast(this));
      // Set only after injection succeeds, so a failed injection is retried on the next broadcast;
      // the lock stops two threads from injecting twice.
      injected = true;
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
