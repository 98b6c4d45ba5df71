/*
 * Holds the rental-only filters (pet policies, rental features, New York amenity features, a
 * 3D-tour flag, a pending flag and promoted-property criteria) on top of the inherited form
 * criteria, and hands itself to a rental request builder and to the descriptor that writes display
 * text. applySavedSearch rebuilds these filters from a saved ISearch. Equality has three
 * strengths: equals compares every rental set, filtersEquals skips New York amenities unless
 * isNewYorkExperience is set, and quasiEquals adds the superclass's quasi-equality. The getters
 * return the live enum sets and the setters refill them in place, so clone copies them to keep a
 * clone from sharing them.
 */
package com.belvelix.realtor.search.criteria;

import android.text.TextUtils;

import com.belvelix.realtor.R;
import com.belvelix.realtor.command.FormSearchRequestBuilder;
import com.belvelix.realtor.command.RentalSearchRequestBuilder;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.search.criteria.descriptor.SearchCriteriaDescriptor;
import com.belvelix.realtor.search.sort.SortStyleOptions;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A (rental) search criteria which also contains form information for
 * building requests, including a request builder.
 */
public class RentSearchCriteria extends FormSearchCriteria {
	private static final long serialVersionUID = 1L;

	private boolean isThreeDToursSearch;
	/**
	 * Tri-state value that starts null; in this class only applySavedSearch writes it, and only
	 * ever to false.
	 */
	private Boolean pending = null;

	private PromotedPropertyCriteria promotedPropertyCriteria;

	/**
	 * Each set starts empty and keeps the same instance for its lifetime, because setters and
	 * applySavedSearch clear and refill it rather than replacing it.
	 */
	private EnumSet<PetPolicy> mPetPolicies = EnumSet.noneOf(PetPolicy.class);
	private EnumSet<PropertyFeatureRent> mRentalFeatures = EnumSet.noneOf(PropertyFeatureRent.class);
	private EnumSet<NewYorkAmenityFeatureRent> mNewYorkAmenityFeatures = EnumSet.noneOf(NewYorkAmenityFeatureRent.class);

	@Deprecated
	public static EnumSet<PropertyTypeRent> getDefaultPropertyTypes() {
		// Contains every PropertyTypeRent constant.
		return EnumSet.allOf(PropertyTypeRent.class);
	}
	
	public RentSearchCriteria(SortStyle[] sortStyles, SortStyle sortStyle, int defaultRadius, int defaultMinSqft) {
		super(sortStyles, sortStyle, defaultRadius, defaultMinSqft);
	}

	@Override
	public void applySavedSearch(ISearch search) {
		super.applySavedSearch(search);
		isThreeDToursSearch = search.hasMatterport();
		// Tokens are matched by walking PropertyType.propertyTypeValues, so the resulting list
		// follows that array's order and unknown tokens are silently dropped.
		List<String> types = Strings.splitCommas(search.getPropType(), ",");
		List<PropertyType> propTypes = new ArrayList<>();
		if (types != null && types.size() > 0) {
			for (PropertyType type : PropertyType.propertyTypeValues) {
				if (types.contains(type.toString())) {
					propTypes.add(type);
				}
			}
		}
		// Called even when nothing matched, so a saved search with no known types clears the
		// property types.
		setPropertyTypes(propTypes);
		mRentalFeatures.clear();
		mNewYorkAmenityFeatures.clear();
		// Each token is tried first as a PropertyFeatureRent name, then as a
		// NewYorkAmenityFeatureRent name; a token that is neither is logged and skipped.
		List<String> featureStrings = Strings.splitCommas(search.getFeatures(), ",");
		for (String feature : featureStrings) {
			try {
				PropertyFeatureRent rentalFeature = PropertyFeatureRent.valueOf(feature);
				if(rentalFeature != null)
				{
					mRentalFeatures.add(rentalFeature);
				}
			} catch (IllegalArgumentException | NullPointerException e) {
				try {
					NewYorkAmenityFeatureRent nyFeature = NewYorkAmenityFeatureRent.valueOf(feature);
					if(nyFeature != null)
					{
						mNewYorkAmenityFeatures.add(nyFeature);
					}
				} catch (IllegalArgumentException e2) {
					RealtorLog.e(e2);
				}
			}
		}
		// Dogs and cats are added independently, but the two no-pet policies are added only when
		// neither is allowed; for example, dogs allowed plus no-pets-allowed yields just
		// allows_dogs.
		mPetPolicies.clear();
		if (search.areDogsAllowed()) {
			mPetPolicies.add(PetPolicy.allows_dogs);
		}
		if ( search.areCatsAllowed() ) {
			mPetPolicies.add(PetPolicy.allows_cats);
		}
		if ( search.getNoPetPolicy() && ! ( search.areCatsAllowed() || search.areDogsAllowed() ) ) {
			mPetPolicies.add(PetPolicy.no_pet_policy);
		}
		if ( search.getNoPetsAllowed() && ! ( search.areCatsAllowed() || search.areDogsAllowed() ) ) {
			mPetPolicies.add(PetPolicy.no_pets_allowed);
		}
		// Only an explicit false is copied; a saved search marked pending, or with no value,
		// leaves the current field unchanged.
		if(search.isPending() != null && !search.isPending()) {
			pending = false;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies the field references, so each enum set is cloned to keep later edits
		// on the copy from reaching the original.
		RentSearchCriteria copy = (RentSearchCriteria) super.clone();		
		if ( mPetPolicies != null ) {
			copy.mPetPolicies = mPetPolicies.clone();
		}
		if ( mRentalFeatures != null ) {
			copy.mRentalFeatures = mRentalFeatures.clone();
		}
		if ( mNewYorkAmenityFeatures != null ) {
			copy.mNewYorkAmenityFeatures = mNewYorkAmenityFeatures.clone();
		}
		return copy;		
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Compares the three rental sets and the 3D-tour flag; pending and
		// promotedPropertyCriteria take no part in equality.
		if (!super.equals(obj)) return false;
		if (getClass() != obj.getClass()) return false;
		RentSearchCriteria other = (RentSearchCriteria) obj;
		if (mRentalFeatures == null) {
			if (other.mRentalFeatures != null) return false;
		} else if (!mRentalFeatures.equals(other.mRentalFeatures)) return false;
		if (mNewYorkAmenityFeatures == null) {
			if (other.mNewYorkAmenityFeatures != null) return false;
		} else if (!mNewYorkAmenityFeatures.equals(other.mNewYorkAmenityFeatures)) return false;
		if (mPetPolicies == null) {
			if (other.mPetPolicies != null) return false;
		} else if (!mPetPolicies.equals(other.mPetPolicies)) return false;
		if (isThreeDToursSearch != other.isThreeDToursSearch) return false;
		return true;
	}

	@Override
	public boolean filtersEquals(Object obj) {
		if (!super.filtersEquals(obj)) return false;
		RentSearchCriteria other = (RentSearchCriteria) obj;
		if (mRentalFeatures == null) {
			if (other.mRentalFeatures != null) return false;
		} else if (!mRentalFeatures.equals(other.mRentalFeatures)) return false;
		// New York amenities count only when this instance has isNewYorkExperience set; otherwise
		// two criteria that differ only in those amenities compare as equal filters.
		if (isNewYorkExperience) {
			if (mNewYorkAmenityFeatures == null) {
				if (other.mNewYorkAmenityFeatures != null) return false;
			} else if (!mNewYorkAmenityFeatures.equals(other.mNewYorkAmenityFeatures)) return false;
		}
		if (isThreeDToursSearch != other.isThreeDToursSearch) return false;
		if (mPetPolicies == null) {
			if (other.mPetPolicies != null) return false;
		} else if (!mPetPolicies.equals(other.mPetPolicies)) return false;
		return true;
	}

	@Override
	protected SortStyle[] getDefaultSortStyles() {
		return SortStyleOptions.getRentalSortOptions();
	}

	@Override
	public String getFormattedCriteria() {
		return SearchCriteriaDescriptor.getDescription(this);
	}

	@Override
	public String getFormattedDescriptionWithShortCriteria() {
		String formattedDescription = getFormattedDescription();

		String formattedCriteria = getShortFormattedCriteria();

		// The " |" replacement runs over the whole joined string; for example "Austin" plus "2
		// beds | 1 bath" becomes "Austin, 2 beds, 1 bath".
		return TextUtils.isEmpty( formattedCriteria ) ? formattedDescription : ( formattedDescription + ", " + formattedCriteria ).replace( " |", "," );
	}

	@Override
	public String getFormattedResultDescription( int aResultCount ) {
		// A negative count yields no count text: an empty string when the description is null,
		// empty or the unknown-address text, else the plain formatted description.
		if ( aResultCount < 0 ) {
			String description = getDescription();
			if ( ( Strings.isNullOrEmpty( description ) ) || ( description.equals( getUnknownAddressText() ) ) ) {
				return "";
			} else {
				return getFormattedDescription();
			}
		} else {
			// The count both selects the plural form and fills the first format argument; the
			// formatted description fills the second.
			return getAppContext().getResources().getQuantityString( R.plurals.srp_header_rent_home, aResultCount, aResultCount, getFormattedDescription() );
		}
	}

	public Set<NewYorkAmenityFeatureRent> getNewYorkAmenityFeatures() {
		return mNewYorkAmenityFeatures;
	}

	public Boolean getPending() {
		return pending;
	}

	public Set<PetPolicy> getPetPolicies() {
		return mPetPolicies;
	}

	@Override
	public PromotedPropertyCriteria getPromotedPropertyCriteria() {
		return promotedPropertyCriteria;
	}

	public Set<PropertyFeatureRent> getPropertyFeatureRent() {
		return mRentalFeatures;
	}

	public String getRentalFeatureParamValues() {

		// Sorting the freshly built list leaves the enum sets untouched; for example, values ["b",
		// "a"] join to "a,b".
		List<String> features = getRentalFeatureParamValuesForHestia();

		Collections.sort( features );

		return Join.join( ",", features );
	}

	public List<String> getRentalFeatureParamValuesForHestia() {
		// Rental features come first, in EnumSet order, followed by New York amenities only when
		// isNewYorkExperience is set; the list is unsorted.
		List<String> features = Lists.newArrayList();
		for (PropertyFeatureRent feature : mRentalFeatures) {
			features.add( feature.toString() );
		}
		if (isNewYorkExperience) {
			for ( NewYorkAmenityFeatureRent nyfeature : mNewYorkAmenityFeatures) {
				features.add( nyfeature.toString() );
			}
		}
		return features;
	}

	@Override
	public FormSearchRequestBuilder getRequestBuilder() {
		return new RentalSearchRequestBuilder(this);
	}

	@Override
	public String getShortFormattedCriteria() {
		return SearchCriteriaDescriptor.getShortDescription(this);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// New York amenities always feed the hash, which matches equals; filtersEquals may ignore
		// them, so equal filters can still hash differently.
		result = prime * result + ((mRentalFeatures == null) ? 0 : mRentalFeatures.hashCode());
		result = prime * result + ((mPetPolicies == null) ? 0 : mPetPolicies.hashCode());
		result = prime * result + ((mNewYorkAmenityFeatures == null) ? 0 : mNewYorkAmenityFeatures.hashCode());
		result = prime * result + (isThreeDToursSearch ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean isAppIndexSupportedSearch() {
		// Any pet policy, rental feature or 3D-tour flag rules out app indexing; New York
		// amenities are not checked here.
		return super.isAppIndexSupportedSearch() && mPetPolicies.size() == 0 && mRentalFeatures.size() == 0 && !isThreeDToursSearch;
	}

	@Override
	public boolean isFilterableSearch() {
		return true;
	}

	@Override
	public boolean isForSaleSearch() {
		return false;
	}

	@Override
	public boolean isMlsIdSearch() {
		return false;
	}

	@Override
	public Boolean isNewHomePlanSearch() {
		// Returns null rather than false for this query.
		return null;
	}

	@Override
	public boolean isOffmarketSearch() {
		return false;
	}

	@Override
	public boolean isRentalSearch() {
		return true;
	}

	@Override
	public boolean isSoldSearch() {
		return false;
	}

	public boolean isThreeDToursSearch() {
		return isThreeDToursSearch;
	}

	@Override
	public boolean quasiEquals(Object obj) {
		if (!super.quasiEquals(obj)) return false;
		// Calls filtersEquals only once the superclass's quasi-equality holds.
		return filtersEquals(obj);
	}

	public void setNewYorkAmenityFeatures(Set<NewYorkAmenityFeatureRent> features) {
		// Clears before copying, so passing the set returned by getNewYorkAmenityFeatures leaves
		// it empty, and a null argument fails after the clear.
		mNewYorkAmenityFeatures.clear();
		mNewYorkAmenityFeatures.addAll(features);
	}

	public void setPetPolicy(Set<PetPolicy> policies) {
		// Same clear-then-copy order as the other setters, so the set from getPetPolicies must not
		// be passed back in.
		mPetPolicies.clear();
		mPetPolicies.addAll(policies);
	}

	public void setPromotedPropertyCriteria(PromotedPropertyCriteria promotedPropertyCriteria) {
		this.promotedPropertyCriteria = promotedPropertyCriteria;
	}

	public void setPropertyFeatureRent(Set<PropertyFeatureRent> rental_features) {
		mRentalFeatures.clear();
		// Same clear-then-copy order, so the set from getPropertyFeatureRent must not be passed
		// back in.
		mRentalFeatures.addAll(rental_features);
	}

	public void setThreeDToursSearch(boolean isThreeDToursSearch) {
		this.isThreeDToursSearch = isThreeDToursSearch;
	}

	@Override
	public String toString() {
		// Lists only the four rental fields under the label RentalSearchCriteria; inherited
		// criteria, pending and promoted-property criteria are not shown.
		return "RentalSearchCriteria [mPetPolicies=" + mPetPolicies + ", mRentalFeatures=" + mRentalFeatures + ", mNewYorkAmenityFeatures=" + mNewYorkAmenityFeatures + ", isThreeDToursSearch=" + isThreeDToursSearch + "]";
	}
}
