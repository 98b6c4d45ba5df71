/*
 * Shows school and school-district markers on the map and turns a selected one into a new search.
 * addSearchResults adds catchment schools, nearby schools, catchment districts and then nearby
 * districts, in that order, skipping any position that already has a marker and widening an
 * optional bounds polygon as it goes. Selecting a card clears the drawn polygons and toggles the
 * item's selection; showMarkerButton then draws the item's polygons and wires an overlay card to
 * openMarkerSearch. That search either starts a new search activity built from rebuilt form
 * criteria or passes a point or simplified polygon to the sketch search listener.
 */
package com.belvelix.realtor.map;

import android.content.Intent;
import android.location.Address;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.R;
import com.belvelix.realtor.map.card.CardPagerAdapter;
import com.belvelix.realtor.map.card.SchoolCardPagerAdapter;
import com.belvelix.realtor.map.pin.AbstractSchoolMarkerItem;
import com.belvelix.realtor.map.pin.DistrictMarkerItem;
import com.belvelix.realtor.map.pin.SchoolMarkerItem;
import com.belvelix.realtor.school.AbstractSchool;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.school.SchoolDistrict;
import com.belvelix.realtor.school.SchoolSearchResults;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.search.results.SketchSearchListener;
import com.belvelix.realtor.search.results.activity.SrpSchoolProvider;
import com.belvelix.realtor.view.GoogleMapHelper;
import com.belvelix.realtor.view.Polygon;
import com.belvelix.realtor.view.PolygonCollection;
import com.belvelix.realtor.view.SchoolPolygonCollection;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SchoolMarkerCollection extends MarkerCollection<AbstractSchoolMarkerItem> {
    private static final String TAG = SchoolMarkerCollection.class.getSimpleName();
    /**
     * The polygons drawn for the selected marker; they are cleared on deselection and whenever a
     * card is selected.
     */
    private SchoolPolygonCollection polygonCollection;
    private SketchSearchListener searchListener;
    /**
     * This initializer runs after super(container) returns, so it reads whatever container the
     * superclass constructor left in place.
     */
    private SrpSchoolProvider schoolProvider = new SrpSchoolProvider(container.getActivity());

    Executor executor;

    public SchoolMarkerCollection(MarkerCollectionContainer container) {
        super(container);
        this.polygonCollection = new SchoolPolygonCollection(container.getMapWrapper());
        this.executor = Executors.newSingleThreadExecutor();
        // The card height comes from the school card dimension and is padded in showCardPager.
        cardHeight = (int) container.getActivity().getResources()
                .getDimension(R.dimen.card_school_view_height);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    CardPagerAdapter createCardAdapter() {
        return new SchoolCardPagerAdapter(container.getActivity());
    }

    @Override
    void onSingleTap() {
        // not used for school cards
    }

    @Override
    public void onCardSelected() {
        // Drawn polygons are cleared before the toggle, so none stay on the map until
        // showMarkerButton redraws them for a selected item.
        clearPolygons();
        if (selectedItem.isSelected()) {
            selectedItem.deselect();
        } else {
            selectedItem.select();
        }
    }

    @Override
    void handleTouch(MotionEvent event) {
        // Press makes the current page's view VISIBLE and release makes it GONE; other motion
        // actions are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cardAdapter.updateView(cardPager.getCurrentItem(), View.VISIBLE);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            cardAdapter.updateView(cardPager.getCurrentItem(), View.GONE);
        }
    }

    @Override
    public void showCardPager() {
        ViewGroup.LayoutParams params = cardPager.getLayoutParams();
        params.height = cardHeight + (int) container.getActivity().getResources()
                .getDimension(com.belvelix.realtor.R.dimen.padding_interior_medium);
        cardPager.setLayoutParams(params);
        super.showCardPager();
    }

    @Override
    public void deselectItem() {
        // Deselecting also removes any drawn school polygons.
        super.deselectItem();
        clearPolygons();
    }

    /**
     * Returns the id of the sketch search polygon, or null if there is none.
     */
    private String getSearchPolygonId() {
        // Yields null when there is no listener, no polygon or no tag; a non-null tag is cast to
        // String.
        Polygon searchPolygon = searchListener != null ? searchListener.getPolygon() : null;
        return searchPolygon != null && searchPolygon.getTag() != null ? (String) searchPolygon
                .getTag() : null;
    }

    public void addSearchResults(final SchoolSearchResults.SchoolCollection collection,
            final Polygon bounds) {
        // Looked up once and reused for all four groups, so every marker is compared against the
        // same sketch polygon id.
        String selectedPolygonId = getSearchPolygonId();

        if (collection.getCatchmentSchools() != null) {
            // Order sets precedence: if a catchment school and a nearby school share a LatLong,
            // only the catchment one gets a marker, because a position that already has a marker
            // is skipped.
            addSchoolMarkers(collection.getCatchmentSchools(), bounds, selectedPolygonId);
        }

        if (collection.getNearbySchools() != null) {
            addSchoolMarkers(collection.getNearbySchools(), bounds, selectedPolygonId);
        }

        if (collection.getCatchmentDistricts() != null) {
            addDistrictMarkers(collection.getCatchmentDistricts(),
                    bounds, selectedPolygonId);
        }

        if (collection.getNearbyDistricts() != null) {
            addDistrictMarkers(collection.getNearbyDistricts(), bounds, selectedPolygonId);
        }
    }

    private void addSchoolMarkers(List<School> collection, Polygon bounds,
            String selectedPolygonId) {
        for (School school : collection) {
            LatLong position = school.getLocationAddress().getLatLong();
            if (position != null && getItem(position) == null) {
                SchoolMarkerItem item = new SchoolMarkerItem(container.getActivity(),
                        position, zoomLevel, container.getIconFactory(),
                        school, schoolProvider, this);

                // The marker whose polygon id matches the active sketch polygon starts out
                // selected.
                if (selectedPolygonId != null && selectedPolygonId.equals(item.getPolygonId())) {
                    item.setSelected(true);
                }

                addItem(item);
                // Only positions of newly added markers widen the bounds; the caller's polygon is
                // changed in place.
                if (bounds != null) {
                    bounds.add(school.getLocationAddress().getLatLong());
                }
            }
        }
    }

    private void addDistrictMarkers(
            List<SchoolDistrict> collection, Polygon bounds, String selectedPolygonId) {

        for (SchoolDistrict school : collection) {
            LatLong position = school.getLocationAddress().getLatLong();
            // Null positions and positions that already hold a marker are skipped, as for schools.
            if (position == null || getItem(position) != null) {
                continue;
            }
            DistrictMarkerItem item = new DistrictMarkerItem(container.getActivity(),
                    position, zoomLevel, container.getIconFactory(),
                    school, schoolProvider, this);

            if (selectedPolygonId != null && selectedPolygonId.equals(item.getPolygonId())) {
                item.setSelected(true);
            }

            addItem(item);

            if (bounds != null) {
                bounds.add(school.getLocationAddress().getLatLong());
            }
        }
    }

    public void showMarkerButton(final AbstractSchoolMarkerItem item, View searchOverlayCard) {
        // Nothing happens unless the item is both the current selection and in its selected state.
        if (selectedItem == item) {
            if (item.isSelected()) {
                List<Polygon> polygons = item.getPolygons();
                polygonCollection.setPolygons(polygons);

                searchOverlayCard.setVisibility(View.VISIBLE);
                searchOverlayCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openMarkerSearch(item);
                    }
                });
            }
        }
    }

    public void openMarkerSearch(AbstractSchoolMarkerItem item) {
        // The map selection is cleared before either kind of search starts.
        container.clearMapSelection();

        GoogleMapHelper map = container.getMapWrapper();
        SchoolPolygonCollection polygons = this.polygonCollection;
        // The item's first polygon defines the search area, so the item must have at least one
        // polygon.
        Polygon bounds = item.getPolygons().get(0);

        // With no sketch listener, the polygon is tagged with the item's id and a full search
        // activity is launched.
        if (searchListener == null) {
            bounds.setTag(item.getPolygonId());
            searchForMarker(bounds, item);
        } else {
            String finePolygonType = container.getActivity().getResources()
                    .getString(R.string.polygon_type_school);
            // A one-point polygon becomes a radius search around that point, with the radius taken
            // from the current map.
            if (bounds.size() == 1) {
                searchListener.searchByLocation(
                        bounds.get(0),
                        PolygonCollection.getSearchRadius(map),
                        toAddress(item.getLocationAddress()),
                        item.getTitle(),
                        finePolygonType);
            } else {
                // The simplified copy is tagged with the item's polygon id, the kind of value
                // getSearchPolygonId reads back from the listener's polygon.
                Polygon simpleBounds = polygons.simplifyPolygon(bounds, map);
                simpleBounds.setTag(item.getPolygonId());
                searchListener.searchByPolygons(
                        bounds,
                        simpleBounds,
                        toAddress(item.getLocationAddress()),
                        item.getTitle(),
                        finePolygonType);
            }
        }
    }

    /**
     * Builds an Address in the default locale from the street line, city, state code and postal
     * code only; no coordinates are set.
     */
    public static Address toAddress(AbstractSchool.LocationAddress rollup) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, rollup.getLine());
        address.setLocality(rollup.getCity());
        address.setAdminArea(rollup.getStateCode());
        address.setPostalCode(rollup.getPostalCode());
        return address;
    }

    public void clearPolygons() {
        if (polygonCollection != null) {
            polygonCollection.clearAll();
        }
    }

    void searchForMarker(Polygon bounds, final AbstractSchoolMarkerItem item) {
        // The container's current criteria are converted to form criteria and passed to
        // resetSearch before the school title and polygon type are applied.
        FormSearchCriteria formSearchCriteria = AbstractSearchCriteria.toFormSearchCriteria(container
                .getSearchCriteria());
        AbstractSearchCriteria.resetSearch(formSearchCriteria);
        formSearchCriteria.setSearchTitle(item.getTitle());
        formSearchCriteria.setPolygonType(container.getActivity().getResources().getString(
                R.string.polygon_type_school));

        // The same polygon is passed for both polygon arguments, so the location criteria use the
        // unsimplified school boundary.
        LocationSearchCriteria locationCriteria = LocationSearchCriteria.createLocationCriteriaFrom(
                container.getMapWrapper(), bounds, bounds);

        locationCriteria.setAddress(toAddress(item.getLocationAddress()));
        formSearchCriteria.setLocationCriteria(locationCriteria);
        formSearchCriteria.setSearchTitle(item.getTitle());
        formSearchCriteria.setPolygonType(container.getActivity().getResources().getString(
                R.string.polygon_type_school));
        Intent searchIntent = SearchIntents.getInstance().createSearchIntent(
                formSearchCriteria);
        container.getActivity().startActivity(
                searchIntent);
    }
}
