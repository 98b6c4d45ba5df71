/*
 * Reports a results-page search as a Firebase event named "srp_search", with a bundle that records
 * how the search was made. The criteria passed to the constructor is read only when getBundle
 * runs. Its concrete class picks the "method" value, and form searches also add location fields
 * and a property status.
 */
package com.belvelix.realtor.tracking.firebase.events;

import android.os.Bundle;

import java.util.Locale;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractNotificationSearchCriteria;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.ContactedListingsSearchCriteria;
import com.belvelix.realtor.search.criteria.FavoriteListingsSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.RecentlyViewedSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;

public class SearchEvent implements AbstractFirebaseEvent {

    private AbstractSearchCriteria mCriteria;

    public SearchEvent(AbstractSearchCriteria criteria) {
        this.mCriteria = criteria;
    }

    @Override
    public String getName() {
        return "srp_search";
    }

    @Override
    public Bundle getBundle() {
        Bundle b = new Bundle();
        // The order of the instanceof checks matters because the first matching type wins. A
        // criteria of none of these types, or a null one, yields an empty bundle.
        if (mCriteria instanceof AbstractNotificationSearchCriteria) {
            b.putString("method", "notification");
        } else if (mCriteria instanceof RecentlyViewedSearchCriteria) {
            b.putString("method", "recently_view_listing");
        } else if (mCriteria instanceof FavoriteListingsSearchCriteria) {
            b.putString("method", "favorite_listing");
        } else if (mCriteria instanceof ContactedListingsSearchCriteria) {
            b.putString("method", "contacted_listing");
        } else if (mCriteria instanceof FormSearchCriteria) {
            FormSearchCriteria criteria = (FormSearchCriteria) mCriteria;
            LocationSearchCriteria loc = criteria.getLocationSearchCriteria();
            // The method is the SearchMethod constant's name in lower case, for example CITY
            // becomes "city"; only CITY and ZIPCODE add location fields.
            SearchMethod m = loc.getSearchMethod();
            b.putString("method", m.name().toLowerCase(Locale.ROOT));
            if (m == SearchMethod.CITY) {
                b.putString("city", loc.getCity());
                b.putString("state", loc.getState());
            } else if (m == SearchMethod.ZIPCODE) {
                b.putString("postal_code", loc.getPostalCode());
            }
            // Buy searches split into "sold" and "for_sale" according to the recently sold flag,
            // rent searches give "rental", and other form criteria types set no status.
            if (criteria instanceof BuySearchCriteria) {
                if (((BuySearchCriteria) criteria).isRecentlySoldSearch()) {
                    b.putString("property_status", "sold");
                } else {
                    b.putString("property_status", "for_sale");
                }
            } else if (criteria instanceof RentSearchCriteria) {
                b.putString("property_status", "rental");
            }
        }
        return b;
    }


}
