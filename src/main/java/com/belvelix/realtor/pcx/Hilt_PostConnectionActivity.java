/*
 * Injects PostConnectionActivity's dependencies once the activity has a context, and reports each
 * start and stop to the New Relic application state monitor. Both constructors register a
 * context-available listener that calls inject(). inject() asks the lazily built
 * ActivityComponentManager for its component, casts it to the activity's injector interface and
 * passes this instance to it. The one manager is created under a lock on first use and shared by
 * generatedComponent(), componentManager() and inject(), so every caller sees the same component.
 */
package com.belvelix.realtor.pcx;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_PostConnectionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Public so the tracing agent can reach it; only _nr_setTrace writes it here.
   */
  public Trace _nr_trace;

  /**
   * Null until the first componentManager_2() call; volatile so a manager built by one thread is
   * seen fully built by others without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so the injector runs at most once per instance even if the context callback fires
   * again.
   */
  private boolean injected = false;

  Hilt_PostConnectionActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  Hilt_PostConnectionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Called from both constructors, so injection is hooked up whichever constructor a subclass
   * uses.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Stores the New Relic trace for this activity.
   */
  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
        _nr_trace = nr_trace;
    } catch (Exception ex) {
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  /**
   * Protected so a subclass can supply another manager; componentManager_2 calls it at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check stops two threads that both saw null from building two managers.
   */
  public final ActivityComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag flips before the injector call, so if injection throws, later calls do nothing
    // rather than retry.
    if (!injected) {
      injected = true;
      ((PostConnectionActivity_GeneratedInjector) generatedComponent())
          .injectPostConnectionActivity(UnsafeCasts.<PostConnectionActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory, which is passed in as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Runs after super.onStart(); each start is paired with the activityStopped call in onStop.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();

    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
