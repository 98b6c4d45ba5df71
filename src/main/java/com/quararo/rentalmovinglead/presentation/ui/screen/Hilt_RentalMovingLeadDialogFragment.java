/*
 * Base dialog fragment that ties a Hilt component to the fragment and injects it once it attaches.
 * Either onAttach overload builds a context wrapper around the host context and then calls inject,
 * which lazily creates the component manager and has its generated component inject the concrete
 * fragment. getContext and the layout inflater hand out wrapped contexts, and the default view
 * model factory goes through Hilt's fragment factory.
 */
package com.quararo.rentalmovinglead.presentation.ui.screen;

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

@Instrumented
public abstract class Hilt_RentalMovingLeadDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns the
     * wrapper even once the base context is null.
     */
    private boolean contextFixApplied;
    /**
     * Built once by initializeComponentContext and never cleared here, so later attaches reuse it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock;
    private boolean injectionStarted;
    public Trace trace;

    Hilt_RentalMovingLeadDialogFragment() {
        this.componentManagerLock = new Object();
        this.contextFixApplied = false;
        this.injectionStarted = false;
    }

    /**
     * Only the first call does work, which is why onAttach can call it every time.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        } catch (Exception unused) {
        }
    }

    /**
     * The unlocked read skips the lock once set; the second check under the lock keeps two racing
     * threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Subclasses may override this; componentManager calls it at most once per fragment.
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
        // With no host context and the flag false, null is returned instead of building a wrapper
        // over a missing context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * injectionStarted makes repeated attaches inject only once; the cast expects this object to
     * be a RentalMovingLeadDialogFragment.
     */
    protected void inject() {
        if (this.injectionStarted) {
            return;
        }
        this.injectionStarted = true;
        ((RentalMovingLeadDialogFragment_GeneratedInjector) generatedComponent()).injectRentalMovingLeadDialogFragment((RentalMovingLeadDialogFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Clones the inflater over a Hilt wrapper so views inflated here resolve against this
     * fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if an existing wrapper belongs to a different activity, as happens when a
        // fragment instance is reattached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
