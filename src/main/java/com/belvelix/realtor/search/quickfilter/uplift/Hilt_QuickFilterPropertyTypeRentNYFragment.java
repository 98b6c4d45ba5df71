/*
 * Supplies Hilt injection for the NY rental property-type quick filter fragment, sitting between
 * QuickFilterPropertyTypeFragment and QuickFilterPropertyTypeRentNYFragment. Attaching builds a
 * component-aware context wrapper once and injects the subclass through the component held by a
 * FragmentComponentManager that is created on first access. The wrapper, a wrapped layout inflater
 * and a Hilt-aware ViewModel factory all draw on that one component, so views and view models see
 * the same bindings as the fragment.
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

public abstract class Hilt_QuickFilterPropertyTypeRentNYFragment extends QuickFilterPropertyTypeFragment implements GeneratedComponentManagerHolder {
    /**
     * Lazily built wrapper over the base context; once set, later initialization calls leave it
     * unchanged.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile because componentManager_2 reads it outside the lock before deciding whether to
     * create it.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    /**
     * Ensures the injector runs at most once for this instance, whichever onAttach overload
     * reaches inject first.
     */
    private boolean injected;

    public Hilt_QuickFilterPropertyTypeRentNYFragment() {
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
        // The outer check avoids the lock after creation; the inner one, under the lock, stops a
        // second manager being assigned.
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

        // If a wrapper already exists, it must lead back to this activity; attaching to a
        // different one fails the precondition.
        Preconditions.checkState(contextWrapper == null  || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.content.Context getContext() {
        final Context contextSuper = super.getContext();

        // With no base context, the cached wrapper is returned only when the flag is set;
        // otherwise the result is null.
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
            // Flag flips before injection, so a thrown exception is not followed by a second
            // injection attempt.
            injected = true;
            ((QuickFilterPropertyTypeRentNYFragment_GeneratedInjector) generatedComponent()).injectQuickFilterPropertyTypeRentNYFragment(
                    UnsafeCasts.<QuickFilterPropertyTypeRentNYFragment>unsafeCast(this)
           );
        }
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new component-aware wrapper around the inflater each time, so views it inflates
        // can resolve the component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory resolves Hilt view models from this component and is given the
        // base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
