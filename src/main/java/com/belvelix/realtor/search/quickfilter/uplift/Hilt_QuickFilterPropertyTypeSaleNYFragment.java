/*
 * Supplies Hilt injection for the NY for-sale property-type quick filter fragment, sitting between
 * QuickFilterPropertyTypeFragment and QuickFilterPropertyTypeSaleNYFragment. Attaching creates a
 * component-aware context wrapper once and injects the subclass via the component of a
 * FragmentComponentManager created on demand. That wrapper is what getContext returns, a wrapped
 * inflater handles view inflation, and the component backs the default ViewModel factory, so all
 * later lookups use the same bindings.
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

public abstract class Hilt_QuickFilterPropertyTypeSaleNYFragment extends QuickFilterPropertyTypeFragment implements GeneratedComponentManagerHolder {

    /**
     * Stays null until the first attach or getContext call, then keeps the wrapper built from that
     * first base context.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in componentManager_2 sees a fully built manager once another
     * thread assigns it.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock;


    /**
     * Stops repeat injection when inject is reached more than once, as both onAttach overloads
     * call it.
     */
    private boolean injected;


    public Hilt_QuickFilterPropertyTypeSaleNYFragment() {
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
        // Only the first creation takes the lock; the recheck inside stops a second thread
        // replacing the manager already assigned.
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

        // Reattaching is allowed only to the activity the existing wrapper belongs to; another
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null  || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.content.Context getContext() {
        final Context contextSuper = super.getContext();

        // When the base context is null, the flag picks the result: null if false, the cached
        // wrapper if true.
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
            // Flagged before the injector call, so a throwing injection is not repeated on the
            // next attach.
            injected = true;
            ((QuickFilterPropertyTypeSaleNYFragment_GeneratedInjector) generatedComponent()).injectQuickFilterPropertyTypeSaleNYFragment(
                    UnsafeCasts.<QuickFilterPropertyTypeSaleNYFragment>unsafeCast(this)
           );
        }
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh component-aware wrapper is made for each inflater, letting the views it inflates
        // look up the component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt view models are resolved from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
