/*
 * Shows every HomeFeature in a set-selection view, each labelled with its localized display
 * string.
 */
package com.belvelix.realtor.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtor.util.Sets;

public class HomeFeatureCriteriaView extends EnumSetCriteriaView<HomeFeature> {
    public HomeFeatureCriteriaView(Context context, AttributeSet attrs) {
        super(context, attrs, HomeFeature.values());

        // Seeds the selection with a new set from Sets.newEnumSet before any user input.
        values.setSelectedValue(Sets.newEnumSet(HomeFeature.class));
    }

    @Override
    protected String getDisplayValue(HomeFeature value) {
        return value.getDisplayValue(getContext());
    }
}
