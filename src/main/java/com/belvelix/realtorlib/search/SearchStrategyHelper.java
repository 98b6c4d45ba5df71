/*
 * Chooses and implements the search-type-specific behaviour that SearchResultsActivity hands off
 * to. createInstance maps the criteria's runtime class to one of four strategies, and each
 * strategy reads and changes the activity's fields directly through the shared sra reference.
 * SearchById supplies empty hooks and a hidden show-more button. SavedListings and
 * RecentlyViewedListings extend it to add a no-results message, entry removal, a Clear quick
 * action and re-sorting on resume. FormSearchCriteria redraws search outlines, wires map listeners
 * and handles both the map and the form cases of an empty result.
 */
package com.belvelix.realtorlib.search;

import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.Polygon;
import com.belvelix.realtorlib.view.PolygonCollection;
import com.belvelix.realtorlib.view.QuickAction;

class SearchStrategyHelper {
    SearchResultsActivity sra;

    SearchStrategyHelper(SearchResultsActivity sra) {
        this.sra = sra;
    }

    /**
     * Picks the strategy with instanceof checks. The form check uses the fully qualified name
     * because inside this class the simple name FormSearchCriteria means the nested strategy
     * class. Agent-suggested and requested-showing criteria share SearchById. Any other type, and
     * null (instanceof is false for null), ends in a RuntimeException.
     */
    static SearchResultsActivity.SearchStrategy createInstance(SearchCriteria searchCriteria, SearchResultsActivity sra) {
        final SearchResultsActivity.SearchStrategy searchStrategy;
        if (searchCriteria instanceof com.belvelix.realtorlib.search.FormSearchCriteria) {
            searchStrategy = new FormSearchCriteria(sra);
        }
        else if (searchCriteria instanceof SavedListingsSearchCriteria) {
            searchStrategy = new SavedListings(sra);
        }
        else if (searchCriteria instanceof RecentlyViewedSearchCriteria) {
            searchStrategy = new RecentlyViewedListings(sra);
        }
        else if (searchCriteria instanceof AgentSuggestedListingsSearchCriteria ||
                searchCriteria instanceof RequestedShowingListingsSearchCriteria) {
            searchStrategy = new SearchById(sra);
        }
        else {
            throw new RuntimeException("Fail to create SearchStrategy for " + searchCriteria);
        }
        return searchStrategy;
    }


    /**
     * Base strategy for id-list searches: every hook is empty or returns false, so subclasses
     * override only what differs.
     */
    static class SearchById extends SearchStrategyHelper implements SearchResultsActivity.SearchStrategy {
        SearchById(SearchResultsActivity sra) {
            super(sra);
        }

        @Override
        public void initializeViews() {
        }

        @Override
        public void gotNoResults() {
        }

        @Override
        public void afterDisplayResults() {
        }

        @Override
        public void initializeMap() {
        }

        @Override
        public void prepareForSearch() {
        }


        /**
         * The map show-more button is hidden regardless of the results.
         */
        @Override
        public void updateMapShowMoreButtonVisibility() {
            sra.mapShowMoreButton.setVisibility(View.GONE);
        }


        @Override
        public boolean addQuickActionItem(QuickAction quickAction, final ListingSummary summary) {
            return false;
        }

        @Override
        public boolean removeEntryOnUnsaveListing() {
            return false;
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }
    }


    static class SavedListings extends SearchById {
        SavedListings(SearchResultsActivity sra) {
            super(sra);
        }


        /**
         * Among the strategies here, only saved listings answer true.
         */
        @Override
        public boolean removeEntryOnUnsaveListing() {
            return true;
        }

        @Override
        public void gotNoResults() {
            // Work on the activity's views is skipped once it is destroyed; the other non-empty
            // gotNoResults methods here use the same guard.
            if (sra.mLifecycleHandler.getState() == ActivityLifecycle.State.DESTROYED) {
                return;
            }

            // Reveals the saved-listing message inside the shared no-results frame before
            // switching the display to that frame.
            sra.noResultsSuggestionFrame.findViewById(R.id.no_results_saved_listing).setVisibility(View.VISIBLE);
            sra.mDisplayManager.loadFrame(SearchResultsDisplayManager.SraFrame.NO_RESULTS);
        }


    }


    static class RecentlyViewedListings extends SearchById {
        /**
         * Store update time seen at initializeViews or at the last re-sort; onResume compares the
         * store against it.
         */
        private long lastRecentlyViewedUpdateTime;

        RecentlyViewedListings(SearchResultsActivity sra) {
            super(sra);
        }


        @Override
        public void initializeViews() {
            super.initializeViews();
            lastRecentlyViewedUpdateTime = RecentListingsStore.getLastUpdateTime();
        }

        @Override
        public boolean addQuickActionItem(final QuickAction quickAction, final ListingSummary summary) {
            // Only recently viewed listing supports Clear option (remove from recently viewed)
            QuickAction.Item delete = new QuickAction.Item();
            delete.setTitle(sra.getString(R.string.clear));
            delete.setIcon(sra.getResources().getDrawable(R.drawable.ic_delete));
            // On click the popup closes first; the result list and the toast change only when the
            // store reports that it removed the id.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quickAction.dismiss();
                    if (sra.mRecentListingsStore.remove(summary.getIdItem())) {
                        SearchResultsMultiSelect.PendingDelete.removeIdListingSummaryFromResult(summary, sra);
                        ViewUtil.makeIconToast(sra, R.string.successful_clear_recently_viewed_toast, R.drawable.icon_confirmation_messages).show();
                    }
                }
            });
            quickAction.addItem(delete);
            // Returns true, unlike the other strategies here, which add no item and return false.
            return true;
        }

        @Override
        public void onResume() {
            long updateTime = RecentListingsStore.getLastUpdateTime();
            // Re-sorts only when the store changed after the recorded time. For example, recorded
            // 100 and store now 150 re-sorts and records 150; a later resume with the store still
            // at 150 skips the sort.
            if (updateTime > lastRecentlyViewedUpdateTime) {
                lastRecentlyViewedUpdateTime = updateTime;
                SearchResults searchResults = sra.getSearchResults();
                sra.mSearch.getSearchCriteria().sortSummaries(searchResults);
            }
        }

        @Override
        public void gotNoResults() {
            if (sra.mLifecycleHandler.getState() == ActivityLifecycle.State.DESTROYED) {
                return;
            }
            sra.noResultsSuggestionFrame.findViewById(R.id.no_results_recently_viewed_listing).setVisibility(View.VISIBLE);
            sra.mDisplayManager.loadFrame(SearchResultsDisplayManager.SraFrame.NO_RESULTS);

        }


    }


    static class FormSearchCriteria extends SearchStrategyHelper implements SearchResultsActivity.SearchStrategy {
        FormSearchCriteria(SearchResultsActivity sra) {
            super(sra);
        }

        @Override
        public void initializeViews() {
        }

        /**
         * Rebuilds the map outline for the coming search. The collection is cleared, then a drawn
         * search gets one first sketch or polygon, and a non-drawn search leaves it empty; nothing
         * happens when the activity has no collection.
         */
        @Override
        public void prepareForSearch() {
            // Simply clear previous drawn polygon collection
            if (sra.mSearchPolygonCollection != null) {
                sra.mSearchPolygonCollection.clearPolygonList();

                // handle draw polygon or list of points
                LocationCriteria lc = getSearchCriteria().getLocationCriteria();
                if (lc.isDrawnSearch()) {
                    Polygon drawnPolygon = lc.getDrawnPolygon();
                    // With a non-empty drawn shape, a radius search stores it as a POINT sketch
                    // with the radius and no search polygon. A polygon search stores it with the
                    // search polygon and a null type, and a drawn search that is neither adds
                    // nothing. A null or empty drawn shape falls back to setFirstPolygon with the
                    // search polygon.
                    if (drawnPolygon != null && drawnPolygon.size() > 0) {
                        if (lc.isRadiusSearch()) {
                            // add radius circle
                            PolygonCollection.SketchData sketchData = new PolygonCollection.SketchData(drawnPolygon, lc.getRadius(), null, PolygonCollection.SketchData.Type.POINT);
                            sra.mSearchPolygonCollection.setFirstSketch(sketchData);

                        } else if (lc.isPolygonSearch()) {
                            // add drawn polygon outline
                            PolygonCollection.SketchData sketchData = new PolygonCollection.SketchData(drawnPolygon, lc.getRadius(), lc.getSearchPolygon(), null);
                            sra.mSearchPolygonCollection.setFirstSketch(sketchData);

                        }
                    } else {
                        // no drawn points, set the polygon as is
                        sra.mSearchPolygonCollection.setFirstPolygon(lc.getSearchPolygon());

                    }
                }
            }
        }

        @Override
        public void gotNoResults() {
            if (sra.mLifecycleHandler.getState() == ActivityLifecycle.State.DESTROYED) {
                return;
            }

            boolean displayNoResultFrame = true;

            // Map-based searches keep the map instead of the no-results frame: the map is redrawn
            // and, in SCOUT mode, the three average-stat fields show "--" so earlier figures are
            // not left on screen.
            if (sra.isMapBasedSearch()) {
                // for scout on map based search, don't display no result page
                displayNoResultFrame = false;
                sra.mMapView.invalidate();
                if (sra.mDisplayManager.getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT) {
                    sra.mScoutAvgPriceView.setText("--");
                    sra.mScoutAvgSqFtView.setText("--");
                    sra.mScoutPriceSqFtView.setText("--");
                }

            }

            if (displayNoResultFrame) {

                // display no result page for form based search
                sra.noResultsSuggestionFrame.findViewById(R.id.no_results_default).setVisibility(View.VISIBLE);
                sra.mDisplayManager.loadFrame(SearchResultsDisplayManager.SraFrame.NO_RESULTS);

                View.OnClickListener changeSearchHandler;
                // The change-your-search button toggles the menu drawer when the search came from
                // the menu; otherwise it opens the search dialog tagged as called from the
                // no-results screen. The handler is replaced on each call.
                if (sra.triggedByMenu) {
                    changeSearchHandler = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sra.mMenuDrawerController.toggle();
                        }
                    };

                } else {

                    changeSearchHandler = sra.mSrpDialogs.new ShowSearchDialog(SearchDialog.CallerUI.NO_RESULTS);
                }
                sra.noResultsSuggestionFrame.findViewById(R.id.change_your_search).setOnClickListener(changeSearchHandler);
            }
        }

        /**
         * Clears the menu flag once results are shown, so a later empty result routes the button
         * to the dialog unless the flag is set again.
         */
        @Override
        public void afterDisplayResults() {
            sra.triggedByMenu = false;
        }

        @Override
        public void initializeMap() {
            // On map changes, SCOUT mode searches the new position at once and hides the
            // search-this-area button, while other modes only show that button. The user location
            // is revalidated in both cases.
            final OnChange.Listener<LatLong> mapListener = new OnChange.Listener<LatLong>() {
                @Override
                public void onChange(LatLong latLong) {
                    if (sra.mDisplayManager.getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT) {
                        sra.setSearchThisAreaButtonVisibility(View.GONE);
                        sra.searchLatLong(latLong);
                    } else {
                        sra.setSearchThisAreaButtonVisibility(View.VISIBLE);
                    }
                    sra.myLocationController.validateUserLocation();
                }
            };

            // Location updates start a search only in SCOUT mode and are otherwise ignored here.
            final OnChange.Listener<LatLong> myLocationListener = new OnChange.Listener<LatLong>() {
                @Override
                public void onChange(LatLong t) {
                    if (sra.mDisplayManager.getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT) {
                        sra.setSearchThisAreaButtonVisibility(View.GONE);
                        sra.searchLatLong(t);
                    }

                }
            };

            sra.mGoogleMapHelper.addListener(mapListener);
            // Both listeners must already exist on the activity. If either is null, an
            // IllegalStateException stops map setup after mapListener has already been added.
            if (sra.mapZoomListingTrigger == null)
                throw new IllegalStateException("sra.mapSoldListingTrigger needs to be initailized before reaching here");
            else
                sra.mGoogleMapHelper.addListener(sra.mapZoomListingTrigger);
            if (sra.schoolController == null)
                throw new IllegalStateException("sra.schoolController needs to be initailized before reaching here");
            else
                sra.mGoogleMapHelper.addListener(sra.schoolController);
            sra.myLocationController.addListener(myLocationListener);

            sra.mSearchThisAreaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Switches the stored search map mode to NORMAL before searching the map
                    // centre.
                    sra.mSearch.setSearchMapMode(SearchResultsDisplayManager.MapMode.NORMAL);
                    sra.searchMapCenter();
                }
            });

        }

        @Override
        public void updateMapShowMoreButtonVisibility() {

            // Shown only when results are not hidden and the results report more; either condition
            // failing hides it.
            sra.mapShowMoreButton.setVisibility((!sra.mSearch.isResultHidden() && sra.getSearchResults().hasMore()) ? View.VISIBLE : View.GONE);
        }

        @Override
        public boolean addQuickActionItem(QuickAction quickAction, final ListingSummary summary) {
            // With form based criteria, there should be no need to support.  Left the stub here in case.
            return false;
        }

        @Override
        public boolean removeEntryOnUnsaveListing() {
            // for form based or by id criteria, no need to delete before adding to search result.
            return false;
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        /**
         * The cast relies on createInstance having paired this strategy with a form criteria; any
         * other criteria throws ClassCastException.
         */
        private com.belvelix.realtorlib.search.FormSearchCriteria getSearchCriteria() {
            return (com.belvelix.realtorlib.search.FormSearchCriteria) sra.mSearch.getSearchCriteria();
        }

    }


}
