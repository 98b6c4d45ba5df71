/*
 * Offers every LotFeature as a choice, labelled through LotFeature.getDisplayValue, and seeds the
 * selection with an enum set built by Sets.newEnumSet.
 */
package com.belvelix.realtor.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtor.util.Sets;

public class LotFeatureCriteriaView extends EnumSetCriteriaView<LotFeature> {
	public LotFeatureCriteriaView(Context context, AttributeSet attrs) {
		super(context, attrs, LotFeature.values());
		values.setSelectedValue(Sets.<LotFeature>newEnumSet(LotFeature.class));
	}

	@Override
	protected String getDisplayValue(LotFeature lotFeatures) {
		return lotFeatures.getDisplayValue(getContext());
	}
}
