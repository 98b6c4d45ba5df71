/*
 * Builds the search-summary text for a sale search's property types, labeling each selected
 * SalePropertyType with its localized display string through a FeatureSet.
 */
package com.belvelix.realtorlib.search;

class PropertyTypesDescriptor extends SearchCriteriaDescriptor
{
    @Override
    public String get(FormSearchCriteria c)
    {
        SaleSearchCriteria criteria = (SaleSearchCriteria) c;
        FeatureSet<SalePropertyType> set = new FeatureSet<SalePropertyType>()
        {
            @Override
            String getLabel(SalePropertyType t)
            {
                return t.getDisplayString();
            }
        };
        return set.get(criteria.getSalePropertyTypes());
    }
}
