/*
 * Base class that gives MyHomeFragment Hilt field injection. Each onAttach first calls the
 * superclass so a base context exists, then builds a context wrapper once and injects through the
 * fragment's component, which componentManager creates lazily under a lock. The wrapper is what
 * getContext returns and what the layout inflater is cloned into, so inflated views see this
 * fragment's component. Default ViewModel creation is delegated to Hilt's fragment factory wrapped
 * around the superclass factory.
 */
package com.belvelix.myhome.bridge;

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

/** Generated entrypoint to inject a Dagger Hilt component into this Fragment. */
@Instrumented
public abstract class Hilt_MyHomeFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    /**
     * Read from the base context once, in initializeComponentContext, and decides whether
     * getContext may return null after detach.
     */
    private boolean disableGetContextFix = false;

    private ContextWrapper componentContext;

    /**
     * Guards inject so injection happens at most once per instance.
     */
    private boolean injected = false;

    public Trace _nr_trace;

    Hilt_MyHomeFragment() {
    }

    /**
     * Does nothing once the wrapper exists, so the wrapper and the flag both reflect the first
     * attach.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void _nr_setTrace(Trace nr_trace) {
        try {
            this._nr_trace = nr_trace;
        } catch (Exception e) {
        }
    }

    /**
     * Called at most once, from componentManager; protected so a subclass may return another
     * manager.
     */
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
        // Unlocked fast path; the lock is taken only while no manager exists yet.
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels that Hilt knows are built by Hilt; others fall through to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the inflater cloned into the fragment's component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings while swapping in a context wrapped around this
        // fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MyHomeFragment_GeneratedInjector) generatedComponent())
                    .injectMyHomeFragment(UnsafeCasts.<MyHomeFragment>unsafeCast(this));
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
        // Passes on a first attach or a reattach to the same activity; a reattach to a different
        // one throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first: the wrapper is built from super.getContext(), which is
        // null before attach.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
