/*
 * Starts listing detail updates one at a time and marks listings as viewed. Each summary update
 * queues its detail under a request number; the queue posts a run to the handler, which takes the
 * first item and starts its update, and no further item starts until onDetailReturn reopens the
 * queue. In crabwalk mode the viewed mark waits three seconds and onSwitchListing can cancel it
 * along with its still-queued detail; otherwise the listing is marked at once.
 */
package com.belvelix.realtorlib.listing;

import android.os.Handler;

import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.SearchCriteria;

import java.util.ArrayList;
import java.util.List;

class LdpDetailUpdater {
	ListingDetailActivity lda;
	
	RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();

	/**
	 * Bound to the looper of the thread that builds this object; queue runs and delayed viewed
	 * marks run there.
	 */
	Handler handler = new Handler();

    /**
     * Only the latest delayed mark is kept, and onSwitchListing cancels just that one.
     */
    private ViewedMarkerRunnable markerRunnable;
	
	LdpDetailUpdater(ListingDetailActivity lda){
		this.lda = lda;
		detailUpdateQueue = new DetailUpdateQueue();
	}
	
	DetailUpdateQueue detailUpdateQueue;
	private class DetailUpdateQueue {

		List<DetailItem> detailList = new ArrayList<DetailItem>();
		
		private int requestNumberCounter = 0;
		
        /**
         * True from the moment a run is posted until a run finds the list empty; while true, add
         * only appends.
         */
        boolean updating = false;
		
		public DetailUpdateQueue() {
		}
		
		int makeRequestNumber(){
			return requestNumberCounter++;
		}
		
		void add(int requestNumber, ListingDetail listingDetail, ListingSummary listingSummary){
			detailList.add(new DetailItem(requestNumber, listingDetail, listingSummary));
			update(false);
		}
		
		/**
		 * Removes the first queued item with that number; once its run has taken it, nothing
		 * happens.
		 */
		void remove(int requestNumber){
			for(int i = 0; i < detailList.size(); i++){
				DetailItem detail = detailList.get(i);
				if(detail.number == requestNumber){
					detailList.remove(i);
					break;
				}
			}
		}
		
		/**
		 * With items 0, 1 and 2 added in a row, only the first add posts a run, which starts item
		 * 0; each onDetailReturn then posts a run with resetUpdating, starting 1, then 2, and a
		 * fourth run finds the list empty and clears updating so the next add posts again.
		 */
		void update(boolean resetUpdating){
			if(resetUpdating || !updating){
	        	final ListingDetailActivity _lda = LdpDetailUpdater.this.lda;
	        	updating = true;
	        	LdpDetailUpdater.this.handler.post(new Runnable(){
					@Override
					public void run() {
				        try {
				        	// The detail update runs inside the activity's request controller
				        	// scope, and endControl in finally closes that scope even if the
				        	// update throws.
				        	RequestController.beginControl(_lda.mLifecycleHandler.getRequestController());
				        	if(detailList.size() > 0){
					        	DetailItem item = detailList.remove(0);
								if(_lda.isCurrentListingDetail(item.listingDetail)) _lda.playLoadingEffect(true);
								item.listingDetail.update(item.listingSummary);
				        	} else{
				        		updating = false;
				        	}
				        } finally {
				            RequestController.endControl();
				        } 
					}
	        	});
			}
		}
		
		private class DetailItem {
			DetailItem(int number, ListingDetail listingDetail, ListingSummary listingSummary) {
				this.number = number;
				this.listingDetail = listingDetail;
				this.listingSummary = listingSummary;
			}
			ListingDetail listingDetail;
			ListingSummary listingSummary;
			int number;
		}

	}

    private class ViewedMarkerRunnable implements Runnable {
        int requestNumber;
        private int index;

        ViewedMarkerRunnable(int index, int requestNumber) {
        	this.index = index;
        	this.requestNumber = requestNumber;
        }
        @Override
        public void run() {
        	markListingViewed(index);
        }
    }
	
    /* on summary updated, start loading detail. */
    void onSummaryUpdate(ListingSummary listingSummary, ListingDetail rawListing, boolean crabwalk, final int selectedIndex){
		int requestNumber = detailUpdateQueue.makeRequestNumber();
		detailUpdateQueue.add(requestNumber, rawListing, listingSummary);
    	
		/* begin timer to mark listing viewed */
    	if (crabwalk) {
            markerRunnable = new ViewedMarkerRunnable(selectedIndex, requestNumber);
            handler.postDelayed(markerRunnable, 3000L);
    	} else {
        	markListingViewed(listingSummary);
    	}
    }
   
    void onSwitchListing(){
        /* cancel marking listing viewed */
        if (markerRunnable != null) {
        	detailUpdateQueue.remove(markerRunnable.requestNumber);
            handler.removeCallbacks(markerRunnable);
            markerRunnable = null;
        }
    }
    
    // Continue with the next queued detail update.
    void onDetailReturn(){
        detailUpdateQueue.update(true);
    }

    void markListingViewed(ListingSummary listingSummary) {
        recentListingsStore.store(listingSummary);

        /*
         * When we mark a listing as viewed, we
         * also need to update the count in the
         * SavedSearch, if the listing matches a
         * saved search
         */ 
        SearchCriteria searchCriteria = lda.mLdpSearch.getSearchCriteria();
        // The viewed count of the active search goes up only when its criteria are among the saved
        // searches.
        if (searchCriteria != null && RecentSearches.getInstance().isCriteriaSaved(searchCriteria)) {
            RecentSearches.getInstance().increaseViewedItems(searchCriteria);
        }
    }

    /**
     * The summary is looked up by index when the delayed mark fires, not when it is scheduled.
     */
    void markListingViewed(int index) {
    	 markListingViewed(lda.mLdpSearch.getListingSummary(index));
    }
}
