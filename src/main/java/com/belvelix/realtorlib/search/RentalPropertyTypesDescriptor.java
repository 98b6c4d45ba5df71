/*
 * Builds the text for a rental criteria's property types using a FeatureSet that labels each type
 * by its display string. The argument is cast unchecked.
 */
package com.belvelix.realtorlib.search;

class RentalPropertyTypesDescriptor extends SearchCriteriaDescriptor {

	@Override
	public String get(FormSearchCriteria c) {
		RentalSearchCriteria criteria = (RentalSearchCriteria) c;
		FeatureSet<RentalPropertyType> set = new FeatureSet<RentalPropertyType>() {
			@Override
			String getLabel(RentalPropertyType t) {
				return t.getDisplayString();
			}
		};
		return set.get(criteria.getPropertyTypes());
	}
}
