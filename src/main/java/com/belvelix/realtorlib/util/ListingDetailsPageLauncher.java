/*
 * Looks up a single listing by id and then opens its detail screen, a browser view of the link
 * URL, or an error dialog. Callers set the ids and flags through the setters and then call go(),
 * which shows a progress indicator and starts the search. The inner listener sets searchFailed on
 * failure and calls doLaunch from afterSearch. doLaunch hides the indicator, stops if the request
 * was canceled, and otherwise picks an outcome from searchFailed and the shared searchResults
 * field that the search filled.
 */
package com.belvelix.realtorlib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.listing.ListingDetailActivity;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.search.SearchByIdSearchCriteria;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchResults;
import com.belvelix.realtorlib.search.SearchService;

import java.util.HashSet;
import java.util.Set;

/**
 * Used to launch the ListingDetails page given certain info about listing, e.g. masterPropertyId, planId etc...
 *
 */
public class ListingDetailsPageLauncher {
    Context context;

    private boolean rental;
    private long mPlanId;
    private long masterPropertyId;
    private long masterListingId;
    /**
     * Zero means the detail intent keeps its default flags; any other value replaces them.
     */
    private int mIntentFlag;
    private long connectGroupId;
    /**
     * The link URL from the constructor; when non-null it is passed to the detail screen as an
     * extra and serves as the browser fallback, and when null both are skipped.
     */
    private String mQueryUrl;
    private ProgressIndicator progressIndicator;
    private RequestController.Helper requestHelper;
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    /**
     * Filled by the search through createSearch and read by doLaunch, which only ever uses the
     * first entry.
     */
    public SearchResults searchResults = new SearchResults();
    /**
     * Cleared at the start of each search, set by the listener's onFailure, and read in doLaunch
     * to choose the error dialog.
     */
    boolean searchFailed;

    public ListingDetailsPageLauncher(Context context, String linkUrl) {
        super();
        mIntentFlag = 0;
        this.context = context;
        progressIndicator = new ProgressIndicator(context);
        requestHelper = new RequestController.Helper(this.context);
        mQueryUrl = linkUrl;
    }

    public void setPlanId(long planId) {
        mPlanId = planId;
    }

    public void setMasterListingId(long masterListingId) {
        this.masterListingId = masterListingId;
    }

    public void setMasterPropertyId(long masterPropertyId) {
        this.masterPropertyId = masterPropertyId;
    }

    public void setConnectGroupId(long connectGroupId) {
        this.connectGroupId = connectGroupId;
    }

    public void setRental(boolean flag) {
        rental = flag;
    }

    public void setIntentFlag(int flags) {
        mIntentFlag = flags;
    }

    public void go() {
        progressIndicator.show();
        doSearch();
    }

    void doSearch() {
        // Reset so a failure from an earlier go() on this object does not block a later launch.
        searchFailed = false;
        SearchService searchService = new SearchService();
        searchService.setRequestController(requestHelper.getRequestController());

        IdItem idItem;
        Set<IdItem> ids = new HashSet<IdItem>();
        // Only one kind of id is searched, in this priority: rental (property and listing ids),
        // then a positive plan id, then a positive master listing id, else the master property id.
        // For example, rental false with planId 5 and masterListingId 9 searches for plan 5 only.
        if (rental) {
            idItem = IdItem.makeRental(masterPropertyId, masterListingId, 0);
        } else if (mPlanId > 0) {
            idItem = IdItem.makePlan(mPlanId);
        } else if (masterListingId > 0) {
            idItem = IdItem.makeListing(0, 0, masterListingId, 0);
        } else {
            idItem = IdItem.makeListing(0, masterPropertyId, 0, 0);
        }
        ids.add(idItem);

        SearchByIdSearchCriteria criteria = SearchCriteria.forIdListings(ids);
        Search search = criteria.createSearch(searchResults, null);
        search.setSearchListener(new MySearchListener());
        searchService.runNew(search, false);
    }

    private class MySearchListener implements Search.SearchListener {
        // Ignoring all but onFailure and afterSearch
        @Override
        public void onCannotGetLocation() {
            // do nothing
        }

        @Override
        public void onInvalidCountryCode() {
            // do nothing
        }

        @Override
        public void onAboutToRunAnotherSearch(SearchCriteria criteria) {
            // do nothing
        }

        @Override
        public void afterReverseGeocode() {
            // do nothing
        }

        @Override
        public void beforeSearch(boolean showProgressIndicator) {
            // do nothing
        }

        @Override
        public void onSearchResults(boolean appendMode) {
            // do nothing
        }

        @Override
        public void onFailure(ApiResponse commandError) {
            // Only records the failure; the alert is shown by doLaunch once afterSearch runs.
            searchFailed = true;
        }

        @Override
        public void afterSearch(boolean appendMode) {
            doLaunch();
        }

        @Override
        public boolean shouldSaveAsRecent() {
            return false;
        }

    }

    @SuppressLint("DefaultLocale")
    void doLaunch() {
        // Hidden before any early return, so the indicator is dismissed on every path, including a
        // canceled request.
        progressIndicator.hide();

        if (requestHelper.isRequestCanceled()) {
            return;
        }

        if (searchFailed) {
            Dialogs.showModalAlert(context, R.string.launch_error_title, R.string.launch_page_error_message,
                    new EmptyOnClickListener());
            return;
        }

        ListingSummary listing = null;
        // The total is checked before get(0); with no results listing stays null and control falls
        // through to the URL or the error dialog.
        if (searchResults.getSearchTotal() > 0) {
            listing = searchResults.get(0);
        }

        // An expired listing always gets the not-available alert. Otherwise the detail screen
        // opens when the status is null or anything but "not_for_sale", or when a not_for_sale
        // listing is recently sold. A not_for_sale listing that is not recently sold is treated
        // like no listing: the URL opens if there is one, else the alert shows.
        if (listing != null && listing.isExpired()) {
            Dialogs.showModalAlert(context, R.string.error, R.string.no_longer_available,
                    new EmptyOnClickListener());
        } else if (listing != null && (listing.getStatus() == null || !listing.getStatus().equals("not_for_sale")
                || listing.isRecentlySold())) {
            Intent intent = ListingDetailActivity.intentFor(listing, connectGroupId);
            if (mIntentFlag != 0) {
                // setFlags replaces the intent's flags rather than adding to them.
                intent.setFlags(mIntentFlag);
            }
            if (mQueryUrl != null) {
                intent.putExtra("ORIGINATOR_URL_EXTRA_KEY", mQueryUrl);
            }
            context.startActivity(intent);
        } else if (mQueryUrl != null) {
            // Fallback when no listing qualifies: the link is handed to whatever app can view it
            // as HTML.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(mQueryUrl);
            intent.setDataAndType(data, "text/html");
            context.startActivity(intent);
        } else {
            // Reached when there is neither a qualifying listing nor a URL to fall back to.
            Dialogs.showModalAlert(context, R.string.error, R.string.no_longer_available,
                    new EmptyOnClickListener());
        }
    }
}
