/*
 * Builds the search-summary text for a rental search's pet policies by passing the selected set to
 * a FeatureSet that labels each policy with its localized display string.
 */
package com.belvelix.realtorlib.search;

class PetPoliciesDescriptor extends SearchCriteriaDescriptor
{
    @Override
    public String get(FormSearchCriteria c)
    {
        RentalSearchCriteria criteria = (RentalSearchCriteria) c;
        FeatureSet<PetPolicy> set = new FeatureSet<PetPolicy>()
        {
            @Override
            String getLabel(PetPolicy t)
            {
                return t.getDisplayString();
            }
        };
        return set.get(criteria.getPetPolicies());
    }
}
