/*
 * Criteria for a search that fetches listings by an explicit list of ids. It is never a map or
 * saved search, it counts as a system search, and it has no center, address or formatted criteria.
 * It builds a SearchByIdRequestBuilder for the request and a ByIdSearch for the results.
 * Subclasses add only a formatted description. The ids are held in a mutable list that remove can
 * shrink, and equality and hash code combine the superclass's fields with that list.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtor.command.SearchByIdRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Join;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SearchByIdSearchCriteria extends SearchCriteria {
    private static final long serialVersionUID = 1L;

    private ArrayList<Long> listingIds;

    public SearchByIdSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle,
            int headerPrefixId, Long... listingIds) {

        super(sortStyleOptions, selectedSortStyle, headerPrefixId);
        setListingIds(listingIds);
    }

    public AbstractSearchRequestBuilder createRequestBuilder(AppInfo appInfo) {
        return new SearchByIdRequestBuilder(appInfo, this);
    }

    public boolean isSavedSearch() {
        return false;
    }

    public boolean isSystemSearch() {
        return true;
    }

    public String getDetailedDescription() {
        return Join.join(", ", this.listingIds) + " (listingid)";
    }

    public boolean isMapSearch() {
        return false;
    }

    public LatLong getSearchCenter() {
        return null;
    }

    public String getSearchFormattedAddress() {
        return null;
    }

    public String getFormattedCriteria() {
        return null;
    }

    @Override
    public Search createSearch(SearchResults searchResults) {
        return new ByIdSearch(searchResults, this);
    }

    public void setListingIds(Long... listingIds) {
        // Copies into a new ArrayList because the list from Arrays.asList is fixed-size and backed
        // by the caller's array, which would make remove fail.
        this.listingIds = new ArrayList<Long>(Arrays.asList(listingIds));
    }

    public List<Long> getListingIds() {
        return this.listingIds;
    }

    public void remove(long listingId) {
        // Boxing selects remove(Object), which drops the first equal id. For example, remove(3) on
        // [3, 7] removes the id 3, not the element at index 3.
        listingIds.remove(Long.valueOf(listingId));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing classes makes a recently-viewed and a saved-listings criteria with the same
        // ids unequal.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        SearchByIdSearchCriteria that = (SearchByIdSearchCriteria) o;

        if (listingIds != null ? !listingIds.equals(that.listingIds) : that.listingIds != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the list's hash into the superclass hash with the usual multiplier of 31, so
        // objects that are equal under equals get equal hashes.
        result = 31 * result + (listingIds != null ? listingIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchByIdSearchCriteria [listingIds=" + listingIds + "]";
    }
}
