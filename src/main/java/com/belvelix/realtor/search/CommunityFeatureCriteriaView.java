/*
 * Binds the community feature enum to the multi-choice criteria view, showing each chosen feature
 * by its localized label.
 */
package com.belvelix.realtor.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtor.util.Sets;

public class CommunityFeatureCriteriaView extends EnumSetCriteriaView<CommunityFeature> {

	public CommunityFeatureCriteriaView(Context context, AttributeSet attrs) {
		super(context, attrs, CommunityFeature.values());
		// Starts from an empty enum set so the dialog and the display text have a set to add to
		// and iterate.
		values.setSelectedValue(Sets.newEnumSet(CommunityFeature.class));
	}

	@Override
	protected String getDisplayValue(CommunityFeature communityFeatures) {
		return communityFeatures.getDisplayValue(getContext());
	}

}
