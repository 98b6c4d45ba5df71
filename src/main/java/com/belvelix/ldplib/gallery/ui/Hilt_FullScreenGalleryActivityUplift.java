/*
 * Base class for the full-screen gallery activity that injects its dependencies once, when a
 * context becomes available to the activity. It lazily builds a single component manager with
 * double-checked locking and hands out its component. It also routes default view model creation
 * through Hilt's activity factory. Start and stop are reported to the application state monitor
 * after the superclass handles them.
 */
package com.belvelix.ldplib.gallery.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
abstract class Hilt_FullScreenGalleryActivityUplift extends AppCompatActivity
    implements
 GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * `volatile` makes the component manager safely visible across threads for the double-checked
   * creation in `componentManager`.
   */
  private volatile ActivityComponentManager componentManagerField;

  private final Object lock = new Object();

  /**
   * Makes `inject` a no-op after the first call, so fields are set only once per activity
   * instance.
   */
  private boolean injected = false;

  Hilt_FullScreenGalleryActivityUplift() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor means injection runs when the activity's context becomes
    // available during `onCreate`, before the subclass relies on injected fields.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void _nr_setTrace(Trace nr_trace) {
      try {
          this.trace = nr_trace;
      }catch(Exception e){
      }
    }

  /**
   * Holds the trace handed in through `_nr_setTrace`.
   */
  public Trace trace;

  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once the manager exists. The second check, made under the
    // lock, keeps two threads from both creating a manager.
    if (componentManagerField == null) {
      synchronized (lock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt view models can be created, with the original
    // factory used for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FullScreenGalleryActivityUplift_GeneratedInjector) generatedComponent()).injectFullScreenGalleryActivityUplift(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onStart() {
      super.onStart();
      // Reported only after `super.onStart()` returns; `onStop` does the same for stops.
      ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  protected void onStop() {
      super.onStop();
      ApplicationStateMonitor.getInstance().activityStopped();
  }
}
