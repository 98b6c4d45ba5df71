/*
 * Binds RelatedHomesCard's title view from its layout and clears it in reset; a layout without
 * that id fails at injection.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class RelatedHomesCard$$ViewInjector<T extends RelatedHomesCard> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.titleView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.ldp_to_ldp_homes_card_title, "field 'mCardTitleView'"), R.id.ldp_to_ldp_homes_card_title, "field 'mCardTitleView'");
    }

    /**
     * Only titleView is managed here; the card looks up pagerContainer itself in showModel.
     */
    @Override public void reset(T target) {
      target.titleView = null;
    }
  }
