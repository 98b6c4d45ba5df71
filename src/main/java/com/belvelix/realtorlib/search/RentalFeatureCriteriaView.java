/*
 * Criteria view for picking any set of rental features from every RentalFeature constant. It
 * starts with nothing selected and labels each option with the ordinal-indexed array string, not
 * the per-constant resource.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtorlib.util.CollectionUtil;

public class RentalFeatureCriteriaView extends EnumSetCriteriaView<RentalFeature>
{
    public RentalFeatureCriteriaView(Context context, AttributeSet attrs)
    {
        super(context, attrs, RentalFeature.values());
        mValues.setSelectedValue(CollectionUtil.<RentalFeature> newEnumSet(RentalFeature.class));
    }

    @Override
    protected String getDisplayValue(RentalFeature rentalFeatures)
    {
        return rentalFeatures.getDisplayValue(getContext());
    }
}
