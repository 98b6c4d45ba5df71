/*
 * Supplies Hilt injection for the bed-and-bath quick filter fragment, sitting between
 * QuickFilterFragment and QuickFilterBedBathFragment. On attach it builds a component-aware
 * context wrapper once, then injects the subclass through the component held by a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * route through that wrapper or component, so views and view models built later reach the same
 * bindings.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickFilterBedBathFragment extends QuickFilterFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or getContext call and never replaced, so it stays tied to the
     * first base context.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile so the double-checked creation in componentManager_2 publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock;


    /**
     * Limits injection to one run per instance, even if both onAttach overloads run during the
     * same attach.
     */
    private boolean injected;


    public Hilt_QuickFilterBedBathFragment() {
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager()
    {
        return componentManager_2();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager_2() {
        // The unlocked check skips locking once the manager exists; the check under the lock stops
        // two threads from each creating one.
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
        ContextWrapper contextWrapper = componentContext;

        // A repeat attach passes only when the wrapper's activity is this same activity; attaching
        // to another activity fails here.
        Preconditions.checkState(contextWrapper == null  || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.content.Context getContext() {
        final Context contextSuper = super.getContext();

        // Without a base context, null comes back unless the flag is set, in which case the cached
        // wrapper is returned.
        if( contextSuper == null ) {
            if (!disableGetContextFix) {
                return null;
            }
            initializeComponentContext();

            return componentContext;


        }
        initializeComponentContext();

        return componentContext;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector runs, so an injection that throws is not retried on a later
            // attach.
            injected = true;
            ((com.belvelix.realtor.search.quickfilter.uplift.QuickFilterBedBathFragment_GeneratedInjector) generatedComponent()).injectQuickFilterBedBathFragment(
                    UnsafeCasts.<QuickFilterBedBathFragment>unsafeCast(this)
           );
        }
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new component-aware context so views it inflates can
        // find this fragment's component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt view models are resolved from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
