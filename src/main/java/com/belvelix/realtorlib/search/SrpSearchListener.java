/*
 * Relays the stages of a search run to a SearchResultsActivity. Before a search it resets the
 * list, map markers, toolbar and header. As callbacks arrive it shows results, errors or location
 * dialogs, and afterwards it restores the views. The activity is held through a WeakReference, and
 * every callback first checks that it still exists and is not hidden, doing nothing otherwise. The
 * gotResult flag is cleared in onAboutToRunAnotherSearch, set in onSearchResults, and read by
 * afterReverseGeocode and afterSearch to tell a search that produced results from one that did
 * not; the activity's mIsSearching flag is set in beforeSearch and cleared in afterSearch.
 */
package com.belvelix.realtorlib.search;

import android.os.Handler;
import android.os.Looper;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.ViewUtil;

import java.lang.ref.WeakReference;

class SrpSearchListener implements Search.SearchListener {

    /**
     * Post-display steps handed unchanged to displaySearchResults on every result callback; the
     * one-argument constructor fills it with four defaults.
     */
    AfterDisplaySearchResults[] afterDisplayResults;
    private boolean gotResult;
    /**
     * When false, shouldSaveAsRecent always returns false; it changes only through
     * setSaveAsRecentAllowed.
     */
    private boolean mSaveAsRecentAllowed = true;
    private final WeakReference<SearchResultsActivity> sra;

    SrpSearchListener(final SearchResultsActivity sra, AfterDisplaySearchResults... afterDisplayResults) {
        this.afterDisplayResults = afterDisplayResults;
        this.sra = new WeakReference<SearchResultsActivity>(sra);
    }

    /**
     * Supplies the four default steps in the order listed, which is the order passed on to
     * displaySearchResults.
     */
    SrpSearchListener(final SearchResultsActivity sra) {
        this(sra, AfterDisplaySearchResults.ZOOM_PAN_MAP, AfterDisplaySearchResults.SHOW_MAP_TAB_FOR_DRAWN_SEARCHES,
                AfterDisplaySearchResults.DEFAULT_TO_DRAW_MODE, AfterDisplaySearchResults.DEFAULT_TO_SCOUT_MODE);
    }

    @Override
    public void onCannotGetLocation() {
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            activity.showCannotGetLocationDialog();
        }
    }

    @Override
    public void onInvalidCountryCode() {
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            BigErrorDialog dialog = new BigErrorDialog(activity);
            // Hands the dialog a ShowSearchDialog built on the activity's mSrpDialogs with the
            // NO_RESULTS caller, together with four string resources.
            dialog.show(activity.mSrpDialogs.new ShowSearchDialog(SearchDialog.CallerUI.NO_RESULTS),
                    R.string.location,
                    R.string.out_of_area,
                    R.string.out_of_area_detail,
                    R.string.enter_location);
        }

    }

    @Override
    public void onAboutToRunAnotherSearch(SearchCriteria searchCriteria) {
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            // Refreshes the list adapter before the map and views are reset for the new search.
            activity.mListingsAdapter.notifyDataSetChanged();

            activity.preLoadMapCenter(searchCriteria);

            //clear the old markers
            if (activity.mListingMarkerCollection != null) {
                activity.mListingMarkerCollection.clearListings();
            }
            activity.strategy.prepareForSearch();

            activity.updateViewsForLoading(true);
            activity.toolbar.updateBeforeSearch();
            // Cleared here so a result from the previous search does not count for this one;
            // onSearchResults sets it again.
            gotResult = false;

            // Passes -1 as the count, the same value afterReverseGeocode uses while gotResult is
            // false.
            activity.setHeaderText(searchCriteria.getFormattedResultDescription(-1));
        }
    }

    @Override
    public void afterReverseGeocode() {
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            // Example: with gotResult true and a search total of 42, the header is built from 42;
            // before any result arrives it is built from -1, as in onAboutToRunAnotherSearch.
            if (gotResult) {
                final int numResults = activity.mSearch.getSearchResults()
                        .getSearchTotal();
                activity.setHeaderText(activity.mSearch.getSearchCriteria()
                        .getFormattedResultDescription(numResults));
            } else {
                activity.setHeaderText(activity.mSearch.getSearchCriteria()
                        .getFormattedResultDescription(-1));
            }
        }
    }

    @Override
    public void beforeSearch(boolean isNew) {
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            // Read by afterSearch to decide whether a pending location search runs instead of the
            // normal post-search update.
            activity.mIsSearching = true;

            // Both load-more triggers are turned off while the search runs, so neither the list
            // nor the photo view starts loading another page meanwhile.
            activity.loadMoreTriggerForList.setTriggerEnabled(false);
            activity.loadMoreTriggerForPhoto.setTriggerEnabled(false);
            activity.mDisplayManager.initFrameBeforeSearch(isNew);
        }
    }

    @Override
    public void onSearchResults(boolean isNew) {
        // Set before the activity check, so the flag records that results arrived even when the
        // activity is gone or hidden.
        gotResult = true;
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            // Display type and default map mode are read before displaySearchResults runs, so the
            // tooltip decision uses the state from before the results were shown.
            boolean inSRPList = (activity.mDisplayManager.getDisplayType() == SearchResultsDisplayManager.DisplayType.LIST);

            SearchResultsDisplayManager.MapMode defaultStartMode = activity.mDisplayManager.getDefaultStartMapMode();

            boolean notScoutOrDraw = (defaultStartMode != SearchResultsDisplayManager.MapMode.SCOUT && defaultStartMode != SearchResultsDisplayManager.MapMode.DRAW);

            activity.displaySearchResults(afterDisplayResults);

            // The schools tooltip appears only outside the list display and when the default start
            // mode is neither scout nor draw.
            if (!inSRPList && notScoutOrDraw) {
                activity.showSchoolsToolTipForFirstTimeUser();
            }

            // Only a new search with at least one result resets scrolling; posting to the list
            // view defers the selection until the view processes its queued work.
            if (isNew && activity.mSearch.getSearchResults().getSearchTotal() > 0) {
                // scroll both to the top on a new search
                activity.searchListingsView.post(new Runnable() {

                    @Override
                    public void run() {
                        activity.searchListingsView.setSelection(0);
                        activity.searchListingsPhotoTabView.setSelection(0);
                    }
                });
            }

            activity.trackSrpLoadEvent();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            // When showApiResponseErrorAlert returns false, a generic search-error alert with a
            // no-op click listener is shown instead.
            if (!ViewUtil.showApiResponseErrorAlert(activity, response, false)) {
                Dialogs.showModalAlert(activity,
                        R.string.search_error_title,
                        R.string.search_error_message,
                        new EmptyOnClickListener());
            }
        }
    }

    @Override
    public void afterSearch(boolean isNew) {
        SearchResultsActivity activity = sra.get();
        if (activity != null && !ActivityLifecycle.isHidden(activity, true)) {
            // A pending location search takes over only while mIsSearching is still true; the
            // frame reset and view update in the else branch are then skipped.
            if (activity.mIsSearching && activity.mPendingSearchLatLong != null) {
                // a location search is pending: run it on the main thread
                final SearchResultsActivity finalActivity = activity;
                // Posting to the main looper runs the pending search after the current callback
                // returns rather than inside it.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finalActivity.mIsSearching = false;
                        LatLong point = finalActivity.mPendingSearchLatLong;
                        if (point != null) {
                            // The pending point is cleared before searchLatLong so the same point
                            // is not searched twice; the null check covers it having been cleared
                            // before the runnable ran.
                            finalActivity.mPendingSearchLatLong = null;
                            finalActivity.searchLatLong(point);
                        }
                    }
                });
            } else {
                activity.mDisplayManager.initFrameAfterSearch();

                activity.mIsSearching = false;
                SearchCriteria sc = activity.mSearch.getSearchCriteria();
                // After a geo search on form criteria the geo flag is turned off, so the stored
                // criteria no longer report a geo search.
                if (sc.isGeoSearch() && (sc instanceof FormSearchCriteria)) {
                    ((FormSearchCriteria) sc).setGeoSearch(false);
                }
                // Passes true when no onSearchResults call arrived since the last reset, for
                // example after a failure.
                activity.updateViewsAfterResults(!gotResult);
            }
        }
    }

    @Override
    public boolean shouldSaveAsRecent() {
        SearchResultsActivity activity = sra.get();
        // Returns false when the activity is gone or hidden, when saving has been disallowed, or
        // when the map is in scout mode.
        return activity != null && !ActivityLifecycle.isHidden(activity, true)
                && mSaveAsRecentAllowed && activity.mDisplayManager.getMapMode() != SearchResultsDisplayManager.MapMode.SCOUT;
    }

    void setSaveAsRecentAllowed(boolean mSaveAsRecentAllowed) {
        this.mSaveAsRecentAllowed = mSaveAsRecentAllowed;
    }

}
