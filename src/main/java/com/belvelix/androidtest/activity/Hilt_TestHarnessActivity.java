/*
 * Base activity that sets up dependency injection and lifecycle reporting for the test harness
 * screen. Either constructor registers a listener that calls inject() once a context exists.
 * inject() casts the component from lazyComponentManager() to the harness injector and injects
 * this activity once. The view model factory is routed through Hilt. Starts and stops are reported
 * to ApplicationStateMonitor.
 */
package com.belvelix.androidtest.activity;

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
abstract class Hilt_TestHarnessActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Filled in by lazyComponentManager() on first use; volatile so threads reading it without the
     * lock see the finished object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_TestHarnessActivity() {
        _initHiltInternal();
    }

    /**
     * Passes the layout id on to AppCompatActivity, then registers the same injection listener as
     * the no-argument constructor.
     */
    Hilt_TestHarnessActivity(int contentLayoutId) {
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

    /**
     * Double-checked locking creates at most one manager per activity, even when several threads
     * call this at the same time.
     */
    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's activity factory, so injected view models are
        // built through this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first means a second call, even one made during injection, skips
            // the cast and the inject call.
            injected = true;
            ((TestHarnessActivity_GeneratedInjector) generatedComponent()).injectTestHarnessActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Stores the trace given by _nr_setTrace; this class never reads it back.
     */
    public Trace _nr_trace;
    @Override 
    public void _nr_setTrace(Trace newTrace) {
        try {
            _nr_trace = newTrace;
        } catch (Exception e ) {
        } 
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The monitor is told of the start only after super.onStart has returned.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
