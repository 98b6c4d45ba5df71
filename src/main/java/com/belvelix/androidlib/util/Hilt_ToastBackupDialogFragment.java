/*
 * Base class for a Hilt-injected dialog fragment. It wraps the host context in a component
 * context, builds a FragmentComponentManager lazily, and injects the subclass once on attach. Both
 * onAttach overloads set up the component context and call inject, which casts the generated
 * component to the ToastBackupDialogFragment injector. getContext and onGetLayoutInflater hand out
 * the wrapped context, so inflated views and lookups see the fragment's component. _nr_trace and
 * _nr_setTrace let New Relic instrumentation attach a trace.
 */
package com.belvelix.androidlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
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
abstract class Hilt_ToastBackupDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public Trace _nr_trace;
    private ContextWrapper componentContext;
    /**
     * volatile makes the double-checked locking in componentManager publish a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * This comes from the FragmentGetContextFix flag. When it is true, getContext keeps returning
     * the wrapper after detach.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * This guards against injecting twice when both onAttach overloads run.
     */
    private boolean injected;

    Hilt_ToastBackupDialogFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    Hilt_ToastBackupDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built once and reused on later attaches; onAttach(Activity) checks
            // that those attaches use the same Activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
            ;
        }

    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public Context getContext() {
        // While detached, super.getContext() is null and null is returned, unless the fix is
        // disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels get Hilt's factory, which wraps the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call does not inject a second
            // time.
            this.injected = true;
            ((ToastBackupDialogFragment_GeneratedInjector) this.generatedComponent()).injectToastBackupDialogFragment((ToastBackupDialogFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets inflated views reach the fragment's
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

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, under the
        // lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean sameActivity;
        // A first attach, with no component context yet, counts as the same Activity. Later
        // attaches must resolve to the Activity of the earlier wrapper.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // checkState throws IllegalStateException when the Activity differs.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

}
