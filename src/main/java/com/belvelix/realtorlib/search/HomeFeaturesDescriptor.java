/*
 * Builds the summary text of a sale search's home features through a FeatureSet whose label for
 * each feature is its localized display value.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

class HomeFeaturesDescriptor extends SearchCriteriaDescriptor {
    @Override
    public String get(FormSearchCriteria c) {
        // The cast is unchecked, so only a SaleSearchCriteria may be passed.
        SaleSearchCriteria criteria = (SaleSearchCriteria)c;
        FeatureSet<HomeFeature> set = new FeatureSet<HomeFeature>() {
            @Override
            String getLabel(HomeFeature t) {
                return t.getDisplayValue(RealtorBaseApplication.getInstance());
            }
        };
        return set.get(criteria.getHomeFeatures());
    }
}
