/*
 * Dialog fragment base that performs Hilt injection for SellingAgentsFragment. Attach builds,
 * once, a context wrapper around the host context and then injects at most one time through the
 * component held by a FragmentComponentManager made on first use. The same wrapper backs
 * getContext and the cloned layout inflater, and a Hilt factory wraps the default ViewModel
 * factory. A Trace field can be assigned from outside.
 */
package com.belvelix.myhome.presentation.ui.fragment;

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
public abstract class Hilt_SellingAgentsFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Written once under componentLock and read without it; volatile makes that unlocked read see
     * the finished object.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * Private monitor used only while creating the component manager.
     */
    private final Object componentLock = new Object();

    private boolean disableGetContextFix = false;

    private ContextWrapper componentContext;

    private boolean injected = false;

    /**
     * Public, so it can be assigned directly as well as through _nr_setTrace.
     */
    public Trace _nr_trace;

    Hilt_SellingAgentsFragment() {
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both reads use super.getContext(); calling the overridden getContext here would
            // re-enter this method before the wrapper is set.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void _nr_setTrace(Trace nr_trace) {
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
        // Every call goes through componentManager, so the manager is created on first use.
        return componentManager().generatedComponent();
    }

    /**
     * Gets the component managing injection in this *Fragment.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public Context getContext() {
        // With the flag true, a detached fragment still gets a wrapper: the stored one if an
        // earlier attach built it.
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
            // Marked first; the cast that follows assumes this object is a SellingAgentsFragment,
            // whose injected members the component then fills.
            injected = true;
            ((SellingAgentsFragment_GeneratedInjector) generatedComponent())
                    .injectSellingAgentsFragment(UnsafeCasts.<SellingAgentsFragment>unsafeCast(this));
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
        // Example: after detaching from activity A, attaching to activity B leaves the old wrapper
        // pointing at A, so this check throws.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Order matters: superclass attach, then wrapper, then injection, since the wrapper needs
        // the base context that only exists after superclass attach.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
