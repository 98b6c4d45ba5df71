/*
 * onPointsChanged converts the sketched screen points into a map polygon. A single point runs a
 * location search; any other count runs a polygon search with a boundary built around the sketch.
 * The map then returns to normal mode. Both search paths hand criteria to the SearchContainer.
 * When no Address is supplied, they first reverse-geocode a center through AsyncGeocoder and take
 * the tag from the result. If the lookup fails, they fall back to a placeholder address and a
 * generic status label. getPolygon reads the polygon back from the map's current form criteria.
 */
package com.belvelix.realtor.search.results.activity;

import android.content.Context;
import android.graphics.Point;
import android.location.Address;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.map.MapBoundaries;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.search.results.SketchSearchListener;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtor.view.GoogleMapHelper;
import com.belvelix.realtor.view.Polygon;
import com.belvelix.realtor.view.PolygonCollection;
import com.belvelix.realtor.view.SketchView;
import com.obdato.android.lib.R;

import java.util.List;
import java.util.Locale;

/**
 * Turns a sketch drawn on the map into a polygon or location search.
 */
class SrpDrawOnPolygonListener
        implements SketchSearchListener, SketchView.Listener {
    SearchResultsMap map;
    SearchContainer container;

    SrpDrawOnPolygonListener(SearchContainer container, SearchResultsMap map) {
        this.map = map;
        this.container = container;
    }

    @Override
    public void onPointsChanged(List<Point> points) {
        GoogleMapHelper mapHelper = map.mapHelper;
        Polygon inPolygon = Polygon.fromScreenPoints(mapHelper.getGoogleMap(), points);

        // Any size other than one, including zero or two points, takes the polygon path.
        if (inPolygon.size() == 1) {
            // a single point searches around that location
            searchLocation(inPolygon.get(0), PolygonCollection.getDefaultSpan(map.mapHelper));
        } else {
            Polygon outerPolygon = map.polygonCollection.buildBoundary(inPolygon, mapHelper);
            searchPolygons(inPolygon, outerPolygon);
        }

        // The mode switches back as soon as the search call returns, which can be before a
        // geocoder callback has run.
        map.toggleMapMode(SearchResultsMap.MapMode.NORMAL);
    }

    /**
     * Drawing on polygon with no criteria for center tag
     */
    public void searchPolygons(Polygon inPolygon, Polygon outerPolygon) {
        searchByPolygons(inPolygon, outerPolygon, null, null, null);
    }

    @Override
    public void searchByPolygons(final Polygon inPolygon,
            final Polygon outerPolygon, final Address address, final String tag,
            final String mapViewType) {
        // Markers and schools are cleared before the size check, so an oversized sketch also
        // leaves the map without them.
        map.clearMarkersAndSchools();

        final Context context = map.getContext();

        // span is the distance between the boundary's min and max points, converted at 1609.344
        // meters per mile. Example: a 200,000 m diagonal is about 124.3 miles, which exceeds the
        // limit and is rejected.
        double span = MapUtil.distanceBetween(outerPolygon.getMinPoint(), outerPolygon.getMaxPoint());
        double miles = (span / 1609.344d);

        // Over 100 miles, only an alert is shown and the drawn polygons are removed; no search
        // runs.
        if (miles > 100d) {
            Dialogs.showAlert(
                    context,
                    R.string.dialog_search_too_big,
                    R.string.dialog_search_too_big_message,
                    new EmptyOnClickListener());

            map.polygonCollection.clearAll();
        } else if (address != null) {
            container.searchArea(LocationSearchCriteria
                            .createLocationCriteriaFrom(map.mapHelper, outerPolygon,
                                    inPolygon), address, tag,
                    mapViewType);
        } else {
            // The lookup targets the center of the inner polygon's bounds, not the outer boundary
            // used for the criteria.
            AsyncGeocoder.getInstance().lookup(
                    MapBoundaries.from(inPolygon, 0d).getCenter(),
                    new AsyncGeocoder.OnAddress() {
                        @Override
                        public void onAddress(Address address, String locationName) {
                            // Tag preference is locality plus admin area, then sub-locality plus
                            // admin area, and otherwise the geocoder's locationName. Example:
                            // locality Springfield with admin area IL gives "Springfield, IL". The
                            // caller's tag parameter is shadowed here and not used.
                            if (address.getLocality() != null &&
                                    address.getAdminArea() != null) {
                                String tag =
                                        address.getLocality() + ", " + address
                                                .getAdminArea();
                                container.searchArea(LocationSearchCriteria
                                                .createLocationCriteriaFrom(map.mapHelper,
                                                        outerPolygon,
                                                        inPolygon),
                                        address, tag, mapViewType);
                            } else if (address.getSubLocality() != null &&
                                    address.getAdminArea() != null) {
                                String tag =
                                        address.getSubLocality() + ", " +
                                                address.getAdminArea();
                                container.searchArea(LocationSearchCriteria
                                                .createLocationCriteriaFrom(map.mapHelper,
                                                        outerPolygon,
                                                        inPolygon),
                                        address, tag, mapViewType);
                            } else {
                                container.searchArea(LocationSearchCriteria
                                                .createLocationCriteriaFrom(map.mapHelper,
                                                        outerPolygon,
                                                        inPolygon),
                                        address, locationName, mapViewType);
                            }
                        }

                        @Override
                        public void onFailure() {
                            Address address =
                                    new Address(Locale.getDefault());
                            address.setAddressLine(
                                    0,
                                    map.getActivity().getString(
                                            R.string.address_unknown));
                            container.searchArea(
                                    LocationSearchCriteria
                                            .createLocationCriteriaFrom(map.mapHelper,
                                                    outerPolygon, inPolygon),
                                    address,
                                    map.getActivity().getString(
                                            R.string.status_map_search),
                                    mapViewType);
                        }
                    });
        }
    }

    public void searchLocation(LatLong center, float span) {
        searchByLocation(center, span, null, null, null);
    }

    @Override
    public void searchByLocation(final LatLong center, final float span,
            Address address, final String tag, final String mapViewType) {
        // The criteria combine the current map center and spans in degrees with the searched
        // point, so the visible viewport travels with the point.
        if (address != null) {
            container.searchLocation(
                    LocationSearchCriteria.fromPoint(
                            map.mapHelper.getCenter(),
                            MapUtil.toDegrees(map.mapHelper.getSpanX()),
                            MapUtil.toDegrees(map.mapHelper.getSpanY()),
                            center),
                    span,
                    address,
                    tag,
                    mapViewType);
        } else {
            AsyncGeocoder.getInstance().lookup(center, new AsyncGeocoder.OnAddress() {
                @Override
                public void onAddress(Address address, String locationName) {
                    String mapViewTag = Join.join(", ", address.getAddressLine(0),
                            address.getLocality(), address.getAdminArea());

                    container.searchLocation(
                            LocationSearchCriteria.fromPoint(
                                    map.mapHelper.getCenter(),
                                    MapUtil.toDegrees(map.mapHelper.getSpanX()),
                                    MapUtil.toDegrees(map.mapHelper.getSpanY()),
                                    center),
                            span,
                            address,
                            mapViewTag,
                            mapViewType);
                }

                @Override
                public void onFailure() {
                    // Same fallback as the polygon path: a placeholder address in the default
                    // locale and the generic map-search label as the tag.
                    Address address =
                            new Address(Locale.getDefault());
                    address.setAddressLine(
                            0,
                            map.getActivity().getString(
                                    R.string.address_unknown));
                    container.searchLocation(
                            LocationSearchCriteria.fromPoint(
                                    map.mapHelper.getCenter(),
                                    MapUtil.toDegrees(map.mapHelper.getSpanX()),
                                    MapUtil.toDegrees(map.mapHelper.getSpanY()),
                                    center),
                            span,
                            address,
                            map.getActivity().getString(
                                    R.string.status_map_search),
                            mapViewType);
                }
            });
        }
    }

    @Override
    public Polygon getPolygon() {
        // Stays null unless the map's criteria are form criteria whose location part is a polygon
        // search.
        Polygon polygon = null;
        AbstractSearchCriteria criteria = map.getSearchCriteria();
        if (criteria instanceof FormSearchCriteria) {
            LocationSearchCriteria locCriteria =
                    ((FormSearchCriteria) criteria).getLocationCriteria();
            boolean drawMode = locCriteria.isPolygonSearch();
            if (drawMode) {
                polygon = locCriteria.getPolygon();
            }
        }
        return polygon;
    }
}
