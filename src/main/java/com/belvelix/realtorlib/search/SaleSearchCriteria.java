/*
 * Holds the filters of a for-sale property search and moves them between three forms: saved-search
 * queries from SavedSearchesService, a compact recent-search JSON object, and the request
 * parameters that SaleSearchRequestBuilder reads through the getters and param-string methods.
 * applySavedSearch and applyRecentSearchJson first let the superclass restore the shared fields.
 * They then clear and refill the sale-specific filters, fall back to defaults where a value is
 * missing or unknown, and finish with SearchCriteria.validateSortSetting. toRecentSearchJson
 * writes the keys that applyRecentSearchJson reads back. equals, quasiEquals and hashCode combine
 * the superclass result with the same sale fields.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;
import android.util.Log;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtorlib.command.SaleSearchRequestBuilder;
import com.belvelix.realtorlib.service.SavedSearchesService;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Parsers;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.UnknownDataException;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds lot size, home age, property-type, distressed and feature sets, plus several status flags,
 * to the form criteria of the superclass, and always reports itself as a for-sale, non-rental
 * search.
 */
@SuppressLint("FieldGetter")
public class SaleSearchCriteria extends FormSearchCriteria
{
	private static final long serialVersionUID = 1L;
	/**
	 * Starting values for new criteria; both restore methods reset these fields through
	 * LotSize.getDefault() and HomeAge.getDefault() instead.
	 */
	public static final LotSize DEFAULT_LOT_SIZE = LotSize.ANY;
	public static final HomeAge DEFAULT_HOME_AGE = HomeAge.ANY;

	private LotSize lotSize = DEFAULT_LOT_SIZE;
	private HomeAge homeAge = DEFAULT_HOME_AGE;
	/**
	 * Marks a new-construction search, which also makes the criteria a new home plan search and
	 * unsavable.
	 */
	private boolean mNewConstruction;
	/**
	 * Starts as the single-family, condo and land default; the restore methods may replace this
	 * object with a fresh default set when no stored type matches.
	 */
	private EnumSet<SalePropertyType> propertyTypes = getDefaultPropertyTypes();
	/**
	 * Only FORECLOSURE is ever restored into this set by the code here, from either saved searches
	 * or recent-search JSON.
	 */
	private EnumSet<DistressedType> distressedTypes = EnumSet.noneOf(DistressedType.class);
	/**
	 * The three feature sets are kept apart but are sent together as one comma list by
	 * getAllFeatureParamValues.
	 */
	private Set<HomeFeature> homeFeatures = EnumSet.noneOf(HomeFeature.class);
	private Set<LotFeature> lotFeatures = EnumSet.noneOf(LotFeature.class);
	private Set<CommunityFeature> communityFeatures = EnumSet.noneOf(CommunityFeature.class);

	/**
	 * Selects the sold-home plural header and blocks saving; from a saved query it is true only
	 * when prop_status is not_for_sale and recently_sold is true.
	 */
	private boolean isSoldSearch;
	private boolean isRemovedFromMlsSearch;

	private boolean isPriceReducedSearch;
	private boolean isPendingListingsExcluded;

	/**
	 * Derived from the two open-house date bounds in saved queries and from a show-only array in
	 * recent-search JSON.
	 */
	private boolean isOpenHouseSearch = false;

	public SaleSearchCriteria(final SortStyle[] sortStyleOptions, final SortStyle selectedSortStyle,
			final int headerPrefixId, final int loadDescriptionId, final boolean currentLocationNeeded)
	{
		super(sortStyleOptions, selectedSortStyle, headerPrefixId, loadDescriptionId, currentLocationNeeded);
	}

	@Override
	public boolean isSavable()
	{
		// Either new construction or a sold search disables saving; any other mix of flags leaves
		// the criteria savable.
		return !mNewConstruction && !isSoldSearch;
	}

	/**
	 * @return true if the search is a new home plan search
	 */
	@Override
	public boolean isNewHomePlanSearch()
	{
		return mNewConstruction;
	}

	@Override
	public String getFormattedCriteria()
	{
		return SearchCriteriaDescriptor.getDescription(this);
	}

	public void setLotSize(final LotSize lotSize)
	{
		this.lotSize = lotSize;
	}

	public LotSize getLotSize()
	{
		return lotSize;
	}

	public void setHomeAge(final HomeAge homeAge)
	{
		this.homeAge = homeAge;
	}

	public HomeAge getHomeAge()
	{
		return homeAge;
	}

	public void setNewConstruction(final boolean newConstruction)
	{
		this.mNewConstruction = newConstruction;
	}

	public boolean getNewContruction()
	{
		return mNewConstruction;
	}

	/**
	 * Clears the field set and copies the argument into it, so later changes to the argument don't
	 * reach the criteria; the argument must not be the set returned by getSalePropertyTypes, which
	 * would be empty after the clear.
	 */
	public void setSalePropertyTypes(final Set<SalePropertyType> propertyTypes)
	{
		this.propertyTypes.clear();
		this.propertyTypes.addAll(propertyTypes);
	}

	/**
	 * Returns the live field set, so a caller that changes it changes the criteria.
	 */
	public Set<SalePropertyType> getSalePropertyTypes()
	{
		return propertyTypes;
	}

	/**
	 * EnumSet iterates in enum declaration order, so the joined list follows that order whatever
	 * order types were picked in; two selected types give their two param values separated by a
	 * single comma.
	 */
	public String getPropertyTypesParamString()
	{
		List<String> typeValues = CollectionUtil.newArrayList();
		for (SalePropertyType propertyType : propertyTypes)
		{
			typeValues.add(propertyType.getParamValue());
		}
		return Join.join(",", typeValues);
	}

	/**
	 * Builds a new HashSet on each call, widening each SalePropertyType to PropertyType, so edits
	 * to the result never reach the criteria.
	 */
	public Set<PropertyType> getPropertyTypes()
	{
		Set<PropertyType> set = new HashSet<PropertyType>();
		for (SalePropertyType type : getSalePropertyTypes())
		{
			set.add(type);
		}
		return set;
	}

	public void setDistressedTypes(final Set<DistressedType> distressedTypes)
	{
		this.distressedTypes.clear();
		this.distressedTypes.addAll(distressedTypes);
	}

	public Set<DistressedType> getDistressedTypes()
	{
		return distressedTypes;
	}

	/**
	 * Like the other set setters, clears the held set and then copies the argument, keeping the
	 * same set object in the field.
	 */
	public void setHomeFeatures(final Set<HomeFeature> homeFeatures)
	{
		this.homeFeatures.clear();
		this.homeFeatures.addAll(homeFeatures);
	}

	public void setLotFeatures(final Set<LotFeature> lotFeatures)
	{
		this.lotFeatures.clear();
		this.lotFeatures.addAll(lotFeatures);
	}

	public void setCommunityFeatures(final Set<CommunityFeature> communityFeatures)
	{
		this.communityFeatures.clear();
		this.communityFeatures.addAll(communityFeatures);
	}

	public void setIsOpenHouseSearch(final boolean isOpenHouseSearch)
	{
		this.isOpenHouseSearch = isOpenHouseSearch;
	}

	public boolean isOpenHouseSearch()
	{
		return isOpenHouseSearch;
	}

	@Override
	public String getFormattedResultDescription(final int numResults)
	{
		String description;
		// A negative count means no number is shown: MLS ID searches always use the formatted
		// description, while other searches show SEARCHING_TEXT while the description is blank or
		// equals UNKNOWN_ADDRESS_TEXT.
		if (numResults < 0)
		{
			if (SearchMethod.MLSID.equals(getSearchMethod()))
			{
				description = getFormattedDescription();
			}
			else
			{
				String searchDescription = getDescription();
				if (Strings.isEmptyOrWhiteSpace(searchDescription) || searchDescription.equals(UNKNOWN_ADDRESS_TEXT))
				{
					description = SEARCHING_TEXT;
				}
				else
				{
					description = getFormattedDescription();
				}
			}
		}
		else
		{
			String formatString = getFormattedDescription();

			int pluralResId;
			// Sold wins over property type; otherwise any LAND or FARM selection picks the
			// property wording even when homes are also selected, so the default set, which holds
			// LAND, uses srp_header_sell_property.
			if (isSoldSearch)
			{
				pluralResId = R.plurals.srp_header_sold_home;
			}
			else if (getSalePropertyTypes().contains(SalePropertyType.LAND)
					|| getSalePropertyTypes().contains(SalePropertyType.FARM))
			{
				pluralResId = R.plurals.srp_header_sell_property;
			}
			else
			{
				pluralResId = R.plurals.srp_header_sell_home;
			}

			// numResults is passed twice: once to choose the plural form and once as the first
			// format argument, with the formatted description as the second.
			description = ctxt.getResources().getQuantityString(pluralResId, numResults, numResults, formatString);
		}
		return description;
	}

	public Set<CommunityFeature> getCommunityFeatures()
	{
		return communityFeatures;
	}

	public Set<HomeFeature> getHomeFeatures()
	{
		return homeFeatures;
	}

	public Set<LotFeature> getLotFeatures()
	{
		return lotFeatures;
	}

	/**
	 * Lot features come first, then community, then home features, each group in its own set's
	 * iteration order.
	 */
	public String getAllFeatureParamValues()
	{
		List<String> allFeatureParams = CollectionUtil.newArrayList();
		for (LotFeature lotFeature : getLotFeatures())
		{
			allFeatureParams.add(lotFeature.getParamValue());
		}
		for (CommunityFeature communityFeature : getCommunityFeatures())
		{
			allFeatureParams.add(communityFeature.getParamValue());
		}
		for (HomeFeature homeFeature : getHomeFeatures())
		{
			allFeatureParams.add(homeFeature.getParamValue());
		}
		return Join.join(",", allFeatureParams);
	}

	@Override
	public boolean isSoldSearch()
	{
		return isSoldSearch;
	}

	public void setSoldSearch(final boolean isSoldSearch)
	{
		this.isSoldSearch = isSoldSearch;
	}

	@Override
	public boolean isRemovedFromMlsSearch()
	{
		return isRemovedFromMlsSearch;
	}

	@Override
	public boolean isRentalSearch()
	{
		return false;
	}

	@Override
	public boolean isForSaleSearch()
	{
		return true;
	}

	public void setRemovedFromMlsSearch(final boolean removedFromMLS)
	{
		isRemovedFromMlsSearch = removedFromMLS;
	}

	/**
	 * @return true if this search criteria is for price reduced homes only.
	 */
	public boolean isPriceReducedSearch()
	{
		return isPriceReducedSearch;
	}

	public void setPriceReducedSearch(final boolean isPriceReducedSearch)
	{
		this.isPriceReducedSearch = isPriceReducedSearch;
	}

	public boolean isPendingListingsExcluded()
	{
		return isPendingListingsExcluded;
	}

	public void setPendingListingsExcluded(final boolean bExludePendingListings)
	{
		isPendingListingsExcluded = bExludePendingListings;
	}

	/**
	 * Restores sale filters from a saved-search query after the superclass restores the shared
	 * ones; the removed-from-MLS flag is always cleared here.
	 */
	@Override
	public void applySavedSearch(final SavedSearchesService.SavedSearch savedSearch)
	{
		super.applySavedSearch(savedSearch);

		isRemovedFromMlsSearch = false;
		SavedSearchesService.Query query = savedSearch.query;
		// Only a value that Strings.isTrue accepts turns the flag on; every other value turns it
		// off, so an earlier setting never survives.
		if (Strings.isTrue(query.reduced))
		{
			isPriceReducedSearch = true;
		}
		else
		{
			isPriceReducedSearch = false;
		}

		// The null check comes first; the test is a substring match, so any status text containing
		// pending excludes pending listings.
		if (query.except_prop_status != null && query.except_prop_status.contains("pending"))
		{
			isPendingListingsExcluded = true;
		}
		else
		{
			isPendingListingsExcluded = false;
		}

		// Cleared first so that no earlier distressed selection survives; of the comma list, only
		// the FORECLOSURE param value is recognised.
		distressedTypes.clear();
		if (Strings.split(query.distressed, ",").contains(DistressedType.FORECLOSURE.getParamValue()))
		{
			distressedTypes.add(DistressedType.FORECLOSURE);
		}

		// Both parts are required: prop_status must equal not_for_sale, ignoring case, and
		// recently_sold must be true; either one alone gives a normal active search.
		if (("not_for_sale".equalsIgnoreCase(query.prop_status)) && Strings.isTrue(query.recently_sold))
		{
			isSoldSearch = true;
		}
		else
		{
			isSoldSearch = false;
		}

		// Assigned before the try, so when findByValue throws for an unknown square-foot value the
		// default stays in place and the failure is only logged.
		lotSize = LotSize.getDefault();
		try
		{
			int lotSizeMinSqFt = Parsers.toInt(query.lot_sqft_min, 0);

			lotSize = LotSize.findByValue(lotSizeMinSqFt);
		}
		catch (final UnknownDataException e)
		{
			onRecoverableException(e);
		}

		// Both the minimum and the maximum open-house date must be non-empty; one bound alone
		// leaves the flag off.
		isOpenHouseSearch = Strings.isNonEmpty(query.open_house_date_min) && Strings.isNonEmpty(query.open_house_date_max);
		
		// Starts from the default; an age_min of exactly 51 then selects FIFTY_ONE_PLUS, and a
		// non-empty age_max overrides that when found. For example, age_min 51 with no age_max
		// stays FIFTY_ONE_PLUS, and if the age_max lookup throws, the value set just before is
		// kept.
		homeAge = HomeAge.getDefault();
		if ("51".equals(query.age_min))
		{
			homeAge = HomeAge.FIFTY_ONE_PLUS;
		}
		if (Strings.isNonEmpty(query.age_max))
		{
			try
			{
				homeAge = HomeAge.findByValue(query.age_max);
			}
			catch (final UnknownDataException e)
			{
				onRecoverableException(e);
			}
		}

		// Each known SalePropertyType whose param value appears in the comma list is added; tokens
		// that match no type are ignored.
		propertyTypes.clear();
		List<String> prop_types = Strings.split(query.prop_type, ",");
		for (SalePropertyType propType : SalePropertyType.values())
		{
			if (prop_types.contains(propType.getParamValue()))
			{
				propertyTypes.add(propType);
			}
		}
		// Replaces the field object rather than its contents, so a set obtained earlier from
		// getSalePropertyTypes no longer reflects this criteria.
		if (propertyTypes.size() == 0)
		{
			propertyTypes = getDefaultPropertyTypes();
		}

		// One comma list feeds all three feature sets; each token lands in whichever enum has a
		// matching param value, and tokens matching none are dropped.
		homeFeatures.clear();
		lotFeatures.clear();
		communityFeatures.clear();
		List<String> features = Strings.split(query.features, ",");
		if (features.size() > 0)
		{
			for (final HomeFeature homeFeature : HomeFeature.values())
			{
				if (features.contains(homeFeature.getParamValue()))
				{
					homeFeatures.add(homeFeature);
				}
			}
			for (final LotFeature lotFeature : LotFeature.values())
			{
				if (features.contains(lotFeature.getParamValue()))
				{
					lotFeatures.add(lotFeature);
				}
			}
			for (final CommunityFeature communityFeature : CommunityFeature.values())
			{
				if (features.contains(communityFeature.getParamValue()))
				{
					CommunityFeature.addToSet(communityFeature, communityFeatures);
				}
			}
		}

		// Runs last, after every restored sale field is in place.
		SearchCriteria.validateSortSetting(this);
	}

	@Override
	protected SortStyle[] getDefaultSortStyles()
	{
		return SortStyle.DEFAULT_FOR_SEARCH_OPTIONS;
	}

	/**
	 * Key names of the recent-search JSON; toRecentSearchJson and applyRecentSearchJson must use
	 * the same names for a round trip to restore the same filters.
	 */
	private static class RecentSearchJsonKeys
	{
		public static final String LOT_SIZE = "lotsize";
		public static final String EXCEPT_PROP_STATUS = "except_prop_status";
		public static final String SHOW_ONLY = "showonly";
		public static final String AGE_OF_HOME = "ageofhome";
		public static final String PROPERTY_TYPES = "propertytypes";
		public static final String PROPERTY_FEATURES = "propertyfeatures";
		public static final String LOT_FEATURES = "lotfeatures";
		public static final String COMMUNITY_FEATURES = "communityfeatures";
		public static final String RECENTLY_REDUCED = "RecentlyReduced";
		public static final String RECENTLY_SOLD = "RecentlySold";
		public static final String FORECLOSURE = "Foreclosure";
		public static final String NEW_CONSTRUCTION = "NewConstruction";
	}

	/**
	 * Adds the sale fields onto the superclass JSON; flags are written only when true and sets
	 * only when non-empty, so the reader treats an absent key as off or empty.
	 */
	@Override
	public StrictJsonObject toRecentSearchJson() throws JsonException
	{
		StrictJsonObject json = super.toRecentSearchJson();

		// Stored as square feet and turned back into a LotSize by findByValue on the integer read
		// back.
		json.putOpt(RecentSearchJsonKeys.LOT_SIZE, lotSize.getSquareFeet());

		// Written as the plain string pending, which the reader finds with a substring test.
		if (isPendingListingsExcluded)
		{
			json.put(RecentSearchJsonKeys.EXCEPT_PROP_STATUS, "pending");
		}

		if (isOpenHouseSearch)
		{
			StrictJsonArray showOnly = new StrictJsonArray();
			// The value 2 is the marker applyRecentSearchJson looks for in this array to turn open
			// house back on.
			showOnly.put(2);
			json.putOpt(RecentSearchJsonKeys.SHOW_ONLY, showOnly);
		}

		// ANY and null are left out of the JSON; on reading, homeAge starts from
		// HomeAge.getDefault() before the lookup.
		if (homeAge != null && homeAge != HomeAge.ANY)
		{
			json.put(RecentSearchJsonKeys.AGE_OF_HOME, homeAge.getAgeValue());
		}

		if (propertyTypes.size() > 0)
		{
			StrictJsonArray propTypes = new StrictJsonArray();
			for (SalePropertyType pt : propertyTypes)
			{
				// Written with the URI param value but read back with getInt and
				// SalePropertyType.findByValue, so the two encodings must stay in step.
				propTypes.put(pt.getUriParamValue());
			}
			json.put(RecentSearchJsonKeys.PROPERTY_TYPES, propTypes);
		}

		if (homeFeatures.size() > 0)
		{
			StrictJsonArray homeTypes = new StrictJsonArray();
			for (final HomeFeature homeFeature : homeFeatures)
			{
				// Each feature is written with its saved-search encoding and read back as a string
				// by that enum's findByValue.
				homeTypes.put(homeFeature.getSavedSearchEncoding());
			}

			json.put(RecentSearchJsonKeys.PROPERTY_FEATURES, homeTypes);
		}

		if (lotFeatures.size() > 0)
		{
			StrictJsonArray lotsTypes = new StrictJsonArray();
			for (final LotFeature lotFeature : lotFeatures)
			{
				lotsTypes.put(lotFeature.getSavedSearchEncoding());
			}

			json.put(RecentSearchJsonKeys.LOT_FEATURES, lotsTypes);
		}

		if (communityFeatures.size() > 0)
		{
			StrictJsonArray communityTypes = new StrictJsonArray();
			for (final CommunityFeature communityFeature : communityFeatures)
			{
				communityTypes.put(communityFeature.getSavedSearchEncoding());
			}

			json.put(RecentSearchJsonKeys.COMMUNITY_FEATURES, communityTypes);
		}

		if (isPriceReducedSearch())
		{
			json.put(RecentSearchJsonKeys.RECENTLY_REDUCED, true);
		}

		if (isSoldSearch())
		{
			json.put(RecentSearchJsonKeys.RECENTLY_SOLD, true);
		}

		if (getDistressedTypes().contains(DistressedType.FORECLOSURE))
		{
			json.put(RecentSearchJsonKeys.FORECLOSURE, true);
		}

		if (getNewContruction())
		{
			json.put(RecentSearchJsonKeys.NEW_CONSTRUCTION, true);
		}

		return json;
	}

	@Override
	public void applyRecentSearchJson(final StrictJsonObject jsonObject) throws JsonException
	{
		// Superclass fields first; each sale set is then cleared before refilling so nothing from
		// the earlier state survives.
		super.applyRecentSearchJson(jsonObject);

		isPriceReducedSearch = jsonObject.optBoolean(RecentSearchJsonKeys.RECENTLY_REDUCED);
		isSoldSearch = jsonObject.optBoolean(RecentSearchJsonKeys.RECENTLY_SOLD);
		isRemovedFromMlsSearch = false;

		distressedTypes.clear();
		if (jsonObject.optBoolean(RecentSearchJsonKeys.FORECLOSURE))
		{
			distressedTypes.add(DistressedType.FORECLOSURE);
		}

		// Only a true value changes the flag; a missing or false key leaves the current
		// new-construction setting as it is.
		if (jsonObject.optBoolean(RecentSearchJsonKeys.NEW_CONSTRUCTION))
		{
			setNewConstruction(true);
		}

		// Pending Listing is one of the except_prop_status values
		String pendingListingStatus = jsonObject.optString(RecentSearchJsonKeys.EXCEPT_PROP_STATUS);
		// Uses the same substring rule as applySavedSearch, so any status text containing pending
		// excludes pending listings.
		isPendingListingsExcluded = pendingListingStatus != null && pendingListingStatus.contains("pending");

		lotSize = LotSize.getDefault();
		try
		{
			lotSize = LotSize.findByValue(jsonObject.optInt(RecentSearchJsonKeys.LOT_SIZE));
		}
		catch (final UnknownDataException e)
		{
			onRecoverableException(e);
		}

		// asIntegerSet turns the array, or its absence, into a set; open house is on only when
		// that set contains the 2 that toRecentSearchJson writes.
		Set<Integer> showOnly = asIntegerSet(jsonObject.optJsonArrayOrEmpty(RecentSearchJsonKeys.SHOW_ONLY));
		isOpenHouseSearch = showOnly.contains(2);

		homeAge = HomeAge.getDefault();
		try
		{
			homeAge = HomeAge.findByValue(jsonObject.optString(RecentSearchJsonKeys.AGE_OF_HOME, null));
		}
		catch (final UnknownDataException e)
		{
			onRecoverableException(e);
		}

		propertyTypes.clear();
		StrictJsonArray propTypes = jsonObject.optJsonArray(RecentSearchJsonKeys.PROPERTY_TYPES);
		for (int index = 0; propTypes != null && index < propTypes.length(); index++)
		{
			// getInt sits outside the try, so a non-integer entry raises JsonException and ends
			// the whole restore, while an unknown integer is only logged and a null lookup result
			// is skipped.
			int selection = propTypes.getInt(index);
			try
			{
				final SalePropertyType type = SalePropertyType.findByValue(selection);
				if (type == null)
				{
					continue;
				}

				propertyTypes.add(type);
			}
			catch (final UnknownDataException e)
			{
				onRecoverableException(e);
			}
		}
		// Same fallback as applySavedSearch: no recognised type gives a fresh default set object.
		if (propertyTypes.size() == 0)
		{
			propertyTypes = getDefaultPropertyTypes();
		}

		homeFeatures.clear();
		StrictJsonArray homeTypes = jsonObject.optJsonArray(RecentSearchJsonKeys.PROPERTY_FEATURES);
		for (int index = 0; homeTypes != null && index < homeTypes.length(); index++)
		{
			// An unknown feature string is logged and skipped, letting the remaining entries load;
			// the same rule holds for lot and community features below.
			String selection = homeTypes.getString(index);
			try
			{
				final HomeFeature homeFeature = HomeFeature.findByValue(selection);
				homeFeatures.add(homeFeature);
			}
			catch (final UnknownDataException e)
			{
				onRecoverableException(e);
			}
		}

		lotFeatures.clear();
		StrictJsonArray lotTypes = jsonObject.optJsonArray(RecentSearchJsonKeys.LOT_FEATURES);
		for (int index = 0; lotTypes != null && index < lotTypes.length(); index++)
		{
			String selection = lotTypes.getString(index);
			try
			{
				final LotFeature lotFeature = LotFeature.findByValue(selection);
				lotFeatures.add(lotFeature);
			}
			catch (final UnknownDataException e)
			{
				onRecoverableException(e);
			}
		}

		communityFeatures.clear();
		StrictJsonArray communityTypes = jsonObject.optJsonArray(RecentSearchJsonKeys.COMMUNITY_FEATURES);
		for (int index = 0; communityTypes != null && index < communityTypes.length(); index++)
		{
			String selection = communityTypes.getString(index);
			try
			{
				final CommunityFeature communityFeature = CommunityFeature.findByValue(selection);
				communityFeatures.add(communityFeature);
			}
			catch (final UnknownDataException e)
			{
				onRecoverableException(e);
			}
		}

		SearchCriteria.validateSortSetting(this);
	}

	/**
	 * Logs the failure together with the search id and returns, so parsing goes on and one bad
	 * stored value costs only that field.
	 */
	private void onRecoverableException(final Exception e)
	{
		Log.e(LOG_TAG, "14:saved search ID:" + getSearchId(), e);
	}

	/**
	 * A null array yields an empty set, and duplicate integers collapse into one entry.
	 */
	private static Set<Integer> asIntegerSet(final StrictJsonArray jsonIntegerArray) throws JsonException
	{
		Set<Integer> integers = CollectionUtil.newHashSet();

		for (int index = 0; jsonIntegerArray != null && index < jsonIntegerArray.length(); index++)
		{
			integers.add(jsonIntegerArray.getInt(index));
		}

		return integers;
	}

	@Override
	public AbstractSearchRequestBuilder getRequestBuilder()
	{
		// The builder is constructed with this criteria as its source of filter values.
		AbstractSearchRequestBuilder builder = new SaleSearchRequestBuilder(this);
		return builder;
	}

	@Override
	public Search createSearch(final SearchResults searchResults, final SearchResultsDisplayManager.MapMode mapMode)
	{
		return new SaleSearch(searchResults, this, mapMode);
	}

	/**
	 * Builds a new set on every call, so a caller may change it without touching other criteria or
	 * later defaults.
	 */
	public static EnumSet<SalePropertyType> getDefaultPropertyTypes()
	{
		return EnumSet.of(SalePropertyType.SINGLE_FAMILY, SalePropertyType.CONDO, SalePropertyType.LAND);
	}

	/**
	 * Compares the same sale fields as equals, but runs the null and class checks before
	 * super.quasiEquals, and reads the open-house flag through its getter.
	 */
	@Override
	public boolean quasiEquals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		if (that == null)
		{
			return false;
		}
		if (getClass() != that.getClass())
		{
			return false;
		}
		if (!super.quasiEquals(that))
		{
			return false;
		}

		SaleSearchCriteria other = (SaleSearchCriteria) that;
		// Each set comparison accepts null on both sides, even though the fields start non-null.
		if (communityFeatures == null)
		{
			if (other.communityFeatures != null)
			{
				return false;
			}
		}
		else if (!communityFeatures.equals(other.communityFeatures))
		{
			return false;
		}
		if (homeAge != other.homeAge)
		{
			return false;
		}

		if (homeFeatures == null)
		{
			if (other.homeFeatures != null)
			{
				return false;
			}
		}
		else if (!homeFeatures.equals(other.homeFeatures))
		{
			return false;
		}

		if (isSoldSearch != other.isSoldSearch)
		{
			return false;
		}
		if (isRemovedFromMlsSearch != other.isRemovedFromMlsSearch)
		{
			return false;
		}

		if (isPriceReducedSearch != other.isPriceReducedSearch)
		{
			return false;
		}

		if (isPendingListingsExcluded != other.isPendingListingsExcluded)
		{
			return false;
		}

		if (lotFeatures == null)
		{
			if (other.lotFeatures != null)
			{
				return false;
			}
		}
		else if (!lotFeatures.equals(other.lotFeatures))
		{
			return false;
		}

		if (lotSize != other.lotSize)
		{
			return false;
		}

		if (isOpenHouseSearch() != other.isOpenHouseSearch())
		{
			return false;
		}

		if (mNewConstruction != other.mNewConstruction)
		{
			return false;
		}

		if (propertyTypes == null)
		{
			if (other.propertyTypes != null)
			{
				return false;
			}
		}
		else if (!propertyTypes.equals(other.propertyTypes))
		{
			return false;
		}
		if (distressedTypes == null)
		{
			if (other.distressedTypes != null)
			{
				return false;
			}
		}
		else if (!distressedTypes.equals(other.distressedTypes))
		{
			return false;
		}
		return true;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		// super.equals runs before this class check, so the superclass must reject null and
		// objects of other types before the getClass call below.
		if (!super.equals(obj))
		{
			return false;
		}

		if (getClass() != obj.getClass())
		{
			return false;
		}

		SaleSearchCriteria other = (SaleSearchCriteria) obj;
		if (communityFeatures == null)
		{
			if (other.communityFeatures != null)
			{
				return false;
			}
		}
		else if (!communityFeatures.equals(other.communityFeatures))
		{
			return false;
		}
		if (homeAge != other.homeAge)
		{
			return false;
		}

		if (homeFeatures == null)
		{
			if (other.homeFeatures != null)
			{
				return false;
			}
		}
		else if (!homeFeatures.equals(other.homeFeatures))
		{
			return false;
		}

		if (isPriceReducedSearch != other.isPriceReducedSearch)
		{
			return false;
		}

		if (isPendingListingsExcluded != other.isPendingListingsExcluded)
		{
			return false;
		}

		if (isSoldSearch != other.isSoldSearch)
		{
			return false;
		}
		if (isRemovedFromMlsSearch != other.isRemovedFromMlsSearch)
		{
			return false;
		}

		if (lotFeatures == null)
		{
			if (other.lotFeatures != null)
			{
				return false;
			}
		}
		else if (!lotFeatures.equals(other.lotFeatures))
		{
			return false;
		}

		if (lotSize != other.lotSize)
		{
			return false;
		}

		if (isOpenHouseSearch != other.isOpenHouseSearch)
		{
			return false;
		}

		if (mNewConstruction != other.mNewConstruction)
		{
			return false;
		}

		if (propertyTypes == null)
		{
			if (other.propertyTypes != null)
			{
				return false;
			}
		}
		else if (!propertyTypes.equals(other.propertyTypes))
		{
			return false;
		}
		// The last comparison returns its result directly instead of falling through to a final
		// true.
		if (distressedTypes == null)
		{
			if (other.distressedTypes == null)
			{
				return true;
			}
			return false;
		}
		else
		{
			return distressedTypes.equals(other.distressedTypes);
		}
	}

	/**
	 * Mixes in the same thirteen sale fields that equals compares, multiplying by 31 at each step;
	 * 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal criteria
	 * always hash alike.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (communityFeatures == null ? 0 : communityFeatures.hashCode());
		result = prime * result + (homeAge == null ? 0 : homeAge.hashCode());
		result = prime * result + (homeFeatures == null ? 0 : homeFeatures.hashCode());
		result = prime * result + (isPriceReducedSearch ? 1231 : 1237);
		result = prime * result + (isPendingListingsExcluded ? 1231 : 1237);
		result = prime * result + (isSoldSearch ? 1231 : 1237);
		result = prime * result + (isRemovedFromMlsSearch ? 1231 : 1237);
		result = prime * result + (lotFeatures == null ? 0 : lotFeatures.hashCode());
		result = prime * result + (lotSize == null ? 0 : lotSize.hashCode());
		result = prime * result + (isOpenHouseSearch ? 1231 : 1237);
		result = prime * result + (mNewConstruction ? 1231 : 1237);
		result = prime * result + (propertyTypes == null ? 0 : propertyTypes.hashCode());
		result = prime * result + (distressedTypes == null ? 0 : distressedTypes.hashCode());
		return result;
	}
}
