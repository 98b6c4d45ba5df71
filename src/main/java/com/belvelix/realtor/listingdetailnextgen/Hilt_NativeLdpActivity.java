/*
 * Injects fields into the listing-detail activity through Hilt. A listener added in the
 * constructor calls inject() when a context becomes available, and inject() casts the activity to
 * a component holder and hands it to the component's injector.
 */
package com.belvelix.realtor.listingdetailnextgen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belvelix.ldplib.NextGenLdpActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NativeLdpActivity extends NextGenLdpActivity {

  private boolean injected = false;

  Hilt_NativeLdpActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes later calls do nothing, so each instance is injected at most once.
    if (!injected) {
      injected = true;
      ((NativeLdpActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNativeLdpActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
