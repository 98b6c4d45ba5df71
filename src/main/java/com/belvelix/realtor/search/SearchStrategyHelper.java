/*
 * Supplies the behaviour that SearchResultsActivity hands off to through its SearchStrategy
 * interface, one implementation per kind of search criteria. createInstance picks the
 * implementation from the runtime type of the criteria. Form searches get save-search controls,
 * drawn-polygon restore, scout-mode map listeners and refine and sort menu items. Searches by
 * listing id (saved and recently viewed listings) hide the save and map-toggle controls and offer
 * only sort, and recently viewed listings add clear-all and per-listing clear actions. Every
 * strategy keeps the activity reference and reads and changes its fields and views directly, so
 * for form searches initializeViews must run before the methods that use the views it looks up.
 */
package com.belvelix.realtor.search;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SignInDialog;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.QuickAction;

class SearchStrategyHelper {

    /**
     * The owning activity, shared by every subclass and by their anonymous listeners; all view and
     * store access goes through it.
     */
    SearchResultsActivity sra;

    SearchStrategyHelper(SearchResultsActivity sra) {
        this.sra = sra;
    }

    /**
     * Chooses the strategy from the runtime type of the criteria. The first test names the
     * criteria class by its full name because the nested strategy class FormSearchCriteria hides
     * that simple name here. Any other criteria type, and a null criteria (instanceof is false for
     * null), ends in the RuntimeException.
     */
    static SearchResultsActivity.SearchStrategy createInstance(SearchCriteria searchCriteria, SearchResultsActivity sra) {
        SearchResultsActivity.SearchStrategy s;
        if (searchCriteria instanceof com.belvelix.realtor.search.FormSearchCriteria) {
            s = new FormSearchCriteria(sra);
        } else if (searchCriteria instanceof SavedListingsSearchCriteria) {
            s = new SavedListings(sra);
        } else if (searchCriteria instanceof RecentlyViewedSearchCriteria) {
            s = new RecentlyViewedListings(sra);
        }
        else {
            throw new RuntimeException("Fail to create SearchStrategy for " + searchCriteria);
        }
        return s;
    }

    /**
     * Keeps the displayed results and the id list held by the criteria in step, then redraws
     * without leaving the current tab. The active criteria must be a SearchByIdSearchCriteria, or
     * the cast throws ClassCastException.
     */
    static void removeIdListingSummaryFromResult(ListingSummary summary,
            SearchResultsActivity sra) {
        sra.getSearchResults().remove(summary);
        SearchByIdSearchCriteria searchCriteria = (SearchByIdSearchCriteria) sra.search
                .getSearchCriteria();
        searchCriteria.remove(summary.getListingId());
        sra.displaySearchResults(AfterDisplaySearchResults.ZOOM_PAN_MAP,
                AfterDisplaySearchResults.STAY_ON_CURRENT_TAB);
        sra.updateViewsAfterResults();
    }

    /**
     * Strategy for form-based searches; its simple name matches the criteria class it works with,
     * which is why getSearchCriteria spells out the full name.
     */
    static class FormSearchCriteria extends SearchStrategyHelper implements SearchResultsActivity.SearchStrategy {

        /**
         * Views from the list footer (first three) and their twins in the no-results frame (next
         * three), which are always updated together so both places show the same save state.
         */
        private View saveThisSearchButton;

        private TextView savedSearchInfo;

        private View savedSearchHelp;

        private View noResultsSaveThisSearchButton;

        private TextView noResultsSavedSearchInfo;

        private View noResultsSavedSearchHelp;

        /**
         * Stays null until prepareOptionsMenu runs; updateOptionsMenu checks for that.
         */
        private MenuItem sortMenuItem;

        FormSearchCriteria(SearchResultsActivity sra) {
            super(sra);
        }

        @Override
        public void initializeViews(View footer) {
            saveThisSearchButton = footer.findViewById(R.id.save_search_button);
            savedSearchInfo = (TextView) footer.findViewById(R.id.saved_search_info);
            savedSearchHelp = footer.findViewById(R.id.saved_searches_are_added_message);
            noResultsSaveThisSearchButton = sra.noResultsSuggestionFrame
                    .findViewById(R.id.save_search_button);
            noResultsSavedSearchInfo = (TextView) sra.noResultsSuggestionFrame
                    .findViewById(R.id.saved_search_info);
            noResultsSavedSearchHelp = sra.noResultsSuggestionFrame
                    .findViewById(R.id.saved_searches_are_added_message);

            // A separate listener for each button, so each one disables and re-enables only the
            // button that was tapped.
            saveThisSearchButton.setOnClickListener(new SaveThisSearch());
            noResultsSaveThisSearchButton.setOnClickListener(new SaveThisSearch());
        }

        private class SaveThisSearch implements View.OnClickListener {

            @Override
            public void onClick(final View saveButton) {
                // Disabled at once so repeated taps cannot start a second save. It is re-enabled
                // when sign-in is cancelled or ends without a sign-in, or when the save request
                // completes.
                saveButton.setEnabled(false);
                // Signed-in users save straight away; otherwise the save goes through the sign-in
                // dialog, and every way the dialog can end without a sign-in re-enables the
                // button.
                if (!sra.currentUserStore.isSignedIn()) {
                    final SignInDialog signInDialog = RobustProvider
                            .get(sra.signInDialogProvider);
                    if (signInDialog != null) {
                        signInDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                saveButton.setEnabled(true);
                            }
                        });
                        signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
                                    @Override
                                    public void onSignInFinished() {
                                        // Checked again because the dialog can finish without
                                        // leaving the user signed in.
                                        if (sra.currentUserStore.isSignedIn()) {
                                            saveSearch(saveButton);
                                        } else {
                                            saveButton.setEnabled(true);
                                        }
                                    }

                                    @Override
                                    public void onSignInCancelled() {
                                        saveButton.setEnabled(true);
                                    }
                                });
                        signInDialog.show();
                    }
                } else {
                    saveSearch(saveButton);
                }
            }

            private void saveSearch(final View saveButton) {
                // ToastResponseCallbacks shows the success toast; the chained callbacks refresh
                // the views so the save button gives way to the saved-date text, choose which
                // error alert to show, and re-enable the tapped button once the request ends.
                sra.savedSearches.store(getSearchCriteria(), new ToastResponseCallbacks(sra,
                        R.string.successful_save_search_toast).andThenCall(
                        new ResponseCallbacks() {

                            @Override
                            public void onSuccess(ApiResponse responseObject) throws Exception {
                                updateViewsAfterResults();
                            }

                            @Override
                            public void onFailure(ApiResponse responseObject) {
                                // The server message "DuplicateSavedItemContent" gets its own
                                // alert; any other failure message gets the generic failed-save
                                // alert.
                                if (responseObject.getErrorMessage().equals(
                                        "DuplicateSavedItemContent")) {
                                    Dialogs.showModalAlert(sra, R.string.error,
                                            R.string.duplicate_save_search_toast,
                                            new EmptyOnClickListener());
                                } else {
                                    Dialogs.showModalAlert(sra, R.string.error,
                                            R.string.failed_save_search_toast,
                                            new EmptyOnClickListener());
                                }
                            }

                            @Override
                            public void onComplete() {
                                saveButton.setEnabled(true);
                            }
                        }));
            }
        }

        @Override
        public void updateViewsAfterResults() {
            // Swaps the save controls for the saved-date text when the current criteria is a saved
            // search. The info text is only rewritten in that case; otherwise it keeps its old
            // text but is hidden.
            boolean isSavedSearch = sra.search.getSearchCriteria().isSavedSearch();
            setSaveButtonVisibility(isSavedSearch);
            if (isSavedSearch) {
                String infoText = sra.getResources().getString(R.string.you_saved_this_search_on_date,
                        Dates.asDateString(getSearchCriteria().getSaveDate()));
                savedSearchInfo.setText(infoText);
                noResultsSavedSearchInfo.setText(infoText);
            }
        }

        private void setSaveButtonVisibility(boolean isSavedSearch) {
            // The save button and help text always share one visibility and the saved info the
            // opposite. For example, a saved search gives button GONE, help GONE, info VISIBLE,
            // and an unsaved one the reverse.
            int saveButtonVisibility = isSavedSearch ? View.GONE : View.VISIBLE;
            int savedInfoVisibility = isSavedSearch ? View.VISIBLE : View.GONE;
            saveThisSearchButton.setVisibility(saveButtonVisibility);
            savedSearchInfo.setVisibility(savedInfoVisibility);
            savedSearchHelp.setVisibility(saveButtonVisibility);
            noResultsSaveThisSearchButton.setVisibility(saveButtonVisibility);
            noResultsSavedSearchInfo.setVisibility(savedInfoVisibility);
            noResultsSavedSearchHelp.setVisibility(saveButtonVisibility);
        }

        @Override
        public void prepareForSearch() {
            // Clears any earlier drawing first, so a search that is not a drawn search never shows
            // a stale polygon.
            sra.drawingOverlay.eraseDrawing(sra.mapView, false);

            LocationCriteria locationCriteria = getSearchCriteria().getLocationCriteria();
            // For a drawn search the polygon and its latitude span are put back on the overlay;
            // the span is stored in E6 form, as GeoPoint coordinates are.
            if (locationCriteria.isDrawnSearch()) {
                sra.drawingOverlay.setDrawPolygon(locationCriteria.getDrawnPolygon());
                sra.drawingOverlay.setOriginalLatitudeSpan(MapUtil.toE6(locationCriteria
                        .getLatitudeSpan()));
            }
        }

        @Override
        public void gotNoResults() {
            // With the list tab showing, the tabs are swapped for the no-results suggestions and
            // the change-search button gets a fresh listener; on the map tab only a redraw is
            // needed.
            if (sra.listTab.isSelected()) {
                sra.findViewById(R.id.tabs).setVisibility(View.GONE);
                sra.findViewById(R.id.tab_content).setVisibility(View.GONE);
                sra.noResultsSuggestionFrame.setVisibility(View.VISIBLE);
                sra.noResultsSuggestionFrame.findViewById(R.id.change_your_search)
                        .setOnClickListener(sra.new ShowSearchDialog());
            } else {
                sra.mapView.invalidate();
            }

            // If we are in scout mode, clear all the scout numbers.
            if (sra.mapMode == SearchResultsActivity.MapMode.SCOUT) {
                sra.scoutAvgPriceView.setText("--");
                sra.scoutAvgSqFtView.setText("--");
                sra.scoutPriceSqFtView.setText("--");
            }
        }

        @Override
        public void initializeMap() {
            // In scout mode each map move runs a search at the new point, so the manual
            // search-this-area button is hidden; in other modes the button is shown so the user
            // can search the new area. The user's location is checked again after every change.
            OnChange.Listener<GeoPoint> mapListener = new OnChange.Listener<GeoPoint>() {
                @Override
                public void onChange(GeoPoint t) {
                    if (sra.mapMode == SearchResultsActivity.MapMode.SCOUT) {
                        sra.setSearchThisAreaButtonVisibility(View.GONE);
                        sra.searchGeoPoint(t);
                    } else {
                        sra.setSearchThisAreaButtonVisibility(View.VISIBLE);
                    }

                    sra.myLocationController.validateUserLocation();
                }
            };
            // Location updates only trigger a search in scout mode; in other modes they are
            // ignored here.
            OnChange.Listener<GeoPoint> myLocationListener = new OnChange.Listener<GeoPoint>() {
                @Override
                public void onChange(GeoPoint t) {
                    if (sra.mapMode == SearchResultsActivity.MapMode.SCOUT) {
                        sra.setSearchThisAreaButtonVisibility(View.GONE);
                        sra.searchGeoPoint(t);
                    }
                }
            };

            // Add the listeners to the map view and the location controller.
            sra.mapView.addListener(mapListener);
            sra.myLocationController.addListener(myLocationListener);

            // Add the onclick listener for the search this area button
            sra.searchThisAreaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sra.searchMapCenter();
                }
            });
        }

        @Override
        public boolean hasSecondaryHeader() {
            // Searches by MLS id have no secondary header; every other search method has one.
            return getSearchCriteria().getSearchMethod() != SearchMethod.MLSID;
        }

        @Override
        public void updateViewsForLoading() {
            // Hide the save button and the save search helper text.
            saveThisSearchButton.setVisibility(View.INVISIBLE);
            // INVISIBLE on the button and help keeps their space in the footer while loading,
            // while the info line is removed. The no-results copies are not touched here.
            savedSearchInfo.setVisibility(View.GONE);
            savedSearchHelp.setVisibility(View.INVISIBLE);
        }

        @Override
        public void updateMapShowMoreButtonVisibility() {
            // The map's show-more button follows whether the result set reports more pages.
            sra.mapShowMoreButton.setVisibility(sra.getSearchResults().hasMore() ? View.VISIBLE
                    : View.GONE);
        }

        @Override
        public void prepareOptionsMenu(Menu menu) {
            SearchResultsOptionsMenuBuilder.addMenuItem(menu, sra.getString(R.string.refine),
                    R.drawable.ic_menu_refine, new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            sra.startSearchDialog();
                            return true;
                        }
                    });
            sortMenuItem = SearchResultsOptionsMenuBuilder.addMenuItem(menu,
                    sra.getString(R.string.sort), R.drawable.ic_menu_sort,
                    new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            sra.startSortDialog();
                            return true;
                        }
                    });
            // Sorting 0 or 1 result changes nothing, so the item starts disabled; for example
            // total 1 gives disabled and total 2 gives enabled. updateOptionsMenu applies the same
            // rule later.
            if (sra.getSearchResults().getTotal() <= 1) {
                sortMenuItem.setEnabled(false);
            }
        }

        @Override
        public void updateOptionsMenu() {
            // The menu may not have been prepared yet, in which case there is no item to update.
            if (sortMenuItem != null) {
                sortMenuItem.setEnabled(sra.getSearchResults().getTotal() > 1);
            }
        }

        @Override
        public boolean addQuickActionItem(QuickAction quickAction, ListingSummary summary) {
            // Form searches add no quick-action item, so false is returned.
            return false;
        }

        @Override
        public boolean removeEntryOnUnsaveListing() {
            // indicate that we should not hide/disappear listing if it was
            // removed from saved
            // listing
            return false;
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        /**
         * The full name picks the criteria class, not this nested strategy. The active criteria
         * must be of that type, or the cast throws ClassCastException.
         */
        private com.belvelix.realtor.search.FormSearchCriteria getSearchCriteria() {
            return ((com.belvelix.realtor.search.FormSearchCriteria) sra.search.getSearchCriteria());
        }
    }

    /**
     * Shared base for searches that list fixed listing ids: the save-search controls and map
     * toggles are hidden and most lifecycle hooks do nothing.
     */
    abstract static class SearchById extends SearchStrategyHelper implements
            SearchResultsActivity.SearchStrategy {

        private MenuItem sortMenuItem;

        SearchById(SearchResultsActivity sra) {
            super(sra);
        }

        @Override
        public void initializeViews(View footer) {
            // Only the footer's save button and saved info are hidden, plus the activity's map
            // toggle buttons; these searches cannot be saved.
            footer.findViewById(R.id.save_search_button).setVisibility(View.GONE);
            footer.findViewById(R.id.saved_search_info).setVisibility(View.GONE);
            sra.findViewById(R.id.map_toggle_buttons).setVisibility(View.GONE);
        }

        @Override
        public void updateViewsAfterResults() {
            // nothing to do
        }

        @Override
        public void gotNoResults() {
            // nothing to do
        }

        @Override
        public void initializeMap() {
            // nothing to do
        }

        @Override
        public void updateViewsForLoading() {
            // nothing to do
        }

        @Override
        public void prepareForSearch() {
            // nothing to do
        }

        @Override
        public void updateMapShowMoreButtonVisibility() {
            // never show more button for these search criteria
            sra.mapShowMoreButton.setVisibility(View.GONE);
        }

        @Override
        public void prepareOptionsMenu(Menu menu) {
            // Sort is the only menu item added here; it follows the same rule as form searches,
            // enabled only for more than one result.
            sortMenuItem = SearchResultsOptionsMenuBuilder.addMenuItem(menu,
                    sra.getString(R.string.sort), R.drawable.ic_menu_sort,
                    new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            sra.startSortDialog();
                            return true;
                        }
                    });
            if (sra.getSearchResults().getTotal() <= 1) {
                sortMenuItem.setEnabled(false);
            }
        }

        @Override
        public void updateOptionsMenu() {
            if (sortMenuItem != null) {
                sortMenuItem.setEnabled(sra.getSearchResults().getTotal() > 1);
            }
        }
    }

    /**
     * Listings the user has saved; removeEntryOnUnsaveListing returns true so an unsaved listing
     * drops out of this list.
     */
    static class SavedListings extends SearchById {

        SavedListings(SearchResultsActivity sra) {
            super(sra);
        }

        @Override
        public boolean hasSecondaryHeader() {
            return false;
        }

        @Override
        public boolean addQuickActionItem(QuickAction quickAction, ListingSummary summary) {
            return false;
        }

        @Override
        public boolean removeEntryOnUnsaveListing() {
            // indicate that we should hide/disappear listing if it was removed from
            // saved listing
            return true;
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }
    }

    /**
     * Recently viewed listings; it records when the store last changed so results can be sorted
     * again on resume, and it adds clear-all and per-listing clear actions.
     */
    static class RecentlyViewedListings extends SearchById {

        private MenuItem clearAllMenuItem;

        /**
         * Store update time seen last; set in initializeViews and moved forward in onResume.
         */
        private long lastRecentlyViewedUpdateTime;

        RecentlyViewedListings(SearchResultsActivity sra) {
            super(sra);
        }

        @Override
        public void initializeViews(View footer) {
            super.initializeViews(footer);
            // Baseline for the check in onResume.
            lastRecentlyViewedUpdateTime = sra.recentListingsStore.getLastUpdateTime();
        }

        @Override
        public boolean hasSecondaryHeader() {
            return false;
        }

        @Override
        public void prepareOptionsMenu(Menu menu) {
            // The base class adds the sort item first, so clear-all comes after it in the menu.
            super.prepareOptionsMenu(menu);
            clearAllMenuItem = SearchResultsOptionsMenuBuilder.addMenuItem(menu,
                    sra.getString(R.string.clear_all), R.drawable.ic_menu_clearall,
                    new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Empties the store, then removes each shown id from the criteria,
                            // then clears the results, redraws, and finally clears the map pins
                            // and redraws the map.
                            sra.recentListingsStore.removeAll();
                            SearchByIdSearchCriteria sc = ((SearchByIdSearchCriteria) sra.search
                                    .getSearchCriteria());
                            // Must run before clear(), since it reads the ids from the results
                            // being removed.
                            for (ListingSummary summary : sra.getSearchResults()) {
                                sc.remove(summary.getListingId());
                            }
                            sra.getSearchResults().clear();
                            sra.displaySearchResults(AfterDisplaySearchResults.ZOOM_PAN_MAP,
                                    AfterDisplaySearchResults.STAY_ON_CURRENT_TAB);
                            sra.updateViewsAfterResults();
                            sra.pinsOverlay.clearListings();
                            sra.mapView.invalidate();
                            ViewUtil.makeIconToast(sra,
                                    R.string.successful_clear_all_recently_viewed_toast,
                                    R.drawable.icon_confirmation_messages).show();
                            return true;
                        }
                    });
            // Clear-all starts disabled when the store is already empty; updateOptionsMenu
            // re-checks it later.
            if (sra.recentListingsStore.getCount() <= 0) {
                clearAllMenuItem.setEnabled(false);
            }
        }

        @Override
        public void updateOptionsMenu() {
            super.updateOptionsMenu();
            if (clearAllMenuItem != null) {
                clearAllMenuItem.setEnabled(sra.recentListingsStore.getCount() > 0);
            }
        }

        @Override
        public boolean addQuickActionItem(final QuickAction quickAction,
                final ListingSummary summary) {
            // Adds a per-listing clear item and returns true to report that an item was added.
            QuickAction.Item item = new QuickAction.Item();
            item.setTitle(sra.getString(R.string.clear));
            item.setIcon(sra.getResources().getDrawable(R.drawable.ic_delete));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first; the listing leaves the results, and the toast
                    // shows, only when the store reports it removed the id.
                    quickAction.dismiss();
                    if (sra.recentListingsStore.remove(summary.getListingId())) {
                        removeIdListingSummaryFromResult(summary, sra);
                        ViewUtil.makeIconToast(sra,
                                R.string.successful_clear_recently_viewed_toast,
                                R.drawable.icon_confirmation_messages).show();
                    }
                }
            });
            quickAction.addItem(item);
            return true;
        }

        @Override
        public boolean removeEntryOnUnsaveListing() {
            // indicate that we should not hide/disappear listing if it was removed
            // from saved listing
            return false;
        }

        @Override
        public void onResume() {
            // re-sort if the recently viewed store changed since the last check
            long updateTime = sra.recentListingsStore.getLastUpdateTime();
            // Strictly newer time only: with a baseline of 1000 and a store time of 1500 the
            // results are sorted again and the baseline becomes 1500; a second resume at 1500 does
            // nothing.
            if (updateTime > lastRecentlyViewedUpdateTime) {
                lastRecentlyViewedUpdateTime = updateTime;
                sra.search.getSearchCriteria().sortSummaries(sra.getSearchResults());
            }
        }

        @Override
        public void onPause() {
        }
    }
}
