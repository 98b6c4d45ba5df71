/*
 * Gives the fees and terms card, a model card over plain Object, its own Hilt view component and
 * injects the card's fields once from the constructor. inject casts the component, which
 * componentManager creates lazily, to the card's injector interface.
 */
package com.belvelix.ldplib.card.fees;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ZillowFeesTermsCard extends AbstractModelCardView<Object> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_ZillowFeesTermsCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the layout editor, where no Hilt component exists.
    if (!isInEditMode()) {
      inject();
    }
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // false means the card's component is built without fragment bindings.
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ZillowFeesTermsCard_GeneratedInjector) generatedComponent()).injectZillowFeesTermsCard((ZillowFeesTermsCard) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
