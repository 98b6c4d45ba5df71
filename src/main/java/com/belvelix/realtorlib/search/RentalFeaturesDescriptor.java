/*
 * Builds the search-summary text for a rental search's amenities. A FeatureSet labels each
 * selected RentalFeature with its per-constant display string rather than the array-based one.
 */
package com.belvelix.realtorlib.search;

class RentalFeaturesDescriptor extends SearchCriteriaDescriptor
{
    @Override
    public String get(FormSearchCriteria c)
    {
        RentalSearchCriteria criteria = (RentalSearchCriteria) c;
        FeatureSet<RentalFeature> set = new FeatureSet<RentalFeature>()
        {
            @Override
            String getLabel(RentalFeature t)
            {
                return t.getDisplayString();
            }
        };
        return set.get(criteria.getRentalFeatures());
    }
}
