/*
 * Base fragment that ValuePropFragment builds on to get its dependency injection. It creates a
 * component manager lazily on first use and wraps the host context so that lookups and inflated
 * views see the fragment's component. On attach it sets up the context wrapper and then runs a
 * one-time injection. The componentManager field is shared between threads through double-checked
 * locking, while componentContext and injected are only written during attach and context access.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public abstract class Hilt_ValuePropFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * A dedicated lock object, so unrelated synchronization on this fragment cannot block manager
     * creation.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Cached after the first call, so the fragment reuses one wrapper for its whole attachment.
     */
    private ContextWrapper componentContext;
    /**
     * Guards inject so the component injects this fragment at most once, even though both onAttach
     * overloads call inject.
     */
    private boolean injected;
    private boolean disableGetContextFix;
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }

    }

    /**
     * Package-private constructors, so only classes in this package can extend this base.
     */
    Hilt_ValuePropFragment() {
        this.injected = false;
    }

    Hilt_ValuePropFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public final FragmentComponentManager componentManager() {
        // The first unlocked check avoids locking once the manager exists, and the second check
        // inside the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag, and later calls keep both
        // values.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Nullable
    public Context getContext() {
        // While the fragment has no host context and the fix is enabled, this returns null instead
        // of a stale wrapper. Otherwise the cached wrapper is returned, and it is created first if
        // needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    /**
     * Wraps the default factory so that ViewModels created for this fragment go through the
     * fragment's injection setup.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists from an earlier attach, it must belong to this same
        // activity. Reattaching to a different activity fails the state check instead of keeping a
        // wrapper bound to the old one.
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper must exist before inject runs, because the injection goes through
        // this fragment's component.
        this.initializeComponentContext();
        this.inject();
    }

    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * The flag is set before the call, so a second attach callback skips injection even if the
     * first injection is still in progress.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ValuePropFragment_GeneratedInjector) this.generatedComponent()).injectValuePropFragment(UnsafeCasts.unsafeCast(this));
        }

    }

    /**
     * Cloning the inflater with the fragment's context wrapper makes views inflated for this
     * fragment see the fragment component, not only the activity's.
     */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
    }
}
