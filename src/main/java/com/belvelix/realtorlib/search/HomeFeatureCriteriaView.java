/*
 * Multi-select form view over every HomeFeature constant, labelling each choice with its localized
 * display value.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtorlib.util.CollectionUtil;

public class HomeFeatureCriteriaView extends EnumSetCriteriaView<HomeFeature> {

    public HomeFeatureCriteriaView(Context context, AttributeSet attr) {
        super(context, attr, HomeFeature.values());
        // Seeds the selection with a new HomeFeature enum set from CollectionUtil before any
        // criteria are applied.
        mValues.setSelectedValue(CollectionUtil.newEnumSet(HomeFeature.class));
    }

    @Override
    protected String getDisplayValue(HomeFeature homeFeatures) {
        return homeFeatures.getDisplayValue(getContext());
    }
}
