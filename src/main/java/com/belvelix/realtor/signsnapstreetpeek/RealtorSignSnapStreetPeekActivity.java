/*
 * Hosts the sign snap street peek screen in this app by extending the shared base activity and
 * plugging in a callback that supplies its dependencies and handles navigation. The four
 * package-private fields are written by the matching members injector and read back through the
 * callback's getters. When results come in, the callback opens either a listing detail screen for
 * one entity or a search results list for a set of property indexes, adding tracking and source
 * extras to the launch intent.
 */
package com.belvelix.realtor.signsnapstreetpeek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.belvelix.hammerlytics.SignSnapResultsTracking;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.SrpSearchSource;
import com.belvelix.realtor_core.settings.DisplayType;
import com.belvelix.signsnapstreetpeek.ISignSnapStreetPeekCallback;
import com.belvelix.signsnapstreetpeek.SignSnapStreetPeekActivity;

import dagger.android.AndroidInjection;

import java.util.List;

public class RealtorSignSnapStreetPeekActivity extends SignSnapStreetPeekActivity {

    /**
     * Package-private so the members injector in the same package can assign it directly; it stays
     * null until that injector runs.
     */
    IAwsMapiGateway mAwsMapiGateway;

    Gson mGson;

    SearchIntents mSearchIntents;

    SearchManager mSearchManager;

    /**
     * Builds an explicit intent from the caller's package name and this class name, with no extras
     * attached.
     */
    public static Intent getActivityLaunchIntent(Context launchingContext) {
        Intent intent = new Intent();
        intent.setClassName(launchingContext.getPackageName(), RealtorSignSnapStreetPeekActivity.class.getName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first; the callback is then set before super.onCreate, so it is already in place
        // while the base class's onCreate runs.
        AndroidInjection.a(this);
        setSignSnapStreetPeekCallback(new SignSnapStreetPeekCallback());
        super.onCreate(savedInstanceState);
    }

    /**
     * Inner class, so each getter returns the enclosing activity's current field value and each
     * startActivity call uses the activity as context; both open methods return this same callback
     * object.
     */
    private class SignSnapStreetPeekCallback implements ISignSnapStreetPeekCallback {
        @Override
        public String getCloudVisionApiKey() {
            return getResources().getString(R.string.cloudvision_api_key);
        }

        @Override
        public Gson getGson() {
            return mGson;
        }

        @Override
        public SearchManager getSearchManager() {
            return mSearchManager;
        }

        @Override
        public IAwsMapiGateway getSignSnapMapiGateway() {
            return mAwsMapiGateway;
        }

        @Override
        public SignSnapStreetPeekCallback openListingDetail(RealtyEntity realtyEntity, SignSnapResultsTracking signSnapResultsTracking, LdpLaunchSource launchSource) {
            Intent propertyDetailsIntent = ListingDetailActivityIntent.getLaunchIntent(realtyEntity);
            // The tracking extra is added only when present, while the launch source is always
            // written, even when it is null.
            if (signSnapResultsTracking != null) {
                propertyDetailsIntent.putExtra("sign_snap_extra_data", signSnapResultsTracking);
            }
            propertyDetailsIntent.putExtra("LDP_LAUNCH_SOURCE", launchSource);
            startActivity(propertyDetailsIntent);
            return this;
        }

        @Override
        public SignSnapStreetPeekCallback openSearchResult(List<PropertyIndex> propertyIdList, SignSnapResultsTracking signSnapResultsTracking, SrpSearchSource searchSource) {
            int listSize = propertyIdList.size();
            // The count is passed both as the plural selector and as the format argument, so three
            // ids pick the plural form and show 3; an empty list gives 0.
            String title = getResources().getQuantityString(R.plurals.srp_number_of_results, listSize, listSize);

            Intent searchIntent = mSearchIntents.intentForPropertyIndexSearch(propertyIdList, title);
            // Results always open in list display mode.
            searchIntent.putExtra("displayType", DisplayType.LIST);
            if (signSnapResultsTracking != null) {
                searchIntent.putExtra("sign_snap_extra_data", signSnapResultsTracking);
            }
            searchIntent.putExtra("searchSource", searchSource);
            startActivity(searchIntent);
            return this;
        }
    }

}
