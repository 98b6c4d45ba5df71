/*
 * Public base activity that wires dependency injection and lifecycle reporting into the feedback
 * screen. Its constructor adds a listener that calls inject() when the context becomes available.
 * inject() reaches the component through componentManager(), which makes one
 * ActivityComponentManager on first use. The default view model factory goes through Hilt. Starts
 * and stops go to ApplicationStateMonitor.
 */
package com.belvelix.feedback.presentation.ui;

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
public abstract class Hilt_FeedbackActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Stays null until the first componentManager() call; volatile so the unlocked first check
     * sees a complete object.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Checked and set by inject(), so repeated calls inject this activity only once.
     */
    private boolean injected = false;

    Hilt_FeedbackActivity() {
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

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            // The lock plus the second check ensure that only one thread creates the manager;
            // later calls take the unlocked path.
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * A subclass may override this to return another manager; componentManager() calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's activity factory wrap the superclass factory, so view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised before the injector call, so any call made while injection runs
            // does nothing.
            injected = true;
            ((FeedbackActivity_GeneratedInjector) generatedComponent()).injectFeedbackActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Receives the trace passed in through _nr_setTrace; no method here reads it.
     */
    public Trace trace;
    @Override 
    public void _nr_setTrace(Trace newTrace) {
        try {
            this.trace = newTrace;
        } catch (Exception e) {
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
        // Reported after super.onStop, mirroring the order used in onStart.
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
