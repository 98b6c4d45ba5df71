/*
 * Base class for QuestionnaireActivity that runs field injection and reports start and stop to the
 * New Relic agent. Each constructor registers a context-available listener. When that listener
 * fires, inject() gets the component through the lazily built componentManager_2() and calls
 * QuestionnaireActivity_GeneratedInjector exactly once. The default view model factory is wrapped
 * by DefaultViewModelFactories.
 */
package com.belvelix.realtor.firsttimeuser.activity;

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
public abstract class Hilt_QuestionnaireActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * Volatile so the unlocked null check in componentManager_2() sees a manager that another thread
   * has fully created.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Plain flag, set before the injector call, so a repeated context-available event or a second
   * inject() call from a subclass does nothing.
   */
  private boolean injected = false;

  Hilt_QuestionnaireActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_QuestionnaireActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection waits for the context-available callback instead of running in the constructor. Both
   * constructors register it, so every instance is injected once it has a context.
   */
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void _nr_setTrace(Trace trace) {
      try {
          _nr_trace = trace;
      } catch (Exception ex) {
      }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The cast to QuestionnaireActivity assumes the running instance is that subclass. The
      // component's type must implement the injector interface, or the cast throws
      // ClassCastException.
      injected = true;
      ((QuestionnaireActivity_GeneratedInjector) generatedComponent()).injectQuestionnaireActivity((QuestionnaireActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Reports to the agent only after the framework start has completed. onStop mirrors this, so
    // each start report has a matching stop.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check stops two threads that both saw null from each creating one.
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

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the framework default factory as the delegate rather than replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
