/*
 * Describes a sale search's community features by handing them to a FeatureSet, which labels each
 * feature with its display value read through the application instance. Criteria that are not a
 * SaleSearchCriteria throw ClassCastException at the cast.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

/**
 * Interprets the community features criteria
 */
class CommunityFeaturesDescriptor extends SearchCriteriaDescriptor {

    @Override
    public String get(FormSearchCriteria c) {
        SaleSearchCriteria criteria = (SaleSearchCriteria) c;
        SearchCriteriaDescriptor.FeatureSet<CommunityFeature> set = new SearchCriteriaDescriptor.FeatureSet<CommunityFeature>() {
            @Override
            String getLabel(CommunityFeature t) {
                return t.getDisplayValue(RealtorBaseApplication.getInstance());
            }
        };
        return set.get(criteria.getCommunityFeatures());
    }
}
