/*
 * Base dialog fragment that connects Hilt dependency injection to the fragment lifecycle and holds
 * a trace field for the tracing agent. On attach it wraps the host context in a component-aware
 * ContextWrapper, then injects the subclass once through the fragment component. The component
 * manager is created lazily under a lock and shared by generatedComponent and componentManager.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated from them
 * resolve through the same component. inject passes this object to the injector as a
 * ScheduleTourUnityDialogFragment.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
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

@Instrumented
public abstract class Hilt_ScheduleTourUnityDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Set by the tracing agent through _nr_setTrace; nothing in this class reads it.
     */
    public Trace _nr_trace;
    /**
     * Null until initializeComponentContext first runs, and never cleared afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in getOrCreateComponentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Read once, from the host context, when the wrapper is first built.
     */
    private boolean disableGetContextFix = false;

    private final Object componentManagerLock = new Object();

    /**
     * Lets both onAttach overloads call inject while members are injected only once.
     */
    private boolean injected = false;

    Hilt_ScheduleTourUnityDialogFragment() {
    }

    Hilt_ScheduleTourUnityDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; a later attach keeps both.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void _nr_setTrace(Trace nr_trace){
        try {
            this._nr_trace = nr_trace;
        } catch(Exception e) {
        }
    }
    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, callers get null rather than the wrapper kept
        // from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ScheduleTourUnityDialogFragment_GeneratedInjector) generatedComponent()).injectScheduleTourUnityDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated in this dialog reach the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Double-checked: the lock is taken only while no manager exists yet.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Because componentContext is never cleared, a second attach must target the same activity
        // as the kept wrapper.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initializeComponentContext();
        inject();
    }
}
