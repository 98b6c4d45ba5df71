/*
 * Binds three views of LdpFullDetailsActivity by resource ID and clears them again on reset. Each
 * view is required, so a layout missing any of these IDs fails inside findRequiredView.
 */
package com.belvelix.realtor.listingdetail.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class LdpFullDetailsActivity$$ViewInjector<T extends LdpFullDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_root, "field 'detailsRoot'");
    target.detailsRoot = finder.castView(view, R.id.details_root, "field 'detailsRoot'");
    view = finder.findRequiredView(source, R.id.cta_ask_question, "field 'mAskQuestion'");
    target.askQuestionButton = finder.castView(view, R.id.cta_ask_question, "field 'mAskQuestion'");
    view = finder.findRequiredView(source, R.id.details_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.details_scrollview, "field 'scrollView'");
  }

  /**
   * Nulls the bound fields so the target no longer holds views after reset.
   */
  @Override public void reset(T target) {
    target.detailsRoot = null;
    target.askQuestionButton = null;
    target.scrollView = null;
  }
}
