/*
 * Base class that adds Hilt field injection to a dialog fragment. On attach it wraps the host
 * context in a component context once, then injects the fragment through a component supplied by a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out that
 * wrapped context, and ViewModel creation is routed through Hilt's default factory, so lookups
 * resolve against this fragment's component. It also holds a Trace set from outside through
 * _nr_setTrace.
 */
package com.belvelix.myhome.bridge;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Generated entrypoint to inject a Dagger Hilt component into this Fragment. */
@Instrumented
public abstract class Hilt_ClaimYourHomeConfirmationFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    /**
     * Fixed when the wrapper is first built; while false, getContext returns null once the base
     * context is gone.
     */
    private boolean disableGetContextFix = false;

    /**
     * Built on first attach and then kept, which lets onAttach(Activity) tell whether a later
     * attach uses another activity.
     */
    private ContextWrapper componentContext;

    /**
     * Both onAttach overloads call inject, so this flag keeps field injection to one run.
     */
    private boolean injected = false;

    public Trace _nr_trace;

    Hilt_ClaimYourHomeConfirmationFragment() {
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void _nr_setTrace(Trace nr_trace) {
        // Any exception here is swallowed, so setting the trace cannot disturb the fragment.
        try {
            this._nr_trace = nr_trace;
        } catch (Exception e) {
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Gets the component managing injection in this *Fragment.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // Second check under the lock: if two threads race past the first check, only the
                // first creates the manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public Context getContext() {
        // After detach the base context is null; with the fix on this returns null, as a plain
        // Fragment would, rather than the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the inflater cloned into the fragment's component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a nested call during injection does not inject again.
            injected = true;
            ((ClaimYourHomeConfirmationFragment_GeneratedInjector) generatedComponent())
                    .injectClaimYourHomeConfirmationFragment(UnsafeCasts.<ClaimYourHomeConfirmationFragment>unsafeCast(this));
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

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        final ContextWrapper wrappedContext = componentContext;
        // Example: a first attach to activity A passes since no wrapper exists; a later attach to
        // activity B finds a wrapper for A and checkState throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
