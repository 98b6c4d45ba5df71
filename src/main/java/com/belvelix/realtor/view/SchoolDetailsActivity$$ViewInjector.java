/*
 * Fills the askQuestionButton and scrollView fields of SchoolDetailsActivity straight from the
 * layout. inject looks up each required view by resource id in the source and casts it into the
 * target field. reset sets both fields back to null. The fields stay non-private so these direct
 * assignments compile.
 */
package com.belvelix.realtor.view;

import android.view.View;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class SchoolDetailsActivity$$ViewInjector<T extends SchoolDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cta_ask_question, "field 'mAskQuestion'");
    target.askQuestionButton = finder.castView(view, R.id.cta_ask_question, "field 'mAskQuestion'");
    view = finder.findRequiredView(source, R.id.school_section, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.school_section, "field 'scrollView'");
  }

  @Override public void reset(T target) {
    target.askQuestionButton = null;
    target.scrollView = null;
  }
}
