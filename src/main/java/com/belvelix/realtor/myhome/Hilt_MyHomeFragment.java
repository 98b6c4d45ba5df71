/*
 * Gives MyHomeFragment dependency injection and a Hilt-aware context. On attach it wraps the host
 * context once and injects the fragment through a lazily created FragmentComponentManager; later
 * calls reuse both. getContext, the layout inflater and the default ViewModel factory all return
 * wrapped versions, so views and ViewModels built from the fragment see the same component. It
 * also stores a trace object set through TraceFieldInterface.
 */
package com.belvelix.realtor.myhome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MyHomeFragment. It extends Fragment directly, unlike the menu base, so it
 * carries its own trace field.
 */
@Instrumented
public abstract class Hilt_MyHomeFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public Trace _nr_trace;
    private ContextWrapper componentContext;

    /**
     * Volatile so that the double-checked creation in getOrCreateComponentManager publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Read from the host context at the first attach; when true, getContext keeps returning the
     * wrapper even after the fragment detaches.
     */
    private boolean disableGetContextFix = false;

    private final Object componentManagerLock = new Object();

    /**
     * Fragment.onAttach(Context) itself calls the Activity overload when there is a host activity,
     * so both overloads reach inject in one attach; this flag makes the second call a no-op.
     */
    private boolean injected = false;

    Hilt_MyHomeFragment() {
        super();
    }

    Hilt_MyHomeFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper built for one activity must not be reused with another, so this fails fast
        // unless no wrapper exists yet or it wraps this same activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag; later attaches keep both.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    
    @Override
    public Context getContext() {
        // While detached, this returns null like a plain fragment unless the fix was disabled, in
        // which case the existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over its own wrapper so that views inflated for this fragment
        // resolve the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the manager that holds this fragment's generated component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // The unlocked check skips locking once the manager exists; the locked check stops two
        // threads from each creating a manager.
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
        return getOrCreateComponentManager();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting. The cast to MyHomeFragment throws
            // ClassCastException if this instance is not one, and the component must implement
            // MyHomeFragment_GeneratedInjector.
            injected = true;
            ((MyHomeFragment_GeneratedInjector) generatedComponent()).injectMyHomeFragment((MyHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
