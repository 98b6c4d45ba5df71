/*
 * Base fragment that sets up Hilt injection for ScrollableGalleryFragment. On attach it wraps the
 * host context once, lazily builds a FragmentComponentManager, and injects the fragment a single
 * time through ScrollableGalleryFragment_GeneratedInjector. getContext, the default ViewModel
 * factory and the layout inflater are all routed through the component, so views and ViewModels
 * can reach injected objects. It also holds a trace field for tracing instrumentation.
 */
package com.belvelix.ldplib.gallery.legacyUi;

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
public abstract class Hilt_ScrollableGalleryFragment extends Fragment
        implements GeneratedComponentManagerHolder, TraceFieldInterface {

    /**
     * Created once and returned by getContext, so lookups made through the fragment's context can
     * reach the component.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the attach context;
     * getContext reads it to decide whether to return null when there is no host context.
     */
    private boolean contextFixApplied = false;
    /**
     * volatile, so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject; this flag keeps injection to a single run.
     */
    private boolean injectionDone = false;

    Hilt_ScrollableGalleryFragment() {}

    /**
     * Only the first call builds the wrapper; later attaches reuse it, which is why
     * onAttach(Activity) checks that the activity is the same.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.nrTrace = trace;
        } catch (Exception e) {
        }
    }

    public Trace nrTrace;

    /**
     * Returns the generated {@link FragmentComponentManager}.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking means at most one manager is created even when several threads
        // call this at once.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;

    }

    /**
     * Creates the generated {@link FragmentComponentManager}.
     *
     * <p>Override this method to provide a customized {@link FragmentComponentManager}.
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
        // With no host context and the flag unset, returns null like a plain detached fragment;
        // otherwise returns the wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained through the default factory can be built by the component, falling
        // back to the fragment's own default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast needs generatedComponent() to implement the injector interface, and this instance
     * must really be a ScrollableGalleryFragment.
     */
    protected void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ScrollableGalleryFragment_GeneratedInjector injector =
                    ((ScrollableGalleryFragment_GeneratedInjector) generatedComponent());

            injector.injectScrollableGalleryFragment((ScrollableGalleryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated by this fragment see the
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails here, because the earlier wrapper is tied
        // to the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }
}
