/*
 * Looks up one listing by its ids and opens the listing detail screen for it. Callers set the ids,
 * the rental flag and the intent flags, then call go. go runs doSearch, which has the search
 * service fill the shared mSearchResults and report back through MySearchListener. When the search
 * ends, afterSearch calls doLaunch. doLaunch shows an error dialog if onFailure flagged the
 * search, a "no longer available" dialog if no result came back, and otherwise starts the detail
 * activity with the first result. The setters must be called before go, since doSearch reads the
 * fields when it builds the query.
 */
package com.belvelix.realtor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.IdSearchCriteria;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor.search.sort.AbstractSortStyleOptions;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class ListingDetailsPageLauncher {

    /**
     * The search service fills this and doLaunch reads it; the same instance is reused for every
     * search.
     */
    public final SearchResults mSearchResults = new SearchResults();
    private final Context mContext;
    private final String mQueryUrl;
    private final ISettings mSettings;
    private final SearchService mSearchService;
    /**
     * Package-private; the listener writes it and doLaunch reads it.
     */
    boolean mSearchFailed;
    private boolean mRental;
    /**
     * Zero means the intent keeps the default flags from getLaunchIntent.
     */
    private int mIntentFlag;
    private String mPlanId;
    private String mSpecId;
    private String mMasterPropertyId;
    private String mMasterListingId;

    public ListingDetailsPageLauncher(Context context, String queryUrl, SearchService searchService,
                                      ISettings settings) {
        mContext = context;
        mSettings = settings;
        mQueryUrl = queryUrl;
        mSearchService = searchService;
    }

    @SuppressLint("DefaultLocale")
    void doLaunch() {
        // mSearchFailed is set by onFailure and cleared by doSearch before each new search, so
        // only a failure of the latest search shows the error.
        if (mSearchFailed) {
            Dialogs.showModalAlert(mContext, R.string.launch_error_title, R.string.launch_page_error_message,
                    new EmptyOnClickListener());
            return;
        }

        RealtyEntity propertyDetails = null;

        // Only the first result is used; a total of 0 leaves propertyDetails null, which leads to
        // the unavailable dialog.
        if (mSearchResults.getSearchTotal() > 0) {
            propertyDetails = mSearchResults.get(0);
        }

        if (propertyDetails == null) {
            Dialogs.showModalAlert(mContext, R.string.error, R.string.no_longer_available, new EmptyOnClickListener());
            return;
        }

        Intent intent = ListingDetailActivityIntent.getLaunchIntent(propertyDetails, mSettings);
        if (mIntentFlag != 0) {
            // setFlags replaces the intent's existing flags instead of adding to them.
            intent.setFlags(mIntentFlag);
        }
        // With a null query URL, the originator extra is left off.
        if (mQueryUrl != null) {
            intent.putExtra("ORIGINATOR_URL_EXTRA_KEY", mQueryUrl);
        }

        // The launch source is always recorded as DEEPLINK, whatever the caller.
        intent.putExtra("LDP_LAUNCH_SOURCE", LdpLaunchSource.DEEPLINK);
        mContext.startActivity(intent);
    }

    void doSearch() {
        mSearchFailed = false;
        List<PropertyIndex> propertyIndexes = new ArrayList<>();
        // Rental gives for_rent. Otherwise, a non-empty plan or spec id gives for_sale, else null.
        // Example: mRental false and mPlanId "p1" give for_sale; mRental false with both ids empty
        // gives null.
        PropertyStatus propertyStatus = mRental ? PropertyStatus.for_rent
                : (Strings.isNonEmpty(mPlanId) || Strings.isNonEmpty(mSpecId)) ? PropertyStatus.for_sale : null;
        propertyIndexes.add(
                new PropertyIndex(propertyStatus, mMasterPropertyId, mMasterListingId, mPlanId, mSpecId, null));

        // The query uses for-sale sort options and price-descending order even when the status is
        // for_rent.
        IdSearchCriteria searchCriteria = AbstractSearchCriteria.forIdListings(
                AbstractSortStyleOptions.getForSaleSortOptions(),
                SortStyle.PRICE_DESC, propertyIndexes, "");
        mSearchService.runSearch(searchCriteria, mSearchResults, new MySearchListener());
    }

    public void go() {
        doSearch();
    }

    public void setIntentFlag(int intentFlag) {
        mIntentFlag = intentFlag;
    }

    public void setMasterListingId(String masterListingId) {
        mMasterListingId = masterListingId;
    }

    public void setMasterPropertyId(String masterPropertyId) {
        mMasterPropertyId = masterPropertyId;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public void setRental(boolean isRental) {
        mRental = isRental;
    }

    public void setSpecId(String specId) {
        mSpecId = specId;
    }

    private class MySearchListener implements AbstractSearchCriteria.SearchListener {

        MySearchListener() {
        }

        @Override
        public void afterReverseGeocode(String geoCode) {
        }

        @Override
        public void afterSearch(String tag) {
            // doLaunch picks between the error dialog, the unavailable dialog and the launch,
            // using mSearchFailed and mSearchResults.
            doLaunch();
        }

        @Override
        public void beforeSearch(String tag) {
        }

        @Override
        public void onFailure(String tag, SearchResults.SearchErrorCode error, GetPropertiesQueryLog queryDebugInfo) {
            // doLaunch checks this flag first, so a failure shows the launch error instead of
            // reading the results.
            mSearchFailed = true;
        }

        @Override
        public void onAboutToRunAnotherSearch(String tag, AbstractSearchCriteria searchCriteria) {
        }

        @Override
        public void onSearchResults(String tag, AbstractSearchCriteria searchCriteria, SearchResults results) {

        }

        @Override
        public boolean shouldSaveAsRecent(String tag) {
            return false;
        }

        @Override
        public void onExpiredFavoriteListingsFound(List<RealtyEntity> invisiblePropertyList) {

        }

    }
}
