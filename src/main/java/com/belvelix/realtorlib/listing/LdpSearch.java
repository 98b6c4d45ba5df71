/*
 * Holds the list of listing summaries the detail screen pages through, and grows it with append
 * searches. A caller parks a search or a plain list in static slots with storeSearch and passes on
 * the returned ticket; retrieveSearch later loads that data into an instance once. appendSearch
 * starts a paged request, and the SearchListener callbacks then reload the list from the search
 * and switch to the pending index only if the selected listing has not changed. afterSearch clears
 * the pending state.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchService;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

class LdpSearch implements Search.SearchListener {
	
	ListingDetailActivity mLda;

	// used by Ldp as summary list pagination data structure 
	List<ListingSummary> mSummaryList;
	Search mSearch;
	SearchService mSearchService;
	int mTotalCount;
	/**
	 * Index the user scrolled to that triggered the in-flight append; -1 means no request is
	 * pending.
	 */
	int mPendingIndex = -1;
	/**
	 * Selected listing index when the append began; results or errors only act on the screen if it
	 * is unchanged.
	 */
	int mReferenceIndex = -1;
	
	static private List<ListingSummary> gStoredSummaryList = null; 
	static private Search gStoredSearch = null;
	/**
	 * Incremented before use, so the first ticket issued is "2"; each store replaces the previous
	 * data and invalidates the older ticket.
	 */
	static private int gStorageTicketGenerator = 1;
	static private String gStorageTicket;
	
	LdpSearch(ListingDetailActivity lda) {
		mLda = lda;
	}

	// Stores search data and returns a ticket to retrieve it with
	static synchronized String storeSearch(Search search, List<ListingSummary> summaryList) {
		gStoredSearch = search;
		gStoredSummaryList = summaryList;
		gStorageTicket = ""+(++gStorageTicketGenerator);		
		return gStorageTicket;
	}

	
	static synchronized void retrieveSearch(String ticket, LdpSearch searchHelper) {
		if (ticket == null || !ticket.equals(gStorageTicket)) {
			// stored data is only handed over for the current ticket, and only once.
			return;
		}
		
		// A stored search wins over a stored list, because only a search allows later appends.
		if (gStoredSearch != null) {
			searchHelper.init(gStoredSearch);
		} else if (gStoredSummaryList != null) {
			searchHelper.init(gStoredSummaryList);
		}
		
		// Slots and ticket are cleared after a hand-over, so a second call with the same ticket
		// does nothing.
		gStoredSearch = null;
		gStoredSummaryList = null;
		gStorageTicket = null;
	}

	int getIndex(ListingSummary listingSummary) {
		int index;
		if (mSummaryList != null) {
			// Looks for the summary by its id item; leaving the loop without a break sets index to
			// the list size.
			for (index = 0; index < mSummaryList.size(); ++index) {
				ListingSummary summary = mSummaryList.get(index);
				if (summary.getIdItem().equals(listingSummary.getIdItem())) {
					break;
				}
			}
			
			// invalidate reusable summary
			if (index >= mSummaryList.size()) {
				// A summary missing from the list means the stored pagination no longer applies,
				// so the search is dropped and a one-item list is built below.
				mSummaryList = null;
				mSearch = null;
				mTotalCount = 0;
			}
		} else {
			index = 0;
		}
		
		// create summary if not available
		if (mSummaryList == null) {
			index = 0;
			mSummaryList = new ArrayList<ListingSummary>();
			mSummaryList.add(listingSummary);
			mTotalCount = 1;
		}
		
		return index;
	}
	
	ListingSummary getListingSummary(int index) {
		return mSummaryList.get(index);
	}
	
	void init(Search search) {
		mSearch = search;
		mSummaryList = search.getSearchResults();
		// The total comes from the search, so it can exceed the number of summaries loaded so far.
		mTotalCount = search.getSearchResults().getSearchTotal();
		cloneSummaryList();
	}

	void init(List<ListingSummary> summaryList) {
		mSearch = null;
		mSummaryList = summaryList;
		mTotalCount = summaryList.size();
		cloneSummaryList();
	}
	
	int appendSearch(int pendingIndex) {
		int id;

 		// Returns -1 when nothing can be appended, or the pending index when a request is running
 		// or was just started.
 		if (mSearch == null) {
			// search data not available
			id = -1;
			
		} else if (mPendingIndex != -1) {
			// another search request is pending, safeguard fast scrollstop.
			id = mPendingIndex;

		} else if (mSearch.getSearchResults().size() >= 300) {
			// exceeded the maximum number of listings allowed
            Dialogs.showModalAlert(mLda, R.string.too_many_items_title, R.string.too_many_items,
				new EmptyOnClickListener());
			id = -1;
		} else {
			// dispatch search again
			if (mSearchService == null) {
				// initialize on-demand search service
				mSearchService = new SearchService();
				mSearchService.setRequestController(mLda.mLifecycleHandler.getRequestController());
			}

			mPendingIndex = pendingIndex;
			mReferenceIndex = mLda.mSelectedListingIndex;
			mSearchService.runAppend(mSearch, this);
			id = mPendingIndex;
		}
		
		return id;
	}
	
	boolean shouldAppendSearch(int index) {
		// True for an index past the last loaded summary, meaning the next page must be fetched
		// first.
		return index > mSummaryList.size() - 1;
	}
	
	SearchCriteria getSearchCriteria() {
		return mSearch != null	? mSearch.getSearchCriteria() : null;
	}

	// clones summary list for search result substitution.
	private void cloneSummaryList() {
		List<ListingSummary> tempList = new ArrayList<ListingSummary>();
		tempList.addAll(mSummaryList);
		// Working on a copy lets this class replace entries without changing the list owned by the
		// search.
		mSummaryList = tempList;
	}
	
	int getTotalCount() {
		return mTotalCount;
	}

	public boolean hasRentalInSummaryList() {
		boolean hasRental = false;
		for (ListingSummary listingSummary : mSummaryList) {
			if (listingSummary.hasProperty()) {
				hasRental = true;
				break;
			}
		}
		return hasRental;
	}

	//
	//	SearchListener interface
	//
	@Override
	public void onCannotGetLocation() {
	}

    @Override
    public void onInvalidCountryCode() {
    }

    @Override
	public void onAboutToRunAnotherSearch(SearchCriteria criteria) {
	}

	@Override
	public void afterReverseGeocode() {
	}

	@Override
	public void beforeSearch(boolean isLocationSearch) {
		mLda.playLoadingEffect(true);
	}

	@Override
	public void onSearchResults(boolean noLocatedArea) {
		// always append result, unless activity no longer in focus
		if (!ActivityLifecycle.isHidden(mLda, true)) {
			// Reloads from the search so the list includes the appended page.
			init(mSearch);
			
			// only substitute if reference is unchanged
			if (mReferenceIndex == mLda.mSelectedListingIndex) {
				// Only moves to the pending listing if the user has not selected a different one
				// while the request ran.
				mLda.mSelectedListingIndex = mLda.switchListing(mPendingIndex);
				mReferenceIndex = -1;
			}
		}
	}
	
	@Override
	public boolean shouldSaveAsRecent() {
		return false;
	}

	@Override
	public void onFailure(ApiResponse response) {
		if (!ActivityLifecycle.isHidden(mLda, true) && mReferenceIndex == mLda.mSelectedListingIndex) {
			mLda.playLoadingEffect(false);
			if (!ViewUtil.showApiResponseErrorAlert(mLda, response, false)) {
				Dialogs.showModalAlert(mLda,R.string.search_error_title, R.string.search_error_message,
					new EmptyOnClickListener());
			}
		}
	}

	@Override
	public void afterSearch(boolean noLocatedArea) {
		// Clearing both lets the next appendSearch dispatch a new request.
		mReferenceIndex = -1;
		mPendingIndex = -1;
	}

}
