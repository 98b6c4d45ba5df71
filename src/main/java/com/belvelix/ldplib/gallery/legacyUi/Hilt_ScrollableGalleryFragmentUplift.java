/*
 * Sets up dependency injection for the gallery fragment subclass. On attach, the host context is
 * wrapped once by FragmentComponentManager, and the fragment's fields are then injected once
 * through ScrollableGalleryFragmentUplift_GeneratedInjector. getContext and onGetLayoutInflater
 * both hand out wrappers tied to this fragment, so code and inflated views reach the fragment's
 * component rather than the bare activity. The component manager behind generatedComponent is
 * built lazily on first use and then shared.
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
public abstract class Hilt_ScrollableGalleryFragmentUplift extends Fragment
        implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
       try {
           this._nr_trace = trace;
       } catch (Exception e) {
       }
    }
    /**
     * Wrapper around the host context. It is null until the first attach or getContext call, and
     * after that it is kept.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is built. When
     * true, getContext keeps returning the wrapper even after the host context is gone.
     */
    private boolean contextFixApplied;
    /**
     * Volatile so the unlocked first null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag keeps the fields from being set twice.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach is allowed only for the activity the stored wrapper came from; otherwise
        // the old wrapper and its component would be reused with a new host.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initializeComponentContext();
        inject();
    }

    Hilt_ScrollableGalleryFragmentUplift() {
        super();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /** Creates the component manager. {@link #componentManager()}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the host context is null, so null is returned unless the
        // stored flag is true.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory in as the delegate, so ViewModels can also be
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call during injection does nothing.
            // The cast assumes the component implements the injector interface.
            injected = true;
            ((ScrollableGalleryFragmentUplift_GeneratedInjector) generatedComponent())
                    .injectScrollableGalleryFragmentUplift(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper tied to this fragment, so views inflated through it get a
        // context that leads to the fragment's component.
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
}
