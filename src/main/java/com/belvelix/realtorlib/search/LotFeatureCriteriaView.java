/*
 * Multi-select view listing every LotFeature. It starts with an empty selection and labels each
 * option with the feature's localized string.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtorlib.util.CollectionUtil;

public class LotFeatureCriteriaView extends EnumSetCriteriaView<LotFeature> {

    public LotFeatureCriteriaView(Context context, AttributeSet attrs) {
        super(context, attrs, LotFeature.values());

        mValues.setSelectedValue(CollectionUtil.newEnumSet(LotFeature.class));
    }

    @Override
    protected String getDisplayValue(LotFeature value) {
        return value.getDisplayValue(getContext());
    }

}
