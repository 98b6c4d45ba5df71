/*
 * Gives ToursActivity lazy, thread-safe creation of its activity component and injects the
 * subclass's fields from that component the first time a context is available. The constructor
 * hooks the listener up, so injected fields can't be read earlier. The default view model factory
 * is routed through the component as well.
 */
package com.obdato.tours.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ToursActivity, in the form Hilt generates: it builds the activity component on demand
 * and injects the fields once a context is available.
 */
public abstract class Hilt_ToursActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the fast path in componentManager can read it without the lock and still see a
   * complete object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not volatile. It is read and written only inside inject, which the context-available callback
   * calls.
   */
  private boolean injected = false;

  Hilt_ToursActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock, so two threads racing here end up sharing one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models keyed in Hilt's map come from this component, and all others come from the super
    // factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flipped first, so a repeated or nested call returns without injecting again.
      injected = true;
      ((ToursActivity_GeneratedInjector) generatedComponent()).injectToursActivity(UnsafeCasts.<ToursActivity>unsafeCast(this));
    }
  }
}
