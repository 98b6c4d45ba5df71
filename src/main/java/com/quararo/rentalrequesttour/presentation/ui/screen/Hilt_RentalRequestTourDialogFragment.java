/*
 * Base dialog fragment that gives its subclass a Hilt fragment component and injects it on attach.
 * Attaching wraps the base context once through FragmentComponentManager. Then inject() casts the
 * lazily built component to the generated injector interface and fills the subclass's members,
 * once per instance. getContext and onGetLayoutInflater hand out wrapped contexts, and the default
 * ViewModel factory goes through Hilt. Reattaching to a different activity fails a state check.
 */
package com.quararo.rentalrequesttour.presentation.ui.screen;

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
public abstract class Hilt_RentalRequestTourDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Wrapper built from the base context on first use and never reset in this class;
     * onAttach(Activity) compares its activity to catch reattachment elsewhere.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    public Trace trace;
    /**
     * Copied from FragmentGetContextFix when the wrapper is made; while false, getContext returns
     * null once the base context is gone.
     */
    private boolean contextFixApplied = false;
    private final Object componentLock = new Object();
    /**
     * Keeps inject() to one run, because Fragment.onAttach(Context) itself calls
     * onAttach(Activity) when hosted by an activity, so both overloads here call inject.
     */
    private boolean injectionDone = false;

    Hilt_RentalRequestTourDialogFragment() {
    }

    /**
     * Builds only while no wrapper exists, so later calls keep the first wrapper and flag even if
     * the base context changed.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Stores the trace handed in by the tracing agent; any exception from the assignment is
     * swallowed.
     */
    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        } catch (Exception unused) {
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Before the first attach, super context is null and the flag is still false, so this returns
     * null instead of wrapping null.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so a reentrant call skips. The casts hold only if the
     * component implements the injector and this is a RentalRequestTourDialogFragment.
     */
    protected void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((RentalRequestTourDialogFragment_GeneratedInjector) generatedComponent()).injectRentalRequestTourDialogFragment((RentalRequestTourDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Calls super first so super.getContext() is set before the wrapper is built from it.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment use the context returned by
        // FragmentComponentManager.createContextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }

    /**
     * On first attach no wrapper exists and the check passes; afterwards the wrapper's activity
     * must be this same activity instance.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
