/*
 * Base class for SrpToolbarFragment that wires it into Hilt: on attach it wraps the host context
 * in a component context, builds the fragment component once, and injects the fragment through
 * SrpToolbarFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out that wrapped
 * context, so lookups and inflated views see the fragment's component. The default view model
 * factory is also wrapped so that Hilt view models can be created. The class also keeps a tracing
 * field required by TraceFieldInterface.
 */
package com.belvelix.realtor.search.results;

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
public abstract class Hilt_SrpToolbarFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
   private boolean disableGetContextFix = false;

   public Trace _nr_trace;

   private ContextWrapper componentContext;

   /**
    * Being volatile, together with componentManagerLock, gives double-checked creation, so threads
    * racing on first use all get one manager.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   Hilt_SrpToolbarFragment() {
   }

   Hilt_SrpToolbarFragment(int paramInt) {
      super(paramInt);
   }

   /**
    * Built once and never reset; the get-context fix flag is read only at that moment.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null)
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null)
               this.componentManager = createComponentManager();
         }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null once the fragment has no host, unless the fix is disabled, in which case the
      // wrapper built earlier keeps being returned.
      if (super.getContext() == null && !this.disableGetContextFix)
         return null;
      initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag makes injection run once, since both onAttach overloads can run for a single
      // attach.
      if (!this.injected) {
         this.injected = true;
         ((SrpToolbarFragment_GeneratedInjector)generatedComponent()).injectSrpToolbarFragment(UnsafeCasts.<SrpToolbarFragment>unsafeCast(this));
      }
   }

   @Deprecated
   @Override
   public void onAttach(Activity paramActivity) {
      super.onAttach(paramActivity);
      ContextWrapper contextWrapper = this.componentContext;
      // The cached wrapper is never rebuilt, so attaching to a different activity would leave the
      // context tied to the old one; this check fails instead.
      Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   @Override
   public void onAttach(Context paramContext) {
      super.onAttach(paramContext);
      initializeComponentContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
      // Inflated views get a context that wraps the fragment's component, so they can be injected
      // from it.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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
   public void _nr_setTrace(Trace paramTrace) {
      try {
         this._nr_trace = paramTrace;
         return;
      } catch (Exception exception) {
         return;
      }
   }
}
