/*
 * Holds the list of listings the detail screen pages through and loads further results on demand.
 * A caller hands over either search criteria or a plain list through the static startSearch, which
 * returns an id, and the activity claims that data with deliverSearch. The instance keeps its own
 * copy of the listings and the total count. When requestSearchAt is reached with criteria, it asks
 * SearchService for more results. As the search listener, it moves the activity to the requested
 * index once results arrive, provided the user has not moved in the meantime.
 */
package com.belvelix.realtor.listingdetail.activity.listingdetail;

import android.content.Context;

import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.ViewUtil;
import com.obdato.android.lib.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class LdpSearch implements AbstractSearchCriteria.SearchListener
{

    /**
     * Starts at 1 and is pre-incremented, so the first id handed out is "2"; only the latest id
     * can be delivered.
     */
    private static int searchCounter = 1;
    private static String searchId;

    private static List<RealtyEntity> pendingListings;
    private static AbstractSearchCriteria pendingCriteria;

    private AbstractSearchCriteria currentCriteria;
    SearchService searchService;
    List<RealtyEntity> listings;
    int totalCount;
    int requestedIndex = -1;
    int activityState = -1;
    WeakReference<ListingDetailActivity> activityRef;


    LdpSearch(ListingDetailActivity activity)
    {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Synchronized with deliverSearch so the pending criteria, listings and id change together.
     */
    static synchronized String startSearch(AbstractSearchCriteria criteria, List<RealtyEntity> listings)
    {
        LdpSearch.pendingCriteria = criteria;
        LdpSearch.pendingListings = listings;
        searchId = "" + ++searchCounter;
        return searchId;
    }

    /**
     * Only the most recent id matches, so an older or null id is ignored. Criteria win over
     * listings when both were given.
     */
    static synchronized void deliverSearch(String searchId, LdpSearch search)
    {
        if (searchId != null && searchId.equals(LdpSearch.searchId))
        {
            if (pendingCriteria != null)
            {
                search.setCriteria(pendingCriteria);
            }
            else if (pendingListings != null)
            {
                search.setListings(pendingListings);
            }
        }
    }

    /**
     * Returns the position of the listing with an equal id. If it is absent, the list is replaced
     * by just that listing with a total of one. With A, B, C, finding B gives 1, while finding D
     * gives 0 and a one-item list; a null list gives the same one-item result.
     */
    int findOrAddListing(RealtyEntity listing)
    {
        int index = 0;
        if (listings != null)
        {
            for (RealtyEntity l : listings)
            {
                IdItem id = l.getId();
                if (!id.equals(listing.getId()))
                {
                    index++;
                }
                else
                {
                    break;
                }
            }

            if (index >= listings.size())
            {
                listings = null;
                currentCriteria = null;
                totalCount = 0;
            }
        }

        if (listings == null)
        {
            listings = new ArrayList<>();
            listings.add(listing);
            index = 0;
            totalCount = 1;
        }
        return index;
    }

    RealtyEntity getListing(int i)
    {
        return listings.get(i);
    }

    List<RealtyEntity> getListings()
    {
        return listings;
    }

    /**
     * The total count comes from the criteria results, so it can exceed the number of loaded
     * listings; the listings are then copied.
     */
    void setCriteria(AbstractSearchCriteria criteria)
    {
        currentCriteria = criteria;
        listings = criteria.getResults();
        totalCount = criteria.getResults().getTotalCount();
        copyListings();
    }

    void setListings(List<RealtyEntity> listings)
    {
        currentCriteria = null;
        this.listings = listings;
        totalCount = listings.size();
        copyListings();
    }

    /**
     * Returns the index whose results are pending, or -1 when no search will run: the activity is
     * gone or finishing, there are no criteria, or 300 or more results are already loaded, in
     * which case an out-of-range alert is shown. A second call while a search is pending returns
     * the first requested index without starting another search.
     */
    int requestSearchAt(int index)
    {
        int requestedIndex;
        ListingDetailActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing())
        {
            if (currentCriteria == null)
            {
                requestedIndex = -1;
            }
            else if (this.requestedIndex != -1)
            {
                requestedIndex = this.requestedIndex;
            }
            else if (currentCriteria.getResults().size() >= 300)
            {
                Dialogs.showAlert(activity,
                        R.string.title_out_of_range,
                        R.string.message_out_of_range,
                        new EmptyOnClickListener());
                requestedIndex = -1;
            }
            // In a search, but none in progress
            else
            {
                if (searchService == null)
                {
                    searchService = new SearchService();
                }
                this.requestedIndex = index;
                // Remembers where the user was, so the result handlers act only if that position
                // has not changed.
                activityState = activity.getCurrentPosition();
                searchService.search(activity, currentCriteria);
                requestedIndex = this.requestedIndex;
            }
        }
        else
        {
            requestedIndex = -1;
        }

        return requestedIndex;
    }

    boolean isIndexOutOfRange(int currentPosition)
    {
        // True once the position is past the last loaded listing; for example, position 5 with
        // five listings.
        return currentPosition > listings.size() - 1;

    }

    public AbstractSearchCriteria getCriteria()
    {
        return currentCriteria != null ? currentCriteria : null;
    }

    /**
     * Replaces listings with a private ArrayList, so changes on either side no longer affect the
     * list that was passed in or this one.
     */
    private void copyListings()
    {
        List<RealtyEntity> copyList = new ArrayList<>();
        copyList.addAll(listings);
        listings = copyList;
    }

    int getTotalCount()
    {
        return totalCount;
    }

    @Override
    public void onSearchStarted(String searchId, boolean emptyResult)
    {
        ListingDetailActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing())
        {
            activity.animateLoadingIndicator(true);
        }
    }

    @Override
    public void onSearchFailed(String searchId, ApiResponse error)
    {

        ListingDetailActivity activity = activityRef.get();
        // The error is shown only if the user is still on the position where the search was
        // requested.
        if (activity != null && !activity.isFinishing()
                && activityState == activity.getCurrentPosition())
        {
            activity.animateLoadingIndicator(false);
            // A generic alert is shown only when the shared API error handling did not deal with
            // the error.
            if (!ViewUtil.handleApiError(activity, error, false))
            {
                Dialogs.showAlert(activity, R.string.title_error_info, R.string.snippet_053, new EmptyOnClickListener());
            }
        }
    }

    @Override
    public void onCriteriaChanged(String searchId, AbstractSearchCriteria criteria)
    {
    }

    @Override
    public boolean shouldAbort(String searchId)
    {
        return false;
    }

    @Override
    public void onSearchFinished(String searchId, boolean emptyResult)
    {
        // Clears the pending request so the next requestSearchAt can start a new search.
        activityState = -1;
        requestedIndex = -1;
    }

    @Override
    public void onSearchCancelled(String searchId)
    {
    }

    @Override
    public void onSearchRequested(Context context, String searchId)
    {
    }

    @Override
    public void onSearchSucceeded(String searchId, boolean emptyResult)
    {
        ListingDetailActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing())
        {
            // Reloads listings and the total count from the current criteria's results. Navigation
            // to the requested index happens only if the position matches the one saved at request
            // time.
            setCriteria(this.currentCriteria);
            int activityState = activity.getCurrentPosition();
            if (this.activityState == activityState)
            {
                activity.navigateToPosition(requestedIndex);
                this.activityState = -1;
            }
        }
    }
}
