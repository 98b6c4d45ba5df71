/*
 * Turns a map point or a polygon into a search on the SearchContainer, supplying an address and a
 * label for it. When the caller passes a known address, the search starts at once. Otherwise the
 * point, or the bounding-box centre of the drawn polygon, is reverse geocoded through
 * AsyncGeocoder, and the search starts from its callback with either the found address or a
 * placeholder unknown address. Polygon searches whose bounds span more than 100 miles are refused
 * with a dialog and never reach the container.
 */
package com.belvelix.realtor.search.results.ui;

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

import javax.inject.Inject;

public class PolygonSearchManager {
    /**
     * Fallback reverse-geocode point used when the drawn polygon is null or empty.
     */
    private static final LatLong CENTER_OF_US = new LatLong(40.0, -99.0);
    SearchContainer mSearchContainer;
    AsyncGeocoder mAsyncGeocoder;

    @Inject
    public PolygonSearchManager(SearchContainer mSearchContainer, AsyncGeocoder mAsyncGeocoder) {
        this.mSearchContainer = mSearchContainer;
        this.mAsyncGeocoder = mAsyncGeocoder;
    }

    /**
     * Returns the midpoint of the polygon's latitude and longitude extents, not its centroid.
     * Example: points (40, -100), (42, -96) and (41, -99) give latitude 40 + (42 - 40) / 2 = 41
     * and longitude -100 + (-96 + 100) / 2 = -98. The loop also revisits the first point, which
     * only repeats its seed values.
     */
    private LatLong getPolygonCenter(final List<LatLong> polygon) {
        // this does NOT compute the centroid, only the center of the bounding box
        if (polygon != null && polygon.size() != 0) {
            LatLong firstPoint = polygon.get(0);
            double leastY = firstPoint.getLatitude();
            double greatestY = firstPoint.getLatitude();
            double leastX = firstPoint.getLongitude();
            double greatestX = firstPoint.getLongitude();

            for (LatLong point : polygon) {
                if (point.getLatitude() < leastY) {
                    leastY = point.getLatitude();
                }
                if (point.getLatitude() > greatestY) {
                    greatestY = point.getLatitude();
                }
                if (point.getLongitude() < leastX) {
                    leastX = point.getLongitude();
                }
                if (point.getLongitude() > greatestX) {
                    greatestX = point.getLongitude();
                }
            }
            double centerY = leastY + ((greatestY - leastY) / 2);
            double centerX = leastX + ((greatestX - leastX) / 2);
            return new LatLong(centerY, centerX);

        } else {
            return CENTER_OF_US;
        }
    }

    /**
     * Convenience form with no known address or header prefix, so the point is always reverse
     * geocoded.
     */
    public void searchPoint(
            final Context context,
            final int latSpan,
            final int lonSpan, final LatLong searchLatLong,
            final float radiusMiles) {
        searchPoint(context, latSpan, lonSpan, searchLatLong, radiusMiles, null, null, null);
    }

    /**
     * Same as the full searchPolygon, but with no known address it always reverse geocodes the
     * drawn polygon's centre.
     */
    public void searchPolygon(final Context context,
                              final LatLong mapCenter,
                              final int latSpan,
                              final int lonSpan, final List<LatLong> drawnPolygon,
                              final List<LatLong> searchPolygon, boolean isSchoolSearch, boolean isDrawnPolygon) {
        searchPolygon(context, mapCenter, latSpan, lonSpan, drawnPolygon, searchPolygon, null, null, null, isSchoolSearch, isDrawnPolygon);
    }

    public void searchPoint(
            final Context context,
            final int latSpan,
            final int lonSpan, final LatLong searchLatLong,
            final float radiusMiles, Address knownAddress, String knownAddressLabel, final String headerPrefix) {
        // A known address skips geocoding and starts the search straight away with the caller's
        // label.
        if (knownAddress != null) {
            mSearchContainer.onPointSearch(LocationSearchCriteria.fromPointAndMapData(searchLatLong, latSpan, lonSpan),
                    radiusMiles, knownAddress, knownAddressLabel, headerPrefix);
            return;
        }

        // The search starts only from this callback, so nothing reaches the container until the
        // geocoder calls back.
        mAsyncGeocoder.reverseGeocode(searchLatLong, new AsyncGeocoder.OnAddress() {

            @Override
            public void onAddress(Address address, String postalCodeOrCity) {
                // The label is the first address line, the locality and the admin area, joined by
                // a comma and a space.
                String addressLabel = Join.join(", ", address.getAddressLine(0), address.getLocality(), address.getAdminArea());
                mSearchContainer.onPointSearch(LocationSearchCriteria.fromPointAndMapData(searchLatLong, latSpan, lonSpan),
                        radiusMiles, address, addressLabel, headerPrefix);
            }

            @Override
            public void onFailure() {
                // On failure, a placeholder address in the default locale is built so the search
                // still runs, labelled as an unknown location.
                Address unknownAddress = new Address(Locale.getDefault());
                unknownAddress.setAddressLine(0, context.getString(R.string.criteria_unknown_address));

                mSearchContainer.onPointSearch(LocationSearchCriteria.fromPointAndMapData(searchLatLong, latSpan, lonSpan),
                        radiusMiles, unknownAddress, context.getString(R.string.unknown_location), headerPrefix);
            }
        });
    }

    public void searchPolygon(final Context context,
                              final LatLong mapCenter,
                              final int latSpan,
                              final int lonSpan, final List<LatLong> drawnPolygon,
                              final List<LatLong> searchPolygon, Address knownAddress, String knownAddressLabel, final String headerPrefix, final boolean isSchoolSearch, final boolean isDrawnPolygon) {

        // Measures the corner-to-corner distance of the search polygon's bounds in meters and
        // converts it at 1609.344 meters per mile, so the 100-mile limit applies to the diagonal,
        // not a radius. Example: 200,000 m is about 124.3 miles and is refused; 150,000 m is about
        // 93.2 miles and proceeds. The check runs before the known-address shortcut, so it applies
        // to every polygon search.
        double distance = MapUtil.distanceMeters(PolygonUtils.getTopLeftBound(searchPolygon), PolygonUtils.getBottomRightBound(searchPolygon));
        Double mileRadius = distance / 1609.344;
        // if the user is searching higher than 100 miles, we don't support this search so we throw up dialog
        if (mileRadius > 100) {
            Dialogs.showAlertDialogResId(context,
                    R.string.area_too_large_title,
                    R.string.area_too_large,
                    new EmptyOnClickListener());
            return;
        }

        if (knownAddress != null) {
            mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan,
                    searchPolygon, drawnPolygon, isSchoolSearch, isDrawnPolygon), knownAddress, knownAddressLabel, headerPrefix);
            return;
        }

        // Geocodes the centre of drawnPolygon, not searchPolygon, so a null or empty drawn polygon
        // geocodes CENTER_OF_US even when searchPolygon has points.
        mAsyncGeocoder.reverseGeocode(getPolygonCenter(drawnPolygon), new AsyncGeocoder.OnAddress() {

            @Override
            public void onAddress(Address address, String postalCodeOrCity) {
                // The label prefers locality with admin area, then sub-locality with admin area,
                // then the geocoder's postalCodeOrCity string.
                if (address.getLocality() != null && address.getAdminArea() != null) {
                    String addressLabel = address.getLocality() + ", " + address.getAdminArea();
                    mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan,
                            searchPolygon, drawnPolygon, isSchoolSearch, isDrawnPolygon), address, addressLabel, headerPrefix);
                } else if (address.getSubLocality() != null && address.getAdminArea() != null) {
                    String addressLabel = address.getSubLocality() + ", " + address.getAdminArea();
                    mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan,
                            searchPolygon, drawnPolygon, isSchoolSearch, isDrawnPolygon), address, addressLabel, headerPrefix);
                } else {
                    mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan,
                            searchPolygon, drawnPolygon, isSchoolSearch, isDrawnPolygon), address, postalCodeOrCity, headerPrefix);
                }
            }

            @Override
            public void onFailure() {
                // Uses the same placeholder fallback as searchPoint, so a failed lookup still
                // starts the polygon search.
                Address unknownAddress = new Address(Locale.getDefault());
                unknownAddress.setAddressLine(0, context.getString(R.string.criteria_unknown_address));

                mSearchContainer.onPolygonSearch(LocationSearchCriteria.fromPolygonAndMapData(mapCenter, latSpan, lonSpan,
                        searchPolygon, drawnPolygon, isSchoolSearch, isDrawnPolygon), unknownAddress, context.getString(R.string.unknown_location), headerPrefix);

            }
        });
    }
}
