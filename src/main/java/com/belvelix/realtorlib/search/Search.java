/*
 * Base class for one search run. It holds the result set, a map mode, a listener and a flag that
 * hides results, while subclasses supply the criteria. DialogLauncherImpl opens a search dialog
 * from an activity, either for a new search or to refine existing criteria. SearchListener
 * receives events during the search, and DefaultSearchListener gives empty defaults to override
 * selectively. The notify methods forward straight to the listener, so setSearchListener must be
 * called before any of them.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.util.RealtorActivity;

@SuppressLint("FieldGetter")
public abstract class Search {

    public static final int MAX_ITEMS_DISPLAY = 300;

    /**
     * Adds a device-button entry point and public launch overloads beyond the two methods the
     * interface declares.
     */
    public static class DialogLauncherImpl implements DialogLauncher {
        private RealtorActivity rdcActivity;

        public DialogLauncherImpl(RealtorActivity rdcActivity) {
            this.rdcActivity = rdcActivity;
        }

        public boolean onActionBarSearch() {
            return launch(SearchDialog.CallerUI.ACTION_BAR);
        }

        public boolean onOptionMenuSearch() {
            return launch(SearchDialog.CallerUI.MENU_ITEM);
        }

        public boolean onDeviceButtonSearch() {
            return launch(SearchDialog.CallerUI.DEVICE_BUTTON);
        }

        public boolean launch(SearchDialog.CallerUI callerUI) {
            return launch(callerUI, null, null);
        }

        /**
         * A null oldCriteria opens the dialog for a new search and ignores refineSearchListener;
         * otherwise the old criteria and listener are passed on for refinement. It always returns
         * true, reporting the request as handled.
         */
        public boolean launch(SearchDialog.CallerUI callerUI, SearchCriteria oldCriteria, SearchDialogListener refineSearchListener) {
            SearchDialog dialog = new SearchDialog(rdcActivity.getActivity());
            if (oldCriteria == null) {
                dialog.showForNewSearch(rdcActivity, callerUI);
            } else {
                dialog.showForAllSearch(rdcActivity, callerUI, oldCriteria, refineSearchListener);
            }
            return true;
        }
    };

    /** Used to process different occasions in the search query */
    public static interface SearchListener {
        void afterReverseGeocode();

        void afterSearch(boolean showActivity);

        boolean shouldSaveAsRecent();

        void beforeSearch(boolean showProgressIndicator);

        void onAboutToRunAnotherSearch(SearchCriteria searchCriteria);

        void onSearchResults(boolean showActivity);

        void onFailure(ApiResponse apiResponse);

        void onCannotGetLocation();

        void onInvalidCountryCode();

    }

    /**
     * Default provide a means to override selected methods in SearchListener interface
     */
    public static class DefaultSearchListener implements SearchListener {
        public void afterReverseGeocode() {
        }

        public void afterSearch(boolean showActivity) {
        }

        public void beforeSearch(boolean showProgressIndicator) {
        }

        public void onSearchResults(boolean showActivity) {
        }

        public void onFailure(ApiResponse apiResponse) {
        }

        /**
         * This is the only default that is not empty: searches are saved as recent unless a
         * subclass returns false.
         */
        public boolean shouldSaveAsRecent() {
            return true;
        }

        public void onCannotGetLocation() {
        }

        public void onInvalidCountryCode() {

        }

        public void onAboutToRunAnotherSearch(SearchCriteria searchCriteria) {
        }
    }

    public static interface DialogLauncher {
        boolean onActionBarSearch();

        boolean onOptionMenuSearch();
    }

    private SearchListener mSearchListener;

    /**
     * The field is volatile so a mode set on one thread is seen by reads on another.
     */
    private volatile SearchResultsDisplayManager.MapMode mMapMode;

    private SearchResults mSearchResults;

    /**
     * The field starts false, so results are shown until setResultHidden(true) is called.
     */
    private boolean mResultHidden;

    public Search(SearchResults searchResults, SearchResultsDisplayManager.MapMode searchMapMode) {
        mSearchResults = searchResults;
        mMapMode = searchMapMode;
    }

    public void setSearchListener(SearchListener searchListener) {
        this.mSearchListener = searchListener;
    }

    public SearchListener getSearchListener() {
        return mSearchListener;
    }

    public SearchResultsDisplayManager.MapMode getSearchMapMode() {
        return mMapMode;
    }

    public void setSearchMapMode(SearchResultsDisplayManager.MapMode mapMode) {
        mMapMode = mapMode;
    }

    /**
     * A missing listener makes this and the other notify methods throw NullPointerException.
     */
    void notifyCannotGetLocation() {
        getSearchListener().onCannotGetLocation();
    }

    public void notifyInvalidCountryCode() {
        getSearchListener().onInvalidCountryCode();
    }

    public void notifyAboutToRunAnotherSearch() {
        // The subclass's current criteria are passed along, so getSearchCriteria must already
        // return the criteria about to be replaced.
        getSearchListener().onAboutToRunAnotherSearch(getSearchCriteria());
    }

    public void notifyAfterReverseGeocode() {
        getSearchListener().afterReverseGeocode();
    }

    public abstract SearchCriteria getSearchCriteria();

    public SearchResults getSearchResults() {
        return mSearchResults;
    }

    /**
     * Return true if result of this search should display in the UI. Return false otherwise
     */
    public boolean isResultHidden() {
        return mResultHidden;
    }

    /**
     * Set if the result of this search should display in the UI. True suppresses results.
     */
    public void setResultHidden(boolean resultHidden) {
        mResultHidden = resultHidden;
    }

}
