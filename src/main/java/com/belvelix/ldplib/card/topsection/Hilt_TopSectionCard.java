/*
 * Base of TopSectionCard that injects the card's members as soon as the superclass constructor has
 * built the view, except in layout edit mode. The component manager is created on first use and
 * then reused, and generatedComponent asks it for the component. inject casts that component to
 * TopSectionCard_GeneratedInjector, and the injected flag stops a second injection.
 */
package com.belvelix.ldplib.card.topsection;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopSectionCard<T> extends AbstractModelCardView<T> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_TopSectionCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Edit mode is the layout preview, which has no component to inject from.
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
    // False takes the view's component from its activity rather than from a fragment.
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TopSectionCard_GeneratedInjector) generatedComponent()).injectTopSectionCard((TopSectionCard) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
