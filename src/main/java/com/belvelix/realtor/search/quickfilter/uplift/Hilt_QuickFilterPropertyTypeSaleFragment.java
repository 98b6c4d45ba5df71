/*
 * Supplies Hilt injection for the for-sale property-type quick filter fragment, sitting between
 * QuickFilterPropertyTypeFragment and QuickFilterPropertyTypeSaleFragment. On attach a
 * component-aware context wrapper is built once and the subclass is injected through the component
 * from a lazily created FragmentComponentManager. getContext, layout inflation and the default
 * ViewModel factory are all routed through that wrapper or component, so later views and view
 * models share the fragment's bindings.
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

public abstract class Hilt_QuickFilterPropertyTypeSaleFragment extends QuickFilterPropertyTypeFragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned once on first initialization and then reused, so it stays tied to the first base
     * context.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile so a manager built inside the lock is seen fully constructed by threads taking the
     * unlocked path.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock;


    /**
     * Keeps injection to a single run even though both onAttach overloads call inject.
     */
    private boolean injected;


    public Hilt_QuickFilterPropertyTypeSaleFragment() {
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
        // Locks only while the manager is still null, and rechecks under the lock so just one
        // manager is created.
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

        // A second attach with a wrapper already present must be to the same activity, or this
        // check throws.
        Preconditions.checkState(contextWrapper == null  || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.content.Context getContext() {
        final Context contextSuper = super.getContext();

        // No base context gives null unless the flag is true, in which case the cached wrapper is
        // returned, built first if needed.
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
            // Set before injecting, so a failed injection is not attempted again on a later
            // attach.
            injected = true;
            ((QuickFilterPropertyTypeSaleFragment_GeneratedInjector) generatedComponent()).injectQuickFilterPropertyTypeSaleFragment(
                    UnsafeCasts.<QuickFilterPropertyTypeSaleFragment>unsafeCast(this)
           );
        }
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a new component-aware context on every call so inflated views can
        // reach the component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory into Hilt's fragment factory, which resolves Hilt view models
        // from this component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
