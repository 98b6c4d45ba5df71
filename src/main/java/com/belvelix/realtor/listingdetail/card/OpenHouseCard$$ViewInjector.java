/*
 * Binds OpenHouseCard's extra holderLayout field after the parent injector has bound the fields
 * inherited from AbstractOpenHouseCard, and clears it again on reset.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class OpenHouseCard$$ViewInjector<T extends OpenHouseCard> extends AbstractOpenHouseCard$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      // The parent binding runs first, so inherited fields are set before this subclass's field.
      super.inject(finder, target, source);

      target.holderLayout = (LinearLayout) finder.findRequiredView((View) finder.findRequiredView(source, R.id.open_house_holder_layout, "field 'mOpenHouseHolderLayout'"), R.id.open_house_holder_layout, "field 'mOpenHouseHolderLayout'");
    }

    @Override public void reset(T target) {
      super.reset(target);

      target.holderLayout = null;
    }
  }
