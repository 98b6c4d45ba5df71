/*
 * Turns a point or polygon chosen on the map into a search on SearchContainer, labelled with a
 * readable location name. When the caller supplies an Address, the search starts at once with the
 * given text. Otherwise AsyncGeocoder reverse-geocodes the point or the drawn polygon's center,
 * and the callback builds the name before starting the search. A geocoding failure still starts
 * the search, with a placeholder Address and a no-results message. Polygon searches are first
 * checked against a size limit and stopped with a dialog when too large.
 */
package com.belvelix.realtor.search.results.activity;

import android.content.Context;
import android.location.Address;

import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.functional.rdc_map.util.MapUtil;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils;

import java.util.List;
import java.util.Locale;

public class PolygonSearchManager {
    /**
     * Returned by getPolygonCenter when there are no points, so the geocoder always receives a
     * location.
     */
    private static final LatLong CENTER_OF_US = new LatLong(Double.valueOf(40.0d), Double.valueOf(-99.0d));
    AsyncGeocoder mAsyncGeocoder;
    SearchContainer mSearchContainer;

    public PolygonSearchManager(SearchContainer searchContainer, AsyncGeocoder asyncGeocoder) {
        this.mSearchContainer = searchContainer;
        this.mAsyncGeocoder = asyncGeocoder;
    }

    /**
     * Takes the center of the bounding box, not the average of the points. Example: points (40,
     * -100), (41, -97) and (42, -96) span latitudes 40 to 42 and longitudes -100 to -96, so the
     * center is (41, -98).
     */
    private LatLong getPolygonCenter(List<LatLong> list) {
        if (list != null && list.size() != 0) {
            // Seeding the minimums and maximums from the first point lets the loop compare without
            // sentinel values.
            LatLong latLong = list.get(0);
            double latitude = latLong.getLatitude();
            double latitude2 = latLong.getLatitude();
            double longitude = latLong.getLongitude();
            double longitude2 = latLong.getLongitude();
            for (LatLong latLong2 : list) {
                if (latLong2.getLatitude() < latitude) {
                    latitude = latLong2.getLatitude();
                }
                if (latLong2.getLatitude() > latitude2) {
                    latitude2 = latLong2.getLatitude();
                }
                if (latLong2.getLongitude() < longitude) {
                    longitude = latLong2.getLongitude();
                }
                if (latLong2.getLongitude() > longitude2) {
                    longitude2 = latLong2.getLongitude();
                }
            }
            LatLong zeroCoordinates = LatLong.ZERO_LAT_LONG_COORDINATES;
            return new LatLong(Double.valueOf(latitude + ((latitude2 - latitude) / 2.0d)), Double.valueOf(longitude + ((longitude2 - longitude) / 2.0d)));
        }
        return CENTER_OF_US;
    }

    /**
     * Passes a null address, so this overload always reverse-geocodes centerPoint.
     */
    public void searchPoint(Context context, int latSpan, int lonSpan, LatLong centerPoint, float radiusMiles) {
        searchPoint(context, latSpan, lonSpan, centerPoint, radiusMiles, null, null, null);
    }

    /**
     * Passes a null address, so this overload always reverse-geocodes the drawn polygon's center
     * after the size check.
     */
    public void searchPolygon(Context context, LatLong mapCenter, int latSpan, int lonSpan, List<LatLong> drawnPolygon, List<LatLong> searchPolygon, boolean isSchoolSearch, boolean isDrawnSearch) {
        searchPolygon(context, mapCenter, latSpan, lonSpan, drawnPolygon, searchPolygon, null, null, null, isSchoolSearch, isDrawnSearch);
    }

    /**
     * latSpan and lonSpan go into LocationSearchCriteria together with the center. headerPrefix is
     * passed through unchanged on every path.
     */
    public void searchPoint(final Context context, final int latSpan, final int lonSpan, final LatLong centerPoint, final float radiusMiles, Address address, String locationText, final String headerPrefix) {
        if (address != null) {
            // A supplied address skips geocoding, and locationText is used exactly as given.
            this.mSearchContainer.onPointSearch(LocationSearchCriteria.fromPointAndMapData(centerPoint, latSpan, lonSpan), radiusMiles, address, locationText, headerPrefix);
            return;
        }
        this.mAsyncGeocoder.reverseGeocode(centerPoint, new AsyncGeocoder.OnAddress() {
            @Override
            public void onAddress(Address resultAddress, String addressText) {
                // This path builds its own text from the non-null address fields, and uses
                // addressText only when none of them is set.
                String displayName = Join.join(", ", resultAddress.getAddressLine(0), resultAddress.getLocality(), resultAddress.getAdminArea());
                if (displayName.length() == 0) {
                    displayName = addressText;
                }
                PolygonSearchManager polygonSearchManager = PolygonSearchManager.this;
                polygonSearchManager.mSearchContainer.onPointSearch(LocationSearchCriteria.fromPointAndMapData(centerPoint, latSpan, lonSpan), radiusMiles, resultAddress, displayName, headerPrefix);
            }

            @Override
            public void onFailure() {
                // The search still runs on failure: a placeholder Address carries the error title
                // in its first address line, and the no-results string becomes the display text.
                Address resultAddress = new Address(Locale.getDefault());
                resultAddress.setAddressLine(0, context.getString(R.string.geocoder_error_title));
                PolygonSearchManager polygonSearchManager = PolygonSearchManager.this;
                polygonSearchManager.mSearchContainer.onPointSearch(LocationSearchCriteria.fromPointAndMapData(centerPoint, latSpan, lonSpan), radiusMiles, resultAddress, context.getString(R.string.no_geo_location_results), headerPrefix);
            }
        });
    }

    public void searchPolygon(final Context context, final LatLong mapCenter, final int latSpan, final int lonSpan, final List<LatLong> drawnPolygon, final List<LatLong> searchPolygon, Address address, String locationText, final String headerPrefix, final boolean isSchoolSearch, final boolean isDrawnSearch) {
        // The size check uses searchPolygon's bounds, while geocoding below uses drawnPolygon's
        // center.
        LatLong topLeftBound = PolygonUtils.getTopLeftBound(searchPolygon);
        LatLong bottomRightBound = PolygonUtils.getBottomRightBound(searchPolygon);
        // Polygons wider than 100 miles across (1609.344 meters per mile) are rejected
        if (MapUtil.d(topLeftBound, bottomRightBound) / 1609.344d > 100.0d) {
            // An oversized polygon only shows the dialog: no search starts and the geocoder is not
            // called.
            Dialogs.showModalAlert(context, (int) R.string.polygon_too_big_dialog_title, (int) R.string.polygon_too_big_dialog_body, new EmptyOnClickListener());
            return;
        }
        if (address != null) {
            this.mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan, searchPolygon, drawnPolygon, isSchoolSearch, isDrawnSearch), address, locationText, headerPrefix);
        } else {
            // A null or empty drawnPolygon makes getPolygonCenter fall back to CENTER_OF_US.
            this.mAsyncGeocoder.reverseGeocode(getPolygonCenter(drawnPolygon), new AsyncGeocoder.OnAddress() {
                @Override
                public void onAddress(Address resultAddress, String addressText) {
                    // Names are tried in order: locality with admin area (for example Austin and
                    // TX give "Austin, TX"), then sublocality with admin area, then the geocoder's
                    // own addressText.
                    if (resultAddress.getLocality() != null && resultAddress.getAdminArea() != null) {
                        String displayName = resultAddress.getLocality() + ", " + resultAddress.getAdminArea();
                        PolygonSearchManager polygonSearchManager = PolygonSearchManager.this;
                        polygonSearchManager.mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan, searchPolygon, drawnPolygon, isSchoolSearch, isDrawnSearch), resultAddress, displayName, headerPrefix);
                    } else if (resultAddress.getSubLocality() != null && resultAddress.getAdminArea() != null) {
                        String subLocalityName = resultAddress.getSubLocality() + ", " + resultAddress.getAdminArea();
                        PolygonSearchManager polygonSearchManager2 = PolygonSearchManager.this;
                        polygonSearchManager2.mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan, searchPolygon, drawnPolygon, isSchoolSearch, isDrawnSearch), resultAddress, subLocalityName, headerPrefix);
                    } else {
                        PolygonSearchManager polygonSearchManager3 = PolygonSearchManager.this;
                        polygonSearchManager3.mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan, searchPolygon, drawnPolygon, isSchoolSearch, isDrawnSearch), resultAddress, addressText, headerPrefix);
                    }
                }

                @Override
                public void onFailure() {
                    // Same fallback as the point search: the polygon search proceeds with a
                    // placeholder Address and the no-results text.
                    Address resultAddress = new Address(Locale.getDefault());
                    resultAddress.setAddressLine(0, context.getString(R.string.geocoder_error_title));
                    PolygonSearchManager polygonSearchManager = PolygonSearchManager.this;
                    polygonSearchManager.mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan, searchPolygon, drawnPolygon, isSchoolSearch, isDrawnSearch), resultAddress, context.getString(R.string.no_geo_location_results), headerPrefix);
                }
            });
        }
    }
}
