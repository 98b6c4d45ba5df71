/*
 * Hooks a BottomSheetDialogFragment into Hilt. It wraps the host context in a component-aware
 * ContextWrapper, builds one FragmentComponentManager on demand, and injects fields once when the
 * fragment attaches. Both onAttach overloads build the wrapper first and then call inject, which
 * casts the component to RegistrationGateBottomSheetFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views reach the
 * fragment's component. The default ViewModel factory is also routed through Hilt.
 */
package com.belvelix.realtor.registration_gate.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegistrationGateBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the host context on the first onAttach or getContext call and kept afterwards;
     * null until then.
     */
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();

    /**
     * Read from the host context when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * volatile, so the unlocked first check in lazyComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Keeps inject to a single run, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    Hilt_RegistrationGateBottomSheetFragment() {}

    Hilt_RegistrationGateBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RegistrationGateBottomSheetFragment_GeneratedInjector) generatedComponent()).injectRegistrationGateBottomSheetFragment(
                    (RegistrationGateBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the host context is null, so this returns null rather than
        // the old wrapper, unless the flag turned that behaviour off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A fragment kept across a new activity would still hold the old activity's wrapper. The
        // check throws if an existing wrapper belongs to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapped context, so views inflated here can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: only callers that see null take the lock, and the second check
        // stops two threads from each creating a manager.
        if (componentManager == null)
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        return componentManager;
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }
}
