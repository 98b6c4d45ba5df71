/*
 * Offers every CommunityFeature for selection, starting with an empty enum set selected. Each
 * entry is labelled through the feature's own display lookup, so a duplicate entry shows its
 * canonical entry's text.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtorlib.util.CollectionUtil;

public class CommunityFeatureCriteriaView extends EnumSetCriteriaView<CommunityFeature> {

    public CommunityFeatureCriteriaView(Context context, AttributeSet attrs) {
        super(context, attrs, CommunityFeature.values());

        //start with an empty selection
        mValues.setSelectedValue(CollectionUtil.<CommunityFeature>newEnumSet(CommunityFeature.class));
    }

    @Override
    protected String getDisplayValue(CommunityFeature communityFeature) {
        return communityFeature.getDisplayValue(getContext());
    }
}
