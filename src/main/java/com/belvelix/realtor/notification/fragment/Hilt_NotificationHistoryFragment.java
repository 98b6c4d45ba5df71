/*
 * Gives NotificationHistoryFragment its Hilt fragment component. Either onAttach variant wraps the
 * host context once and then injects. getContext and the layout inflater hand out that wrapper, so
 * lookups made through them reach this fragment's component. The component manager is created
 * lazily under a lock, and injection runs only once per instance.
 */
package com.belvelix.realtor.notification.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.menu.ui.fragment.AbstractMenuFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base that injects NotificationHistoryFragment on attach. The trace field is inherited from
 * AbstractMenuFragment.
 */
public abstract class Hilt_NotificationHistoryFragment extends AbstractMenuFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept afterwards; getContext returns it instead of the host's
     * plain context.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Read from the host context when the wrapper is built; it decides whether getContext still
     * answers after the fragment has lost its host.
     */
    private boolean disableGetContextFix = false;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    
    /**
     * Throws IllegalStateException if a later attach comes from a different activity than the one
     * the kept wrapper belongs to.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Runs its body only while componentContext is null, so repeat attaches reuse the first
     * wrapper and flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    
    @Override
    public Context getContext() {
        // With no host context, null is returned unless the fix is disabled. In that case the
        // previously built wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a context that resolves to its component, not
        // just the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the manager that holds this fragment's generated component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // The volatile field and componentManagerLock keep concurrent first calls from creating
        // two managers.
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
    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    protected void inject() {
        // The flag makes the two onAttach paths, or a second attach, inject only once.
        if (!injected) {
            injected = true;
            ((NotificationHistoryFragment_GeneratedInjector) generatedComponent()).injectNotificationHistoryFragment((NotificationHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
