/*
 * Describes a search that looks up listings by an explicit list of id items instead of by filters
 * or location. The constructor copies the ids into a private list. That list then drives equality,
 * the detailed description, the id-order comparator and the network request: makeRequest hands it
 * to a SearchByIdRequestMaker, and createSearch wraps the results in a ByIdSearch. Every query
 * flag except isIdSearch returns false, and the criteria are never savable.
 * getFormattedDescription returns null here, and both getLoadDescription and
 * getFormattedResultDescription reuse it, so subclasses supply the visible text.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtor.util.Join;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SearchByIdSearchCriteria extends SearchCriteria implements SearchCriteria.RequestMaker {
    private static final long serialVersionUID = 1L;

    private List<IdItem> itemList;

    public SearchByIdSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle, int headerPrefix,
            Collection<IdItem> idItems) {
        // Passing -1 as the load description id makes the base constructor skip the string lookup.
        super(sortStyleOptions, selectedSortStyle, headerPrefix, -1);
        // The copy keeps remove() from touching the caller's collection, and it fixes the id order
        // that sortSummariesById ranks by.
        this.itemList = new ArrayList<IdItem>(idItems);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Comparing exact classes means an anonymous subclass, such as the one forIdListings
        // builds, never equals another subclass holding the same ids.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj))
        {
            return false;
        }
        SearchByIdSearchCriteria that = (SearchByIdSearchCriteria) obj;
        // List equality is order-sensitive: the same ids in a different order are unequal.
        return itemList != null ? itemList.equals(that.itemList) : that.itemList == null;
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        return hashCode * 31 + (itemList != null ? itemList.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        return "SearchByIdSearchCriteria [itemList=" + itemList + "]";
    }

    @Override
    public boolean isSavable()
    {
        return false;
    }

    @Override
    public boolean isSaved() {
        return false;
    }

    @Override
    public boolean isIdSearch() {
        return true;
    }

    @Override
    public boolean isNewHomePlanSearch() {
        return false;
    }

    @Override
    public String getDetailedDescription() {
        return Join.join(", ", itemList) + " (listingid)";
    }

    @Override
    public String getFormattedDescription() {
        return null;
    }

    @Override
    public String getLoadDescription() {
        return getFormattedDescription();
    }

    @Override
    public boolean isMapSearch() {
        return false;
    }

    @Override
    public boolean isGeoSearch() {
        return false;
    }

    @Override
    public boolean isCurrentLocationNeeded() {
        return false;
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
        return false;
    }

    @Override
    public boolean isForSaleSearch() {
        return false;
    }

    @Override
    public LatLong getSearchCenter() {
        return null;
    }

    @Override
    public String getFormattedResultDescription(int searchTotal) {
        if (searchTotal < 0)
        {
            return getFormattedDescription();
        }
        // searchTotal picks the plural form and is also a format argument; getFormattedDescription
        // supplies the other argument.
        return ctxt.getResources().getQuantityString(R.plurals.srp_header_id_property, searchTotal, getFormattedDescription(),
                Integer.valueOf(searchTotal));
    }

    @Override
    public String getSearchFormattedAddress() {
        return null;
    }

    @Override
    public String getFormattedCriteria() {
        return null;
    }

    @Override
    public Search createSearch(SearchResults summaries, SearchResultsDisplayManager.MapMode displayMode) {
        return new ByIdSearch(summaries, this);
    }

    public List<IdItem> getIdItems()
    {
        // Returns the live internal list, so changes made through it alter equals, hashCode and
        // the next request.
        return itemList;
    }

    public void remove(IdItem item)
    {
        // Only the first equal occurrence is removed, and an absent item changes nothing.
        itemList.remove(item);
    }

    @Override
    public void sortSummaries(SearchResults summaries)
    {
        if (summaries != null)
        {
            // A null comparator leaves the results in their existing order.
            Comparator<ListingSummary> comparator = getSelectedSortStyle().getComparator(summaries);
            if (comparator != null)
            {
                Collections.sort(summaries, comparator);
            }
        }
    }

    protected void sortSummariesById(SearchResults summaries)
    {
        Collections.sort(summaries, new Comparator<ListingSummary>()
        {
            @Override
            public int compare(ListingSummary lhs, ListingSummary rhs)
            {
                // Each comparison scans the id list. A listing whose id is absent gets -1 and
                // sorts first. For example, with ids [B, A], B ranks 0 and A ranks 1, so B comes
                // first.
                int inx1 = getIdItems().indexOf(lhs.getIdItem());
                int inx2 = getIdItems().indexOf(rhs.getIdItem());
                return inx1 == inx2 ? 0 : (inx1 > inx2 ? 1 : -1);
            }
        });
    }

    @Override
    public void makeRequest(SearchCallbacks callbacks) {
        // A new request maker is built on each call from the list as it stands now.
        SearchByIdRequestMaker searchByIdRequestMaker = new SearchByIdRequestMaker(itemList);
        searchByIdRequestMaker.makeRequest(callbacks);
    }
}
