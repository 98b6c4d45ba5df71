/*
 * Receives the lifecycle callbacks of one search started by SearchResultsActivity and applies them
 * to that activity's views and state. It holds the activity only weakly. Most callbacks are
 * dropped when the activity is gone or hidden, or when this listener is no longer the activity's
 * mSearchListener, so an older search cannot overwrite a newer one. An optional array of
 * post-display actions is passed to displaySearchResults or processDisplayResults, and its first
 * entry may be rewritten for school searches. Failures become toasts, modal dialogs, a redirect to
 * the default search or Firebase non-fatal logs, depending on the error code, and a flag keeps
 * error dialogs from stacking.
 */
package com.belvelix.realtor.search.results.activity;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.androidlib.util.SnackbarUtilKt;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.results.PostSearchResults;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SrpSearchListener implements AbstractSearchCriteria.SearchListener {
    /**
     * This counter is incremented by every constructor call to produce instanceId.
     */
    static int instanceNum;

    // Counts NO_NETWORK failures across all listeners; every fifth one is reported to firebase.
    private static final AtomicInteger serverErrorCount = new AtomicInteger(0);

    /**
     * The activity is referenced weakly so that a pending search does not keep it alive. Every
     * callback must therefore handle get() returning null.
     */
    private final WeakReference<SearchResultsActivity> mSra;
    /**
     * This is the caller's varargs array, stored without copying. It may be empty, and
     * onSearchResults can overwrite element 0.
     */
    private final PostSearchResults[] mAfterDisplayResults;
    private final SearchIntents mSearchIntents;
    private final RecentSearchManager mRecentSearchManager;
    /**
     * The flag is true from the moment a modal error is shown until the user taps a dialog button.
     * While it is true, onFailure only hides the progress bar and returns.
     */
    private boolean mErrorDialogDisplayed;
    /**
     * Tapping a dialog button clears the flag, so the next failure may show a dialog again.
     */
    private DialogInterface.OnClickListener mErrorDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mErrorDialogDisplayed = false;
        }
    };
    private boolean mSkipGoLdpForAddressSearch; // skips opening the single result of an address search
    private int instanceId;
    private boolean mGotResult;

    public SrpSearchListener(SearchResultsActivity sra, SearchIntents searchIntents, RecentSearchManager recentSearchManager, PostSearchResults... afterDisplayResults) {
        mAfterDisplayResults = afterDisplayResults;
        mSra = new WeakReference<SearchResultsActivity>(sra);
        mSearchIntents = searchIntents;
        instanceId = ++instanceNum;
        mRecentSearchManager = recentSearchManager;
    }

    @Override
    public void afterReverseGeocode(String searchTag) {
        SearchResultsActivity sra = mSra.get();
        // The callback is dropped when the activity has been collected or ActivityLifecycle
        // reports it hidden.
        if (sra == null || ActivityLifecycle.isHidden(sra, true)) {
            return;
        }
        // Only the activity's current listener may retitle the toolbar.
        if (this != sra.mSearchListener) {
            return;
        }
        sra.getSrpToolbarHandler().setToolbarTitles(sra.getSearchCriteria());
    }

    @Override
    public void afterSearch(String searchTag) {
        SearchResultsActivity sra = mSra.get();
        if (sra == null || ActivityLifecycle.isHidden(sra, true)) {
            return;
        }
        if (this != sra.mSearchListener) {
            return;
        }
        sra.updateViewsAfterResults();
    }

    @Override
    public void beforeSearch(String searchTag) {
        SearchResultsActivity sra = mSra.get();
        if (sra == null || ActivityLifecycle.isHidden(sra, true)) {
            return;
        }
        if (this != sra.mSearchListener) {
            return;
        }

        // This searching flag is cleared again in onFailure and onSearchResults.
        sra.mIsSearching = true;
    }

    public PostSearchResults[] getAfterDisplayResults() {
        return mAfterDisplayResults;
    }

    @Override
    public void onAboutToRunAnotherSearch(String searchTag, AbstractSearchCriteria criteria) {
        SearchResultsActivity sra = mSra.get();
        // Unlike the other callbacks, this one checks only for null. It runs even when the
        // activity is hidden or has moved to another listener.
        if (sra == null) {
            return;
        }
        sra.onStartingSearch();

        mGotResult = false;

        // When the map shows a count bar, it is reset to zero and labelled as searching until
        // results arrive.
        if (sra.mSearchResultsMapInterface.getSearchResultsCountBar() != null) {
            sra.showSearchResultsCountBar(0, false);
            TextView text = (TextView) sra.mSearchResultsMapInterface.getSearchResultsCountBar().findViewById(R.id.search_result_count_text_map);
            text.setText(R.string.searching);
        }

        sra.mSearchContainer.getCustomProgressBar().setVisibility(View.VISIBLE);

        // For a favorites deep link, the existing toolbar titles are kept instead of being taken
        // from the new criteria.
        if (!sra.isFavoriteDeepLink()) {
            sra.getSrpToolbarHandler().setToolbarTitles(criteria);
        }
    }

    @Override
    public void onExpiredFavoriteListingsFound(List<RealtyEntity> expiredFavoriteListings) {
        SearchResultsActivity sra = mSra.get();
        if (sra == null || ActivityLifecycle.isHidden(sra, true)) {
            return;
        }
        // Each expired listing is unsaved with a null second argument. Nothing is unsaved when the
        // activity has no SavedListingsManager.
        for (RealtyEntity realtyEntity : expiredFavoriteListings) {
            SavedListingsManager savedListingsManager = sra.mSavedListingsManager;
            if (savedListingsManager != null) {
                savedListingsManager.unSaveFavoriteListing(realtyEntity.getPropertyIndex(), null);
            }
        }
        // The snackbar appears only when at least one listing expired. For example, 3 listings
        // puts "3" into the string template.
        if (!expiredFavoriteListings.isEmpty()) {
            String message = String.format(sra.getString(R.string.listings_no_longer_available), expiredFavoriteListings.size() + "");
            SnackbarUtilKt.makeNoLongerAvailableSnackBar(sra.findViewById(android.R.id.content), message);
        }
    }

    @Override
    public void onFailure(final String errorMessage, SearchResults.SearchErrorCode errorCode, GetPropertiesQueryLog getPropertiesQueryLog) {
        final SearchResultsActivity sra = mSra.get();
        if (sra == null || ActivityLifecycle.isHidden(sra, true)) {
            return;
        }
        // The searching state is ended before the current-listener check, so a failure reported by
        // an older listener also ends it.
        sra.mIsSearching = false;
        sra.onSearchCompleted();
        if (this != sra.mSearchListener) {
            return;
        }
        sra.mSearchContainer.getCustomProgressBar().setVisibility(View.INVISIBLE);
        if (mErrorDialogDisplayed) {
            return;
        }
        // The post-display actions still run on failure, before the error is handled.
        sra.processDisplayResults(mAfterDisplayResults);
        AbstractSearchCriteria sc = sra.getSearchCriteria();
        // This branch applies only when the server reports NO_DATA for a form search made by
        // address.
        if (errorCode == SearchResults.SearchErrorCode.NO_DATA && sc instanceof FormSearchCriteria
                        && ((FormSearchCriteria) sc).getSearchMethod() == SearchMethod.ADDRESS) {
            // An address search without data is dropped from saved and recent searches and the default search is opened
            mSra.get().getSearchService().unsaveSearch(((FormSearchCriteria) sra.getSearchCriteria()));
            mRecentSearchManager.unsave(((FormSearchCriteria) sra.getSearchCriteria()));
            // The user is redirected to the default search instead of being left on an empty
            // result.
            sra.startActivity(mSearchIntents.intentForDefaultSearch());
            crashlyticsLog(errorCode, sra.getResources().getString(R.string.search_error_title), sra.getResources().getString(R.string.search_error_message), getPropertiesQueryLog);
        }
        else {
            if (errorCode == SearchResults.SearchErrorCode.SEARCH_OUT_OF_BOUNDS) {
                Toast toast = Toast.makeText(sra, R.string.map_view_search_area_too_big, 0);
                // The toast sits above the bottom edge at 1.2 action-bar heights, truncated to
                // int. For example, 56 px gives an offset of 67.
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, (int) (ViewUtil.getActionBarHeight(sra) * 1.2));
                toast.showSingleToast();
                // This flag is cleared again by the next successful onSearchResults.
                sra.setSearchOutOfBounds(true);
                crashlyticsLog(errorCode, sra.getResources().getString(R.string.search_error_title), sra.getResources().getString(R.string.search_error_message), getPropertiesQueryLog);
            }
            else if (errorCode == SearchResults.SearchErrorCode.NO_NETWORK) {
                // No dialog is shown while the activity is finishing, and in that case the flag
                // stays unset.
                if (!sra.isFinishing()) {
                    Dialogs.showModalAlert(sra, R.string.search_error_title,
                            R.string.search_error_message_network, mErrorDialogClickListener);
                    mErrorDialogDisplayed = true;
                }
                // The count is shared by all listeners, so only the 5th, 10th, 15th and later
                // multiples of five are logged. The 4th and 6th are not.
                if (serverErrorCount.incrementAndGet() >= 5 && serverErrorCount.get() % 5 == 0) {
                    FirebaseNonFatalErrorHandler.log("NO_NETWORK ERROR OCCURRENCES: " + serverErrorCount.get());
                    crashlyticsLog(errorCode, sra.getResources().getString(R.string.search_error_title), sra.getResources().getString(R.string.search_error_message), getPropertiesQueryLog);
                }
            }
            else {
                // This branch also catches a null error code, which crashlyticsLog reports as
                // "None".
                Dialogs.showModalAlert(sra, R.string.search_error_title, R.string.search_error_message, mErrorDialogClickListener);
                crashlyticsLog(errorCode, sra.getResources().getString(R.string.search_error_title), sra.getResources().getString(R.string.search_error_message), getPropertiesQueryLog);
                mErrorDialogDisplayed = true;
            }
        }
    }

    /**
     * Only GraphQL query logs are reported. getPropertiesQueryLog must be non-null because it is
     * dereferenced first. The report is an Exception whose message joins the operation, error
     * code, server message, the user-facing texts, the time and the variables.
     */
    private void crashlyticsLog(SearchResults.SearchErrorCode searchErrorCode, String alertTitle, String alertMessage, GetPropertiesQueryLog getPropertiesQueryLog) {

        // We only want to send logs of graphql query failures
        if (!getPropertiesQueryLog.isGraphQl()) {
            return;
        }

        String errorCode;
        if (null == searchErrorCode) {
            errorCode = "None";
        } else {
            errorCode = searchErrorCode.name();
        }

        FirebaseNonFatalErrorHandler.logException(new Exception("\n" + "Last successful query details,\nOperation: " + getPropertiesQueryLog.getOperationName() + "\nError code: " + errorCode + "\nError message: " + getPropertiesQueryLog.getServerMessage() + "\nUser facing error title: " + alertTitle + "\nUser facing error message " + alertMessage + "\nTime: " + getPropertiesQueryLog.getTime() + "\nVariables: " + getPropertiesQueryLog.getVariables() + "\n"));
    }

    @Override
    public void onSearchResults(String searchTag, AbstractSearchCriteria resultsSearchCriteria, SearchResults searchResults) {
        // The flag is set before the lifecycle checks, so it records the arrival of results even
        // when the callback is dropped.
        mGotResult = true;
        SearchResultsActivity sra = mSra.get();
        if (sra == null || ActivityLifecycle.isHidden(sra, true)) {
            return;
        }
        if (this != sra.mSearchListener) {
            return;
        }

        // The activity adopts the criteria returned with the results, replacing the ones it sent.
        sra.setSearchCriteria(resultsSearchCriteria);
        sra.setSearchResults(searchResults);
        sra.setSearchOutOfBounds(false);

        sra.trackSrpPageEvents(sra.getSearchCriteria(), true);

        sra.trackListingImpression();

        AbstractSearchCriteria searchCriteria = sra.getSearchCriteria();

        if (searchCriteria instanceof FormSearchCriteria) {
            SearchMethod searchMethod = ((FormSearchCriteria) searchCriteria).getSearchMethod();
            // School and school-district searches force the first action to SHOW_MAP. An empty
            // action array stays empty.
            if (searchMethod == SearchMethod.SCHOOL
                    || searchMethod == SearchMethod.SCHOOL_DISTRICT) {
                if (mAfterDisplayResults.length > 0) {
                    mAfterDisplayResults[0] = PostSearchResults.SHOW_MAP;
                }
            }
        }

        sra.displaySearchResults(mAfterDisplayResults);

        // The results are read back from the criteria just stored on the activity.
        SearchResults results = searchCriteria.getSearchResults();

        sra.mIsSearching = false;

        // A single result opens directly only when the search was by address, both the total and
        // the page hold exactly one listing, and the caller has not asked to skip this.
        if (!mSkipGoLdpForAddressSearch && results.getSearchTotal() == 1 && results.size() == 1) {
            if (searchCriteria instanceof FormSearchCriteria
                    && ((FormSearchCriteria) searchCriteria).getSearchMethod() == SearchMethod.ADDRESS) {
                boolean isOffmarketSearch = false;
                boolean isSoldSearch = false;
                // The off-market and sold flags stay false when the results carry no criteria.
                if (results.getSearchCriteria() != null) {
                    isOffmarketSearch = results.getSearchCriteria().isOffmarketSearch();
                    isSoldSearch = results.getSearchCriteria().isSoldSearch();
                }
                mSra.get().getSearchResultsMapInterface().doAddressSearch(results,
                        isOffmarketSearch, isSoldSearch);
            }
        }
    }

    /**
     * The skip flag must be set before onSearchResults arrives to have any effect.
     */
    public void setSkipGoLdpForAddressSearch(boolean skip) {
        mSkipGoLdpForAddressSearch = skip;
    }

    @Override
    public boolean shouldSaveAsRecent(String searchTag) {
        SearchResultsActivity sra = mSra.get();
        // A search is saved as recent only when the activity still exists, is not hidden, and its
        // criteria agree.
        return sra != null
                && !ActivityLifecycle.isHidden(sra, true)
                && sra.getSearchCriteria().shouldSaveAsRecent();
    }
}
