/*
 * Holds static helpers and click listeners that the search results screen uses to build search
 * criteria, decide whether filters differ from the defaults, and open the listing detail screen.
 * Criteria come either from an incoming intent or from a server-provided IP location with a fixed
 * fallback point. Both listener classes read state from the SearchResultsActivity they were built
 * with. Expanding the radius hands a new criteria object to the activity's runNewSearch. Clicking
 * a listing goes through prepareLdpLaunchIntent and then startActivity.
 */
package com.belvelix.realtor.search.results.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor.R;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtor.flavor.FlavorConfig;
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.mylistings.tracking.TrackingUtilKt;
import com.belvelix.realtor.search.criteria.AbstractNotificationSearchCriteria;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.ContactedListingsSearchCriteria;
import com.belvelix.realtor.search.criteria.FavoriteListingsSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.HiddenListingsSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.RecentlyViewedSearchCriteria;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.results.PostSearchResults;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor.util.IntentUtil;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.searchresults.ISearchResultsItemClickListener;

import java.util.ArrayList;

public class SearchResultsActivityHelpers {
    /**
     * Sets the IP based location (or a fixed default location) on the last search criteria, or on
     * a new search criteria if the last one is not a form search, and describes it with the IP
     * based city or the default location name.
     */
    static FormSearchCriteria getDefaultLocationBasedSearchCriteria(final Context context,
                                                                    final AbstractSearchCriteria lastSearchCriteria) {
        final String defaultLocationDescription = context.getResources().getString(
                R.string.default_location);

        boolean hasIpBasedLocation = true;
        double defaultLatitude;
        double defaultLongitude;
        // The fallback is used when either IP coordinate is exactly 0, not only when both are. For
        // example, a latitude of 12.5 with a longitude of 0 still falls back to the fixed point
        // and the generic description.
        if (ServerConfig.getInstance().getIpBasedLatitude() == 0
                || ServerConfig.getInstance().getIpBasedLongitude() == 0) {
            hasIpBasedLocation = false;
            defaultLatitude = 40.748817;
            defaultLongitude = -73.985428;
        } else {
            defaultLatitude = ServerConfig.getInstance().getIpBasedLatitude();
            defaultLongitude = ServerConfig.getInstance().getIpBasedLongitude();
        }

        String defaultDescription = defaultLocationDescription;
        if (hasIpBasedLocation) {
            final String ipBasedCity = ServerConfig.getInstance().getIpBasedCity();
            // A null city keeps the generic default_location string even when the IP coordinates
            // are used.
            if (ipBasedCity != null) {
                defaultDescription = ipBasedCity;
            }
        }

        LocationSearchCriteria locationSearchCriteria = LocationSearchCriteria.fromLatLong(new LatLong(defaultLatitude, defaultLongitude));
        locationSearchCriteria.setZoomLevel(17);

        FormSearchCriteria searchCriteria;
        // The passed-in form criteria is changed in place and returned, so the caller's object now
        // carries the new location and description. Non-form criteria (or null) are not touched,
        // and a fresh criteria from FlavorConfig is used instead.
        if (lastSearchCriteria != null && (lastSearchCriteria instanceof FormSearchCriteria)) {
            // reuse last search criteria, i.e. sale, rental, etc
            searchCriteria = (FormSearchCriteria) lastSearchCriteria;
            searchCriteria.setLocationCriteria(locationSearchCriteria);
        } else {
            searchCriteria = FlavorConfig.searchCriteriaForNewSearch();
            searchCriteria.setLocationCriteria(locationSearchCriteria);
        }
        searchCriteria.setDescription(defaultDescription);
        return searchCriteria;
    }

    /**
     * check if filters differ from the default filters of the search type
     *
     * @param searchCriteria current search criteria
     * @param searchService used to look up the saved search of notification criteria
     * @return true if they differ and false otherwise
     */
    public static boolean isFilterApplied(final AbstractSearchCriteria searchCriteria,
                                          final SearchService searchService) {
        // This branch is entered for null criteria, or for filterable criteria that are not a form
        // search with an MLS id. Null criteria match neither instanceof below, so they still
        // return false. A form search that has an MLS id always returns false.
        if (searchCriteria == null || (searchCriteria.isFilterableSearch() && !(searchCriteria instanceof FormSearchCriteria && ((FormSearchCriteria) searchCriteria).getMlsId() != null))) {
            FormSearchCriteria searchCriteriaToCompare = null;

            if (searchCriteria instanceof AbstractNotificationSearchCriteria) {
                // Notification criteria carry only a saved search id, so the saved form criteria
                // are looked up through the service. If the lookup gives null, the method returns
                // false.
                searchCriteriaToCompare = searchService.getFormSearchCriteriaBySearchId(((AbstractNotificationSearchCriteria) searchCriteria).getSearchId());
            } else if (searchCriteria instanceof FormSearchCriteria) {
                searchCriteriaToCompare = (FormSearchCriteria) searchCriteria;
            }

            if (searchCriteriaToCompare != null) {
                FormSearchCriteria defaultSearchCriteria = null;
                // The order matters: sold is tested before rental and for-sale, so a criteria that
                // reports more than one type is compared against the sold defaults. If no type
                // matches, null is passed to filtersEquals.
                if (searchCriteriaToCompare.isSoldSearch()) {
                    defaultSearchCriteria = AbstractSearchCriteria.forNewSoldSearch();
                } else if (searchCriteriaToCompare.isRentalSearch()) {
                    defaultSearchCriteria = AbstractSearchCriteria.forDefaultRentalSearch();
                } else if (searchCriteriaToCompare.isForSaleSearch()) {
                    defaultSearchCriteria = AbstractSearchCriteria.forDefaultSaleSearch();
                }

                return !searchCriteriaToCompare.filtersEquals(defaultSearchCriteria);
            }
        }

        return false;
    }


    /**
     * Creates search criteria for geo or realtor search
     *
     * @param intent      incoming search intent
     * @param criteria
     * @return {@code SearchCriteria} generated based on intent
     */
    static AbstractSearchCriteria makeSearchCriteria(final Intent intent,
                                                     final SearchIntents criteria) {
        AbstractSearchCriteria criterias;
        // The result may be null for either kind of intent. The failure is only logged, so callers
        // must handle a null return.
        if (criteria.isGeoIntent(intent)) {
            // Geo Intent
            criterias = AbstractSearchCriteria.forGeoIntent(intent);
            if (criterias == null) {
                RealtorLog.e(SearchResultsActivity.TAG, "08:Fail to create search criteria for Geo intent");
            }
        } else {
            // RealtorCriteria Search
            criterias = AbstractSearchCriteria.forRealtorIntent(intent);
            if (criterias == null) {
                RealtorLog.e(SearchResultsActivity.TAG, "09:Fail to create search criteria for Realtor intent");
            }
        }
        return criterias;
    }

    public static Intent prepareLdpLaunchIntent(final AbstractSearchCriteria AbstractSearchCriteria,
                                                final SearchResults searchResults,
                                                final RealtyEntity listing, TimerManager timerManager, ISettings settings) {


        // Listings opened from a notification search are tagged "notifications", and every other
        // criteria type is tagged "LIST".
        String referrer = (AbstractSearchCriteria instanceof AbstractNotificationSearchCriteria) ?
                "notifications" :
                "LIST";


        TrackingUtilKt.doTrackCardClick(AbstractSearchCriteria);


        // The ArrayList constructor copies the results, so the detail screen gets its own list and
        // not the SearchResults object.
        Intent launchIntent = ListingDetailActivityIntent.getLaunchIntent(timerManager, AbstractSearchCriteria, listing,
                new ArrayList(searchResults), referrer,
                true, AbstractSearchCriteria.getSearchGuid(),
                AbstractSearchCriteria.getFormattedDescriptionWithShortCriteria(), settings);


        // Suppress crabwalk for saved, hidden, contacted and recently viewed listings
        if (AbstractSearchCriteria instanceof FavoriteListingsSearchCriteria
                || AbstractSearchCriteria instanceof HiddenListingsSearchCriteria
                || AbstractSearchCriteria instanceof ContactedListingsSearchCriteria
                || AbstractSearchCriteria instanceof RecentlyViewedSearchCriteria) {
            // This flag is set only for the four saved-list criteria types, so listings from
            // normal searches keep the default behaviour.
            launchIntent.putExtra("DISABLE_CRABWALK", true);
        }


        // Pass the search filters along to the LDP
        if (AbstractSearchCriteria instanceof FormSearchCriteria) {
            // Only form criteria carry filters to forward. Other criteria types add no filter
            // extras.
            IntentUtil.Companion.addSearchFiltersToIntent(launchIntent, (FormSearchCriteria) AbstractSearchCriteria);
        }

        return launchIntent;
    }


    public static int getLayoutResourceIDFromFirebaseExperiment(Context context) {
        // The same layout is always returned, and the context is not read.
        return R.layout.real_estate_listing_view_control;
    }


    static class OnExpandSearchRadiusClicked implements View.OnClickListener {

        final SearchResultsActivity mSrpActivity;
        final SearchIntents mSearchIntents;
        final RecentSearchManager mRecentSearchManager;
        final ISettings mSettings;

        OnExpandSearchRadiusClicked(final SearchResultsActivity srpActivityParam,
                                    final SearchIntents searchIntents,
                                    final RecentSearchManager recentSearchManager, ISettings mSettings) {
            mSrpActivity = srpActivityParam;
            mSearchIntents = searchIntents;
            mRecentSearchManager = recentSearchManager;
            this.mSettings = mSettings;
        }

        @Override
        public void onClick(View v) {
            // Any running search timer is cleared before a new one starts, so the measurement
            // begins at this tap.
            MainApplication.getDangerousTimerManager().clearTimerIfExists(Action.PERFORMANCE_SEARCH);
            MainApplication.getDangerousTimerManager().startTimer(Action.PERFORMANCE_SEARCH);
            // The tap event is sent even when no expanded criteria is available and no search
            // runs.
            new AnalyticEventBuilder()
                    .setAction(Action.SRP_TAP_INCREASE_RADIUS_BUTTON)
                    .send();


            // This reads the expand view through the activity field, so the activity must already
            // have set it up before a click arrives.
            FormSearchCriteria expandCriteria = mSrpActivity.mExpandSearchView.getExpandedSearchCriteria();
            if (expandCriteria != null) {

                // The result listener is built with the current SRP display type from settings, so
                // results are posted in the view the user is in.
                mSrpActivity.runNewSearch(expandCriteria, new SrpSearchListener(mSrpActivity, mSearchIntents, mRecentSearchManager,
                        PostSearchResults.fromDisplayType(mSettings.getSrpDisplayType())));

                new AnalyticEventBuilder()
                        .setAction(Action.SEARCH_EXPAND_RADIUS)
                        .put(Action.Extras.RADIUS, (int) expandCriteria.getRadius() + " Miles")
                        .send();
            }
        }
    }

    public static class LaunchLdpOnRealtyEntityClick implements AdapterView.OnItemClickListener, CanLaunchLdp,
            ISearchResultsItemClickListener {
        final SearchResultsActivity mSra;
        ListingDetailRepository mListingManager;
        ISettings mSettings;

        LaunchLdpOnRealtyEntityClick(final SearchResultsActivity sra, ListingDetailRepository listingManager, ISettings settings) {
            mSra = sra;
            mListingManager = listingManager;
            mSettings = settings;
        }

        /* (non-Javadoc)
         * @see com.belvelix.realtor.search.results.activity.CanLaunchLdp#launchLDPActivity(com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity)
         */
        @Override
        public void launchLDPActivity(RealtyEntity realtyEntity) {
            // Expired listings are ignored silently, and for them no index is stored and no timer
            // is started.
            if (!realtyEntity.is_expired) {
                // Remember the index of the clicked listing
                mListingManager.setSelectedPropertyIndex(realtyEntity.getPropertyIndex());

                // Each launch gets its own timer manager, and that manager travels with the
                // intent. The timer starts before the intent is built, so the measured time
                // includes building the intent.
                TimerManager timerManager = new TimerManager(false);
                timerManager.startTimer(Action.PERFORMANCE_LISTING_DETAIL_LAUNCH);
                Intent launchIntent = prepareLdpLaunchIntent(
                        mSra.getSearchCriteria(),
                        mSra.getSearchResults(), realtyEntity, timerManager, mSettings);

                // The trace starts just before startActivity, so it covers the launch of the
                // detail screen.
                FirebaseManager.startTrace("LDP_LOAD_TIME");

                mSra.startActivity(launchIntent);
            }
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            Object selectedItem = parent.getItemAtPosition(position);
            // Adapter items that are not RealtyEntity are skipped, so clicking one does nothing.
            if (selectedItem instanceof RealtyEntity) {
                launchLDPActivity((RealtyEntity) selectedItem);
            }
        }

        @Override
        public void onItemClick(final RealtyEntity realtyEntity) {
            // This overload and the adapter overload both lead to launchLDPActivity, so the
            // expired check applies to both.
            launchLDPActivity(realtyEntity);
        }
    }
}
