/*
 * Holds a search result set that is loaded page by page: an ArrayList of RealtyEntity plus the
 * server's total count, the request URL and the criteria that produced it. Adding sets the total,
 * each removed item lowers it and clearing zeroes it, so getMore can compare the total with the
 * items loaded so far. A static previous location is shared by all instances.
 */
package com.belvelix.realtor.search.results;

import androidx.annotation.NonNull;

import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps track of the received search results and their total count.
 */
public class SearchResults extends ArrayList<RealtyEntity> {

    private static final long serialVersionUID = 1L;

    private int mSearchTotal;

    private String url;

    private AbstractSearchCriteria mSearchCriteria;

    boolean mClearHttpCache = false;

    /**
     * Static, so it is shared by every SearchResults and is not touched by clear.
     */
    private static LocationSearchCriteria sPreviousLocation;

    public static LocationSearchCriteria getsPreviousLocation() {
        return sPreviousLocation;
    }

    public static void setsPreviousLocation(LocationSearchCriteria mPreviousLocation) {
        SearchResults.sPreviousLocation = mPreviousLocation;
    }

    /**
     * Add real estate entities to the list.
     */
    public void addRealtyEntity(int total, List<RealtyEntity> itemsList) {
        // Replaces the total rather than adding to it, because each page reports the full count.
        mSearchTotal = total;
        addAll(itemsList);
    }

    @Override
    public void clear() {
        super.clear();
        mSearchTotal = 0;
    }

    /**
     * Flags the HTTP cache to be cleared.
     */
    public void clearHttpCache() {
        mClearHttpCache = true;
    }

    /**
     * More properties are available to be paged over.
     */
    public boolean getMore() {
        // Example: a total of 50 with 20 loaded leaves 30, so the result is true; with all 50
        // loaded it is false.
        return mSearchTotal - size() > 0;
    }

    public AbstractSearchCriteria getSearchCriteria() {
        return mSearchCriteria;
    }

    public int getSearchTotal() {
        return mSearchTotal;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Current search total.
     */
    public int getmSearchTotal() {
        return mSearchTotal;
    }

    @Override
    public boolean remove(Object object) {
        // Routed through removeAll so that the total drops as well.
        return removeAll(CollectionUtil.newHashSet(object));
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> objects) {
        boolean changed = false;
        for (Object object : objects) {
            // Removes only the first match of each given element and lowers the total once per
            // removal, unlike ArrayList.removeAll, which removes every match; removing 2 of 20
            // loaded items from a total of 50 leaves 18 and 48.
            if (super.remove(object)) {
                changed = true;
                mSearchTotal -= 1;
            }
        }
        return changed;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setmSearchCriteria(AbstractSearchCriteria mSearchCriteria) {
        this.mSearchCriteria = mSearchCriteria;
    }

    /**
     * Set the search total.
     */
    public void setmSearchTotal(int total) {
        mSearchTotal = total;
    }

    @Override
    @NotNull
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder(128);
        stringBuilder.append("SearchResults{");
        stringBuilder.append("mSearchTotal=");
        stringBuilder.append(mSearchTotal);
        stringBuilder.append(", url='");
        stringBuilder.append(url);
        stringBuilder.append("\', modCount=");
        stringBuilder.append(modCount);
        stringBuilder.append("} ");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    /**
     * Enum to define reasons for a search failure.
     */
    public enum SearchErrorCode {
        SEARCH_OUT_OF_BOUNDS,
        NO_DATA,
        NO_NETWORK,
        SERVER_ERROR;

        public static SearchErrorCode fromValue(int value) {
            // An ordinal past the last constant, such as 4, gives null; 2 gives NO_NETWORK.
            if (value >= values().length) {
                return null;
            }
            return values()[value];
        }
    }
}
