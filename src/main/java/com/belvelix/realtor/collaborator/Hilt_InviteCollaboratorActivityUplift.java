/*
 * InviteCollaboratorActivityUplift extends this base activity to get field injection, a view-model
 * factory that understands Hilt, and tracing hooks. Both constructors register a context-available
 * listener. ComponentActivity fires it inside super.onCreate, so @Inject fields are set before the
 * subclass's onCreate body runs. The component manager is created lazily, once, and backs
 * generatedComponent() and inject(). onStart and onStop report to the agent's
 * ApplicationStateMonitor.
 */
package com.belvelix.realtor.collaborator;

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
public abstract class Hilt_InviteCollaboratorActivityUplift extends AppCompatActivity implements
    GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Set by the agent through _nr_setTrace.
   */
  public Trace _nr_trace;

  /**
   * volatile makes the double-checked lock in getActivityComponentManager publish a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the fields are filled at most once, even if the context listener fires
   * again.
   */
  private boolean injected = false;

  Hilt_InviteCollaboratorActivityUplift() {
    super();
    _initHiltInternal();
  }

  Hilt_InviteCollaboratorActivityUplift(int contentLayoutId) {
    super(contentLayoutId);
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
  public void _nr_setTrace(Trace nr_trace) {
  try {
  this._nr_trace = nr_trace;
  } catch (Exception e) {
  }
  }
  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getActivityComponentManager() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are built by Hilt and other view models fall
    // back to the platform factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((InviteCollaboratorActivityUplift_GeneratedInjector) generatedComponent()).injectInviteCollaboratorActivityUplift(UnsafeCasts.<InviteCollaboratorActivityUplift>unsafeCast(this));
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }

  public GeneratedComponentManager componentManager() {
    return this.getActivityComponentManager();
  }
}
