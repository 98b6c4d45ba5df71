/*
 * Base fragment that connects HubFragment to Hilt and holds a trace field for instrumentation. On
 * attach it wraps the host Context once, then injects fields a single time through a component
 * that componentManager creates lazily. getContext, the layout inflater and the default ViewModel
 * factory all hand out Hilt-aware versions, so anything built through them can reach the
 * fragment's component. Reattaching to a different activity fails a state check.
 */
package com.obdato.hub.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_HubFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    /**
     * Created on the first attach and reused afterwards; getContext hands this out while attached.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix = false;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object lock = new Object();
    /**
     * Guards inject so that repeated attach calls, through either onAttach overload, inject only
     * once.
     */
    private boolean injected = false;
    public Trace trace;

    Hilt_HubFragment() {
    }

    /**
     * Both values are read from the base context only on the first call, and later calls keep
     * them.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        }
        catch (Exception e)
        {
        }
    }
    public final FragmentComponentManager componentManager() {

        // Double-checked: the outer test skips the lock once the manager is set, and the inner
        // test stops two threads from each building one.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }


    /**
     * Subclasses may override this to supply another manager; the locking means it runs at most
     * once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // With no base context, null is returned only when disableGetContextFix is false; otherwise the
        // wrapper from attach is handed out, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((HubFragment_GeneratedInjector) generatedComponent()).injectHubFragment((HubFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built, before inject.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context, so views inflated through it can be
        // injected from this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Repeats the wrap-and-inject steps for the Activity overload; the injected flag stops a
     * second injection.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the existing one leads back to this same activity;
        // a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();

        inject();
    }
}
