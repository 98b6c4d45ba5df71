/*
 * Describes a location-based search that is never savable, labels itself "Find Me", and reports
 * false for the sold, removed, rental and for-sale kinds. The constructor seeds default property
 * types and empty feature and distressed sets. getRequestBuilder and createSearch hand this object
 * to a request builder and to a FindMeSearch. Equality is identity, and recent-search JSON is
 * handled wholly by the parent.
 */
package com.belvelix.realtorlib.search;

import android.util.Log;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtorlib.command.FindMeSearchRequestBuilder;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.EnumSet;
import java.util.Set;

/**
 * Basic searching criteria based on the current search center location
 */
public class FindMeSearchCriteria extends FormSearchCriteria {

    private boolean isSoldSearch;

    private boolean isRemovedFromMlsSearch;

    private EnumSet<SalePropertyType> propertyTypes;
    private EnumSet<DistressedType> distressedTypes;

    private Set<HomeFeature> homeFeatures;
    private Set<LotFeature> lotFeatures;
    private Set<CommunityFeature> communityFeatures;

    private boolean isOpenHouseSearch;

    private boolean isPriceReducedSearch;

    private boolean isPendingListingsExcluded;

    private boolean mNewConstruction;

    /**
     * Starts with the default sale property types, no distressed types or features, and open house
     * search off.
     */
    public FindMeSearchCriteria(SortStyle[] sortOptions, SortStyle defaultSortStyle, int savedSearchDialogHeader, int savedSearchDialogLoadTitle, boolean currentLocationNeeded) {
        super(sortOptions, defaultSortStyle, savedSearchDialogHeader, savedSearchDialogLoadTitle, currentLocationNeeded);
        this.propertyTypes = getDefaultPropertyTypes();
        this.distressedTypes = EnumSet.noneOf(DistressedType.class);
        this.homeFeatures = EnumSet.noneOf(HomeFeature.class);
        this.lotFeatures = EnumSet.noneOf(LotFeature.class);
        this.communityFeatures = EnumSet.noneOf(CommunityFeature.class);
        this.isOpenHouseSearch = false;
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public boolean isNewHomePlanSearch() {
        return mNewConstruction;
    }

    @Override
    public String getFormattedCriteria() {
        return "Find Me";
    }

    @Override
    public String getFormattedResultDescription(int resultCount) {
        String formattedDescription = null;
        // A negative count means there is no result count yet. An MLS ID search shows its
        // description; other searches show the searching text until a usable address exists.
        if (resultCount < 0) {
            if (SearchMethod.MLSID.equals(getSearchMethod())) {
                formattedDescription = getFormattedDescription();
            } else {
                String description = getDescription();

                // no usable description yet, so show the search in progress text
                if (Strings.isEmptyOrWhiteSpace(description) || description.equals(UNKNOWN_ADDRESS_TEXT)) {
                    formattedDescription = SEARCHING_TEXT;
                } else {
                    formattedDescription = getFormattedDescription();
                }
            }
        } else {
            String location = getFormattedDescription();
            int messageId = R.plurals.srp_header_sell_home;
            // The count is passed once to pick the plural form and again as the first format
            // argument, with the location second. For example, 3 selects the plural form and fills
            // in 3 and the location.
            formattedDescription = ctxt.getResources().getQuantityString(messageId, resultCount, resultCount, location);

        }
        return formattedDescription;
    }

    @Override
    public boolean isSoldSearch() {
        return false;
    }

    @Override
    public boolean isRemovedFromMlsSearch(){
        return false;
    }

    @Override
    public boolean isRentalSearch(){
        return false;
    }

    /**
     * Returning false here makes ForSaleLocationTab.isApplicable reject this criteria.
     */
    @Override
    public boolean isForSaleSearch(){
        return false;
    }

    @Override
    protected SortStyle[] getDefaultSortStyles() {
        return SortStyle.RADIUS_SEARCH_OPTIONS;
    }

    @Override
    public StrictJsonObject toRecentSearchJson() throws JsonException {
        StrictJsonObject json = super.toRecentSearchJson();
        return json;
    }

    @Override
    public void applyRecentSearchJson(StrictJsonObject jsonObject) throws JsonException {
        super.applyRecentSearchJson(jsonObject);
    }

    private void onRecoverableException(Exception e) {
        // The log message carries the search ID so the failing search can be traced.
        String exceptionMsg = "14:saved search ID:" + getSearchId();
        Log.e(LOG_TAG, exceptionMsg, e);
    }

    private static Set<Integer> asIntegerSet(StrictJsonArray jsonIntegerArray) throws JsonException {
        Set<Integer> integers = CollectionUtil.newHashSet();
        // A null array yields an empty set, and duplicate values collapse into one entry.
        for (int i = 0; jsonIntegerArray != null && i < jsonIntegerArray.length(); i++) {
            integers.add(jsonIntegerArray.getInt(i));
        }
        return integers;
    }

    @Override
    public AbstractSearchRequestBuilder getRequestBuilder() {
        return new FindMeSearchRequestBuilder(this);
    }

    @Override
    public Search createSearch(SearchResults searchResults, SearchResultsDisplayManager.MapMode preferredMapMode) {
        return new FindMeSearch(searchResults, this, preferredMapMode);
    }

    public static EnumSet<SalePropertyType> getDefaultPropertyTypes() {
        // EnumSet.of builds a new set on each call, so callers may mutate the result without
        // touching the defaults.
        return EnumSet.of(SalePropertyType.SINGLE_FAMILY, SalePropertyType.CONDO, SalePropertyType.LAND);
    }

    // only the identical instance is considered quasi-equal
    @Override
    public boolean quasiEquals(Object o) {
        // The parent check can only turn the result to false, so a different instance never
        // passes.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.quasiEquals(o)) return false;
        return false;
    }

    // only the identical instance is considered equal
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        if (o == null || getClass() != o.getClass()) return false;
        return false;
    }

    @Override
    public int hashCode() {
        // Delegating to the parent keeps hashCode consistent, since equal objects here are always
        // the same instance.
        int result = super.hashCode();
        return result;
    }

}
