/*
 * Base view for the section card that injects its dependencies from a Hilt view component as soon
 * as it is constructed, except in layout-editor previews. The component manager is created lazily
 * without locking. The injected flag limits injection to a single run.
 */
package com.belvelix.ldplib.card.communityhomesavailable;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommunityHomesAvailableSectionCard<T> extends AbstractModelView<T> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before the injector is called, so a reentrant call does nothing.
   */
  private boolean injected;

  Hilt_CommunityHomesAvailableSectionCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectSectionCard();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected void injectSectionCard() {
    if (!injected) {
      injected = true;
      ((CommunityHomesAvailableSectionCard_GeneratedInjector) this.generatedComponent()).injectCommunityHomesAvailableSectionCard(UnsafeCasts.<CommunityHomesAvailableSectionCard>unsafeCast(this));
    }
  }
}
