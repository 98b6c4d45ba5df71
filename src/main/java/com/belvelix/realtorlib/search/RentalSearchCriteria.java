/*
 * Holds the rental part of a form search: selected property types, pet policies and rental
 * features, kept as EnumSets on top of the shared FormSearchCriteria state. Setters replace the
 * set contents in place. The same sets feed the omnitureValue and request strings, the
 * recent-search JSON, restoring from a saved search and the equality checks. Both restore paths
 * fall back to all property types when none parse, while unknown feature or policy values are
 * dropped. The type flags report only a rental search, and createSearch and getRequestBuilder pass
 * this object to the rental Search and request builder.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtorlib.command.RentalSearchRequestBuilder;
import com.belvelix.realtorlib.service.SavedSearchesService;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class RentalSearchCriteria extends FormSearchCriteria {
	public static final String RENTAL_SEARCH_CRITERIA = "RentalSearchCriteria";
	private static final long serialVersionUID = 1L;

	/**
	 * By default every property type is selected, with no pet policies and no features. The
	 * getters return these live sets, so a caller that changes a returned set changes this
	 * criteria.
	 */
	private EnumSet<RentalPropertyType> propertyTypes = getDefaultPropertyTypes();
	private EnumSet<PetPolicy> petPolicies = getDefaultPetPolicies();
	private EnumSet<RentalFeature> rentalFeatures = getDefaultFeatures();

	public RentalSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle, int srpHeaderPrefix, int
			loadSearchDescriptionId, boolean
			currentLocationNeeded) {
		super(sortStyleOptions, selectedSortStyle, srpHeaderPrefix, loadSearchDescriptionId, currentLocationNeeded);
	}

	@Override
	public String getFormattedCriteria() {
		return SearchCriteriaDescriptor.getDescription(this);
	}

	public void setPropertyTypes(Set<RentalPropertyType> rentalPropertyTypes) {
		// Contents are copied into the existing EnumSet rather than keeping the caller's set. An
		// empty argument leaves no type selected, unlike the restore paths. clear runs first, so a
		// null argument empties the set before addAll throws.
		propertyTypes.clear();
		propertyTypes.addAll(rentalPropertyTypes);
	}

	public Set<RentalPropertyType> getPropertyTypes() {
		return propertyTypes;
	}

	public String getPropertyTypesOmnitureString() {
		// Joins each selected type's omnitureValue in enum order, which is how EnumSet iterates.
		// For example, {APARTMENT, CONDO} gives "apartment,condo".
		List<String> contentValues = CollectionUtil.newArrayList();
		for (RentalPropertyType propertyType : propertyTypes) {
			contentValues.addAll(Arrays.asList(new String[]{propertyType.getOmnitureValue()}));
		}
		return Join.join(",", contentValues);
	}

	public void setRentalFeatures(Set<RentalFeature> rentalFeatures) {
		this.rentalFeatures.clear();
		this.rentalFeatures.addAll(rentalFeatures);
	}

	public String getRentalFeatureParamValues() {
		// Uses the same joined form, built from each feature's parameter value.
		List<String> featureStrings = CollectionUtil.newArrayList();
		for (RentalFeature feature : rentalFeatures) {
			featureStrings.add(feature.getParamValue());
		}
		return Join.join(",", featureStrings);
	}

	public Set<RentalFeature> getRentalFeatures() {
		return rentalFeatures;
	}

	public void setPetPolicies(Set<PetPolicy> petPolicies) {
		this.petPolicies.clear();
		this.petPolicies.addAll(petPolicies);
	}

	public Set<PetPolicy> getPetPolicies() {
		return petPolicies;
	}

	@Override
	public String getFormattedResultDescription(int resultCount) {
		String resultString;
		// A negative count means the total is not known yet. Then a blank or unknown-address
		// description shows the searching text, and any other description shows the formatted
		// description.
		if (resultCount < 0) {
			// total not known yet
			String description = getDescription();
			if (Strings.isEmptyOrWhiteSpace(description) || description.equals(SearchCriteria
					.UNKNOWN_ADDRESS_TEXT)) {
				resultString = SearchCriteria.SEARCHING_TEXT;
			} else {
				resultString = getFormattedDescription();
			}
		} else {
			String matchString = getFormattedDescription();
			int rentalSrpFormatString = R.plurals.srp_header_rent_home;
			// With a known count, resultCount picks the plural form, and the count and the
			// description are passed as the format arguments.
			resultString = ctxt.getResources().getQuantityString(rentalSrpFormatString, resultCount, resultCount,
					matchString);
		}
		return resultString;
	}


	@Override
	public void applySavedSearch(SavedSearchesService.SavedSearch savedSearch) {
		super.applySavedSearch(savedSearch);

		SavedSearchesService.Query query = savedSearch.query;
		// Property types are rebuilt from the comma-separated parameter list, and unknown values
		// are skipped.
		propertyTypes.clear();
		List<String> propertyTypeStringList = Strings.split(query.mapi_property_types, ",");

		for (String propertyTypeString : propertyTypeStringList) {
			RentalPropertyType propertyType = RentalPropertyType.fromParamValue(propertyTypeString);
			if (propertyType != null) {
				propertyTypes.add(propertyType);
			}
		}
		// If no type is valid, the field falls back to all types. It is replaced by a new EnumSet,
		// so a set returned earlier by getPropertyTypes no longer tracks this criteria.
		if (propertyTypes.size() == 0) {
			propertyTypes = getDefaultPropertyTypes();
		}

		// Features come from the query's community-features field. Unknown values are dropped and
		// there is no fallback, so the set can stay empty.
		rentalFeatures.clear();
		List<String> rentalFeatureStringList = Strings.split(query.mapi_community_features, ",");
		for (String rentalFeatureString : rentalFeatureStringList) {
			RentalFeature rentalFeature = RentalFeature.fromParamValue(rentalFeatureString);
			if (rentalFeature != null) {
				rentalFeatures.add(rentalFeature);
			}
		}

		// Pet policies come from two flags, and each true flag adds its policy. For example, dogs
		// true and cats false gives {DOG_ALLOWED}.
		petPolicies.clear();

		if (Strings.isTrue(query.dogs)) {
			petPolicies.add(PetPolicy.DOG_ALLOWED);
		}

		if (Strings.isTrue(query.cats)) {
			petPolicies.add(PetPolicy.CAT_ALLOWED);
		}
	}

	@Override
	protected SortStyle[] getDefaultSortStyles() {
		return SortStyle.DEFAULT_RENTAL_SEARCH_OPTIONS;
	}

	@Override
	public AbstractSearchRequestBuilder getRequestBuilder() {
		return new RentalSearchRequestBuilder(this);
	}

	@Override
	public StrictJsonObject toRecentSearchJson() throws JsonException {
		// Adds a type tag and each non-empty set as an array of parameter values, leaving out
		// empty sets. applyRecentSearchJson reads a missing array back as all types for property
		// types and as empty for the other two sets, which matches the defaults.
		StrictJsonObject object = super.toRecentSearchJson();
		object.put("search_criteria_type", RENTAL_SEARCH_CRITERIA);
		if (propertyTypes.size() > 0) {
			StrictJsonArray propertyTypeArray = new StrictJsonArray();
			for (RentalPropertyType rentalPropertyType : propertyTypes) {
				propertyTypeArray.put(rentalPropertyType.getParamValue());
			}
			object.put("propertytypes", propertyTypeArray);
		}
		if (rentalFeatures.size() > 0) {
			StrictJsonArray rentalFeatureArray = new StrictJsonArray();
			for (RentalFeature rentalFeature : rentalFeatures) {
				rentalFeatureArray.put(rentalFeature.getParamValue());
			}
			object.put("propertyfeatures", rentalFeatureArray);
		}
		if (petPolicies.size() > 0) {
			StrictJsonArray petPolicyArray = new StrictJsonArray();
			for (PetPolicy petPolicy : petPolicies) {
				petPolicyArray.put(petPolicy.getParamValue());
			}
			object.put("petpolicies", petPolicyArray);
		}
		return object;
	}

	@Override
	public void applyRecentSearchJson(StrictJsonObject jsonObject) throws JsonException {
		super.applyRecentSearchJson(jsonObject);

		propertyTypes.clear();
		StrictJsonArray propertyTypesArray = jsonObject.optJsonArray("propertytypes");
		// The null check in the loop condition treats a missing array as empty.
		for (int i = 0; propertyTypesArray != null && i < propertyTypesArray.length(); i++) {
			RentalPropertyType propertyType = RentalPropertyType.fromParamValue(propertyTypesArray
					.getString(i));
			if (propertyType != null) {
				propertyTypes.add(propertyType);
			}
		}
		// This is the same fallback to all types as in applySavedSearch, and it also replaces the
		// field.
		if (propertyTypes.size() == 0) {
			propertyTypes = getDefaultPropertyTypes();
		}

		rentalFeatures.clear();
		StrictJsonArray rentalFeatureArray = jsonObject.optJsonArray("propertyfeatures");
		for (int i = 0; rentalFeatureArray != null && i < rentalFeatureArray.length(); i++) {
			RentalFeature feature = RentalFeature.fromParamValue(rentalFeatureArray.getString(i));
			if (feature != null) {
				rentalFeatures.add(feature);
			}
		}

		petPolicies.clear();
		StrictJsonArray petPolicyArray = jsonObject.optJsonArray("petpolicies");
		for (int i = 0; petPolicyArray != null && i < petPolicyArray.length(); i++) {
			PetPolicy policy = PetPolicy.fromParamValue(petPolicyArray.getString(i));
			if (policy != null) {
				petPolicies.add(policy);
			}
		}

		SearchCriteria.validateSortSetting(this);
	}

	@Override
	public Search createSearch(SearchResults results, SearchResultsDisplayManager.MapMode mapMode) {
		return new RentalSearch(results, this, mapMode);
	}

	@Override
	public boolean isSoldSearch() {
		return false;
	}

	@Override
	public boolean isMlsIdSearch() {
		return false;
	}

	@Override
	public boolean isRemovedFromMlsSearch() {
		return false;
	}

	@Override
	public boolean isRentalSearch() {
		return true;
	}

	@Override
	public boolean isForSaleSearch() {
		return false;
	}

	@Override
	public boolean isNewHomePlanSearch() {
		return false;
	}

	/**
	 * Each call returns a new EnumSet, so the fields and the fallbacks never share an instance.
	 */
	public static EnumSet<RentalPropertyType> getDefaultPropertyTypes() {
		return EnumSet.allOf(RentalPropertyType.class);
	}

	public static EnumSet<RentalFeature> getDefaultFeatures() {
		return EnumSet.noneOf(RentalFeature.class);
	}

	public static EnumSet<PetPolicy> getDefaultPetPolicies() {
		return EnumSet.noneOf(PetPolicy.class);
	}

	@Override
	public boolean quasiEquals(Object another) {
		if (this == another)
			return true;
		if (another == null || getClass() != another.getClass())
			return false;
		// This mirrors equals but builds on super.quasiEquals instead of super.equals.
		if (!super.quasiEquals(another))
			return false;
		RentalSearchCriteria that = (RentalSearchCriteria) another;
		if (propertyTypes != null ? !propertyTypes.equals(that.propertyTypes) : that.propertyTypes != null)
			return false;
		if (rentalFeatures != null ? !rentalFeatures.equals(that.rentalFeatures) : that.rentalFeatures != null)
			return false;
		//noinspection SimplifiableIfStatement
		if (petPolicies != null ? !petPolicies.equals(that.petPolicies) : that.petPolicies != null)
			return false;
		return true;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// super.equals runs before the class check, so a null obj is left to the base
		// implementation.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final RentalSearchCriteria other = (RentalSearchCriteria) obj;
		if (propertyTypes == null) {
			if (other.propertyTypes != null) {
				return false;
			}
		} else if (!propertyTypes.equals(other.propertyTypes)) {
			return false;
		}
		if (rentalFeatures == null) {
			if (other.rentalFeatures != null) {
				return false;
			}
		} else if (!rentalFeatures.equals(other.rentalFeatures)) {
			return false;
		}
		if (petPolicies == null) {
			if (other.petPolicies != null) {
				return false;
			}
		} else if (!petPolicies.equals(other.petPolicies)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Hashes the base value, then the features and pet policies. Property types are left out,
		// which still agrees with equals because equal objects get equal hashes.
		int result = super.hashCode();
		result = prime * result + (rentalFeatures == null ? 0 : rentalFeatures.hashCode());
		return prime * result + (petPolicies == null ? 0 : petPolicies.hashCode());
	}

	@Override
	public String toString() {
		return "RentalSearchCriteria [propertyTypes=" + propertyTypes + ", petPolicies="
				+ petPolicies + ", rentalFeatures=" + rentalFeatures + "]";
	}

}
