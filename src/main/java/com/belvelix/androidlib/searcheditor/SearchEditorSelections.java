/*
 * Mutable bag of public fields describing one search. It holds either an ID lookup (mlsId and the
 * numeric property, listing and plan ids) or a filter search (location, radius, price, beds,
 * baths, and sale and rent variants of types, statuses and features). Every field starts null, and
 * the editor fragment treats a null location as "no search yet". copyFrom carries over only
 * location, radius, beds, baths and home size, leaving price, the ids, rental and every list as
 * they were.
 */
package com.belvelix.androidlib.searcheditor;

import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatusViewRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatusViewSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.Radius;

import java.util.List;

/**
 * Struct to hold all selections created from the Search editor fragment
 * updated as the user makes changes
 */
public class SearchEditorSelections {
	/**
	 * All five defaults are null, meaning no bound; comparing a field with one of them is just a
	 * null check.
	 */
	public static final Integer DEFAULT_PRICE_MIN = null;
	public static final Integer DEFAULT_PRICE_MAX = null;
	public static final Integer DEFAULT_BEDS_MIN = null;
	public static final Integer DEFAULT_BATHS_MIN = null;
	public static final Integer DEFAULT_HOME_SIZE = null;

	/**
	 * rental and idSearch use null as a third state. The editor fills in rental, for the rent tab,
	 * only while null.
	 */
	public Boolean rental;
	public Boolean idSearch;
	/**
	 * The ID tab enables its search button only when this is non-blank.
	 */
	public String mlsId;
	/**
	 * Boxed so that null can mean "no id".
	 */
	public Long propertyId;
	public Long listingId;
	public Long rentalPropertyId;
	public Long rentalListingId;
	public Long planId;

	/**
	 * The editor sends no search while this is null.
	 */
	public String location;
	public Radius radius;
	public Integer priceMin;
	public Integer priceMax;
	public Integer bedsMin;
	public Integer bathsMin;

	/**
	 * Sale and rent variants are held side by side; both may be set at once.
	 */
	public List<PropertyTypeSale> propertyTypeSaleList;
	public List<PropertyTypeRent> propertyTypeRentList;
	public List<PropertyStatusViewSale> propertyStatusViewSaleList;
	public List<PropertyStatusViewRent> propertyStatusViewRentList;

	public DaysSinceListingOnMarketFeature daysSinceListing;
	public HomeSize homeSize;
	public LotSize lotSize;
	public List<PetPolicy> petPolicyList;

	public HomeAge homeAge;

	public List<PropertyFeatureSale> propertyFeatureSaleList;
	public List<PropertyFeatureRent> propertyFeatureRentList;

	public List<LotFeature> lotFeatureList;
	public List<CommunityFeature> communityFeatureList;

	/**
	 * Copies limited set of selections from another instance
	 * @param selections the instance to copy from
	 */
	public void copyFrom(SearchEditorSelections selections) {
		// Every copied field is replaced, so a null in the source clears the value here.
		location = selections.location;
		radius = selections.radius;
		bedsMin = selections.bedsMin;
		bathsMin = selections.bathsMin;
		homeSize = selections.homeSize;
	}

	@Override
	public String toString() {
		// Lists every field except idSearch; the ids print quoted, so rental true and no mlsId
		// give "SearchEditorSelections{rental=true, mlsId='null', ..." and daysSinceListing prints
		// as propertyDaysSinceListingChanged.
		return "SearchEditorSelections{" +
				"rental=" + rental +
				", mlsId='" + mlsId + '\'' +
				", propertyId='" + propertyId + '\'' +
				", listingId='" + listingId + '\'' +
				", rentalPropertyId='" + rentalPropertyId + '\'' +
				", rentalListingId='" + rentalListingId + '\'' +
				", planId='" + planId + '\'' +
				", location='" + location + '\'' +
				", radius=" + radius +
				", priceMin=" + priceMin +
				", priceMax=" + priceMax +
				", bedsMin=" + bedsMin +
				", bathsMin=" + bathsMin +
				", propertyTypeSaleList=" + propertyTypeSaleList +
				", propertyTypeRentList=" + propertyTypeRentList +
				", propertyStatusViewSaleList=" + propertyStatusViewSaleList +
				", propertyStatusViewRentList=" + propertyStatusViewRentList +
				", propertyDaysSinceListingChanged=" + daysSinceListing +
				", homeSize=" + homeSize +
				", lotSize=" + lotSize +
				", petPolicyList=" + petPolicyList +
				", homeAge=" + homeAge +
				", propertyFeatureSaleList=" + propertyFeatureSaleList +
				", propertyFeatureRentList=" + propertyFeatureRentList +
				", lotFeatureList=" + lotFeatureList +
				", communityFeatureList=" + communityFeatureList +
				'}';
	}
}
