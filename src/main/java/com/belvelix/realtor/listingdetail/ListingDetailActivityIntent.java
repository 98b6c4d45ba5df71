/*
 * Builds the Intents that open a listing detail screen, picking either HybridLdpActivity or
 * NativeLdpActivity at build time from a use case reached through a Hilt entry point. Each public
 * getLaunchIntent overload other than the Uri one fills in defaults and forwards to one private
 * builder. That builder packs tracking indexes for the result list, the start position, launch
 * data for the chosen listing, a launch source, the search GUID and title, and filter extras that
 * depend on the search criteria's subclass. getLdpLaunchData also serves callers that only need
 * the launch payload.
 */
package com.belvelix.realtor.listingdetail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belvelix.androidlib.delegation.ILaunchIntentDelegate;
import com.belvelix.realtor.listingdetail.di.LdpWebViewEntryPoint;
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.util.IntentUtil;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.TrackingPropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.obdato.component.listing_detail_webview.presentation.ui.HybridLdpActivity;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields; the two instance overloads forward to the same static builder as the static
 * overloads do.
 */
public class ListingDetailActivityIntent implements ILaunchIntentDelegate {

    /**
     * Starts every listing detail Intent. FLAG_ACTIVITY_SINGLE_TOP makes Android deliver the
     * Intent to an existing instance through onNewIntent when the target activity is already on
     * top, instead of stacking a second copy. The target class is chosen on each call, so a change
     * in the web-view use case's answer applies to the next launch: true selects HybridLdpActivity
     * and false selects NativeLdpActivity, both resolved inside the app's own package.
     */
    private static Intent getBasicLdpBasicIntent() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // A static helper has no injected fields, so the entry point is looked up from the
        // application; MainApplication.getInstance() must already return the running application
        // when this runs.
        LdpWebViewEntryPoint ldpWebViewEntryPoint = EntryPointAccessors.fromApplication(
                        MainApplication.getInstance(),
                        LdpWebViewEntryPoint.class
                );

        if (ldpWebViewEntryPoint.getLdpWebViewUseCase().invoke()) {
            intent.setClassName(
                    MainApplication.getInstance().getPackageName(),
                    HybridLdpActivity.class.getName()
            );
        } else {
            intent.setClassName(
                    MainApplication.getInstance().getPackageName(),
                    NativeLdpActivity.class.getName()
            );
        }
        return intent;
    }

    /**
     * Packs the fields the detail screen needs for a first render, and the address fills two
     * constructor slots. Price choice, traced: "$450,000" is kept as is, while "450000" is swapped
     * for formatted_price.
     */
    public static LdpLaunchData getLdpLaunchData(RealtyEntity property) {
          String price = property.price;
          // a raw price without a currency sign is replaced by the formatted one
           if (price != null && !price.contains("$")) {
               price = property.formatted_price;
           }

           return new LdpLaunchData(property.property_id, property.address, property.address,
                    price, property.getPhotoUrl(), property.getDetailsUri(),
                    property.isPostConnectionExperienceEligible(), property.cobuyerProperty);
    }

    /**
     * Instance form with no timer or criteria, an empty source, and not marked as opened from a
     * results card; a non-null launch source passed here wins over the settings-based default.
     */
    public Intent getLaunchIntent(RealtyEntity property, List<RealtyEntity> properties,
                                  String searchTitle, LdpLaunchSource launchSource,
                                  String searchGuid, ISettings settings) {
        return getLaunchIntent(null, null, properties, property, "",
                false, searchGuid, searchTitle, launchSource, settings);
    }

    /**
     * Same as the overload above but with an empty GUID, which the builder treats like null, so
     * SEARCH_GUID is left out of the Intent.
     */
    public Intent getLaunchIntent(RealtyEntity property, List<RealtyEntity> properties,
                                  String searchTitle, LdpLaunchSource launchSource,
                                  ISettings settings
    ) {
        return getLaunchIntent(null, null, properties, property, "",
                false, "", searchTitle, launchSource, settings);
    }

    /**
     * Deep-link form: the Intent carries only the Uri as its data, with no list, position, source
     * or launch data extras, while the activity choice and single-top flag match every other
     * overload.
     */
    public static Intent getLaunchIntent(Uri uri) {
        final Intent intent = getBasicLdpBasicIntent();
        intent.setData(uri);
        return intent;
    }

    /**
     * Passes a null launch source, so the builder derives it from the results display type and the
     * source string.
     */
    public static Intent getLaunchIntent(
            TimerManager timerManager,
            AbstractSearchCriteria abstractSearchCriteria,
            List<RealtyEntity> items,
            RealtyEntity item,
            String source,
            boolean openedFromSrpCardClick,
            String guid, String searchTitle, ISettings settings
    ) {
        return getLaunchIntent(timerManager, abstractSearchCriteria, items, item, source,
                openedFromSrpCardClick, guid, searchTitle, null, settings);
    }

    /**
     * No timer, criteria or GUID; SEARCH_GUID is omitted because the GUID is null.
     */
    public static Intent getLaunchIntent(
            List<RealtyEntity> items,
            RealtyEntity item,
            String source,
            String searchTitle, boolean openedFromSrpCardClick, ISettings settings
    ) {
        return getLaunchIntent(null, null, items, item, source,
                openedFromSrpCardClick, null, searchTitle, null, settings);
    }

    /**
     * Single-listing form with criteria: with no list, ITEMS holds at most this one listing and
     * CURRENT_POSITION is 0.
     */
    public static Intent getLaunchIntent(TimerManager timerManager,
                                         AbstractSearchCriteria abstractSearchCriteria,
                                         RealtyEntity property,
                                         String source, String searchGuid,
                                         String searchTitle, ISettings settings) {
        return getLaunchIntent(timerManager, abstractSearchCriteria, null, property, source,
                false, searchGuid, searchTitle, null, settings);
    }

    /**
     * Forwards the same values as the overload that takes the list before the item; only the
     * parameter order differs.
     */
    public static Intent getLaunchIntent(
            TimerManager timerManager,
            AbstractSearchCriteria abstractSearchCriteria,
            RealtyEntity item,
            List<RealtyEntity> items,
            String source,
            boolean openedFromSrpCardClick,
            String guid, String searchTitle, ISettings settings
    ) {
        return getLaunchIntent(timerManager, abstractSearchCriteria, items, item, source,
                openedFromSrpCardClick, guid, searchTitle, null, settings);
    }

    /**
     * Minimal form for one listing with a caller-chosen source; the source must be non-null,
     * because the builder calls equals on it.
     */
    public static Intent getLaunchIntent(RealtyEntity item, String source, ISettings settings) {
        return getLaunchIntent(null, null, null, item, source,
                false, null, null, null, settings);
    }


    /**
     * As above with an empty source, which never matches "notifications", so the launch source
     * comes from the display type alone.
     */
    public static Intent getLaunchIntent(RealtyEntity item, ISettings settings) {
        return getLaunchIntent(null, null, null, item, "",
                false, null, null, null, settings);
    }

    /**
     * Puts every extra under a fixed string key. ITEMS, CURRENT_POSITION, SOURCE,
     * LDP_LAUNCH_SOURCE, LDP_OPENED_FROM_SRP_CARD_CLICK and SEARCH_TITLE are always written, and
     * the rest only when their input is present. source must not be null.
     */
    private static Intent getLaunchIntent(
            TimerManager timerManager,
            AbstractSearchCriteria abstractSearchCriteria,
            List<RealtyEntity> items,
            RealtyEntity item,
            String source,
            boolean openedFromSrpCardClick,
            String searchGuid, String searchTitle,
            LdpLaunchSource launchSource,
            ISettings settings
    ) {
        final Intent intent = getBasicLdpBasicIntent();

        if (timerManager != null) {
            intent.putExtra("TIMER_MANAGER", timerManager);
        }
        // Stays 0 when there is no list or the listing is not found in it.
        int startItemIndex = 0;
        ArrayList<TrackingPropertyIndex> trackingPropertyIndexes = new ArrayList<>();
        // Listings without a property index are skipped, so ITEMS can be shorter than items, while
        // CURRENT_POSITION is the index in items and counts skipped entries. Example: items [A, B,
        // C] where A has no index gives ITEMS [B, C], and item C gives position 2.
        if (items != null && items.size() > 0) {
            for (RealtyEntity realEstateListing : items) {
                if (realEstateListing.getPropertyIndex() != null) {
                    TrackingPropertyIndex trackingPropertyIndex =
                            getTrackingPropertyIndex(realEstateListing.getPropertyIndex(),
                                    realEstateListing);
                    trackingPropertyIndexes.add(trackingPropertyIndex);
                }
            }
            if (item != null) {
                // indexOf compares with RealtyEntity.equals; a miss returns -1, which the check
                // below turns into keeping 0.
                int index = items.indexOf(item);
                if (index >= 0) {
                    startItemIndex = index;
                }
            }
        } else if (item != null) {
            PropertyIndex propertyIndex = item.getPropertyIndex();
            if (propertyIndex != null) {
                TrackingPropertyIndex trackingPropertyIndex =
                        getTrackingPropertyIndex(propertyIndex, item);
                trackingPropertyIndexes.add(trackingPropertyIndex);
            }
        }
        intent.putExtra("ITEMS",
                trackingPropertyIndexes);
        intent.putExtra("CURRENT_POSITION", startItemIndex);
        intent.putExtra("SOURCE", source);
        if (item != null) {
            // Only a non-null listing can supply launch data, so this extra is absent when no item
            // is given.
            final LdpLaunchData ldpLaunchData = getLdpLaunchData(item);
            intent.putExtra("LDP_LAUNCH_DATA", ldpLaunchData);
        }
        // Starts from MAPLISTVIEW, which is kept for any display type other than LIST or MAP.
        LdpLaunchSource defaultLaunchSource = LdpLaunchSource.MAPLISTVIEW;
        switch (settings.getSrpDisplayType()) {
            case LIST:
                defaultLaunchSource = LdpLaunchSource.LISTVIEW;
                break;
            case MAP:
                defaultLaunchSource = LdpLaunchSource.MAPVIEW;
                break;
        }

        // "notifications" overrides the display-based default but not an explicit launchSource.
        // With LISTVIEW passed in and source "notifications", LISTVIEW is still written.
        if (source.equals("notifications")) {
            defaultLaunchSource = LdpLaunchSource.NOTIFICATIONS;
        }
        if (launchSource == null) {
            launchSource = defaultLaunchSource;
        }
        intent.putExtra("LDP_LAUNCH_SOURCE", launchSource);

        intent.putExtra("LDP_OPENED_FROM_SRP_CARD_CLICK", openedFromSrpCardClick);

        // TextUtils.isEmpty covers both null and "", so either one leaves the extra out rather
        // than writing an empty value.
        if (!TextUtils.isEmpty(searchGuid)) {
            intent.putExtra("SEARCH_GUID", searchGuid);
        }

        // Written even when null, unlike the GUID.
        intent.putExtra("SEARCH_TITLE", searchTitle);

        // Buy criteria add ad targeting values from the open-house flag, the price range, and the
        // minimum baths and beds, with location fields taken from the listing when one is given.
        if (abstractSearchCriteria instanceof BuySearchCriteria) {
            BuySearchCriteria criteria = (BuySearchCriteria) abstractSearchCriteria;

            SearchFilterAdKeyValues searchFilterAdKeyValues = new SearchFilterAdKeyValues(criteria.isOpenHouseSearch(),
                    criteria.getMinPrice(),
                    criteria.getMaxPrice(),
                    criteria.getMinBaths(),
                    criteria.getMinBeds());

            // item.addressNew must be non-null whenever item is. Each missing location field
            // becomes "" through coalesce, whose fallback here is never null, so coalesce never
            // throws.
            if (item != null) {
                searchFilterAdKeyValues.city = (String) ObjectDefaults.coalesce(item.addressNew.city, "");
                searchFilterAdKeyValues.fipsCode = (String) ObjectDefaults.coalesce(item.addressNew.fips_code, "");
                searchFilterAdKeyValues.state = (String) ObjectDefaults.coalesce(item.addressNew.state, "");
                searchFilterAdKeyValues.county = (String) ObjectDefaults.coalesce(item.addressNew.county, "");
                searchFilterAdKeyValues.zipCode = (String) ObjectDefaults.coalesce(item.addressNew.postal_code, "");
            }

            intent.putExtra("SEARCH_CRITERIA_AD_PARAMS", searchFilterAdKeyValues);
        }

        // Checked separately from the buy case, not as an else, so a criteria object matching both
        // types gets both sets of extras.
        if (abstractSearchCriteria instanceof FormSearchCriteria) {
            IntentUtil.Companion.addSearchFiltersToIntent(intent, (FormSearchCriteria) abstractSearchCriteria);
        }

        return intent;
    }

    /**
     * Pairs the identifiers from the property index (status, property, listing, plan and spec ids)
     * with the listing's rank, page number, photo, price, beds, baths and asset id. Each tracking
     * entry therefore carries both identity and ranking data.
     */
    private static TrackingPropertyIndex getTrackingPropertyIndex(PropertyIndex propertyIndex,
                                                                  RealtyEntity item) {
        return new TrackingPropertyIndex(
                propertyIndex.getPropertyStatus(), propertyIndex.getPropertyId(),
                propertyIndex.getListingId(), propertyIndex.getPlanId(), propertyIndex.getSpecId(),
                item.rank, item.page_no, item.getPhotoUrl(),
                item.getPrice(), item.getBeds(), item.getBaths(), item.assetId);
    }

}
