/*
 * Supplies Hilt injection for the rental property-type quick filter fragment, sitting between
 * QuickFilterPropertyTypeFragment and QuickFilterPropertyTypeRentFragment. On attach it builds a
 * component-aware context wrapper once and injects the subclass through the component of a lazily
 * built FragmentComponentManager. getContext returns that wrapper, inflation uses a wrapped
 * inflater, and the default ViewModel factory draws on the component, so all of them share this
 * fragment's bindings.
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

public abstract class Hilt_QuickFilterPropertyTypeRentFragment extends QuickFilterPropertyTypeFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by initializeComponentContext and kept afterwards, binding it to the context seen
     * at that first call.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with the wrapper; when true, getContext keeps returning the wrapper after
     * the base context becomes null.
     */
    private boolean disableGetContextFix;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock;


    /**
     * Makes inject idempotent, so calling both onAttach overloads still injects only once.
     */
    private boolean injected;


    public Hilt_QuickFilterPropertyTypeRentFragment() {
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
        // Double-checked locking on a dedicated lock: cheap reads once created, and at most one
        // manager ever assigned.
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

        // Accepts a repeat attach only if the cached wrapper resolves to the same activity; a
        // different activity fails the check.
        Preconditions.checkState(contextWrapper == null  || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.content.Context getContext() {
        final Context contextSuper = super.getContext();

        // A null base context yields null unless the flag is true; then the wrapper is built if
        // missing and returned.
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
            // Marked before injecting, so an exception from the injector leaves the fragment
            // flagged and not re-injected.
            injected = true;
            ((QuickFilterPropertyTypeRentFragment_GeneratedInjector) generatedComponent()).injectQuickFilterPropertyTypeRentFragment(
                    UnsafeCasts.<QuickFilterPropertyTypeRentFragment>unsafeCast(this)
           );
        }
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a new component-aware wrapper on every call, so inflated
        // views can look up the component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's fragment factory so Hilt view models come from this
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
