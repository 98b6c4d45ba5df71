package com.belvelix.realtorlib.map;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.pointofinterest.PoiSearchResults;
import com.belvelix.realtorlib.pointofinterest.School;
import com.belvelix.realtorlib.pointofinterest.SchoolData;
import com.belvelix.realtorlib.pointofinterest.SchoolDistrict;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.search.SearchResultsDisplayManager;
import com.belvelix.realtorlib.search.SketchSearchListener;
import com.belvelix.realtorlib.search.SrpSchoolProvider;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.view.GoogleMapHelper;
import com.belvelix.realtorlib.view.Polygon;
import com.belvelix.realtorlib.view.PolygonCollection;
import com.belvelix.realtorlib.view.SchoolPolygonCollection;

import java.util.List;
import java.util.Locale;

/**
 * Marker collection for map pins that represent schools and districts (areas) that have a catchment area.
 * This class manages drawing the pins, pin pushpin balloons, catchment (boundary) polygons, loading catchment data,
 * and displays searched objects.
 */
public class SchoolMarkerCollection extends MarkerCollection {

    private static final long serialVersionUID = 1L;
    /**
     * Resolved when the class is loaded, so the application instance must exist before this class
     * is first used.
     */
    static final String PRIVATE_SCHOOL_PIN_LABEL = RealtorBaseApplication.getInstance()
            .getResources().getString(R.string.private_school_pin_label);
    final static String LOG_TAG = SchoolMarkerCollection.class.getSimpleName();
    ContainerComponents components;
    GoogleMap googleMap;
    SrpSchoolProvider schoolProvider;
    boolean pinInited;
    private int pinNubbieLeftMarginPx;
    private int captionHeightPx;
    private int privateCaptionHeightPx;
    private int pinHeightPx;
    private int lastZoomLevel;
    private LatLng lastCenter;
    Drawables drawables;
    Views views;
    SchoolPolygonCollection schoolPolygonCollection;
    List<MarkerItem> markerItemList = CollectionUtil.newArrayList();
    int whiteColorId;
    int searchedTextColorId;
    SketchSearchListener sketchSearchListener;
    MarkerItem lastTappedMarkerItem = null;
    Marker lastTappedMarker = null;

    /**
     * Flag indicating that we should ignore camera changes because we ourselves are panning the map.
     */
    boolean ignoreCameraChange;

    class BoundaryGetter {
        MarkerItem item;

        BoundaryGetter(MarkerItem item) {
            this.item = item;
        }

        MarkerItem getItem() {
            return item;
        }

        void go() {
            // Marks the request as in flight so that repeated taps do not start another one.
            // updateCatchmentUi clears the flag when the request ends.
            item.setLoadingBoundary(true);

        }

        void updateCatchmentUi() {
            item.setLoadingBoundary(false);
            SchoolMarkerCollection outerThis = SchoolMarkerCollection.this;
            String itemUuid = item.getUuid();
            MarkerItem tappedItem = outerThis.getLastTappedItem();
            // The async result always records availability, but the caption is refreshed only if
            // this item is still the tapped one and its caption is showing. A result for a pin the
            // user has moved away from must not overwrite another pin's caption.
            if (tappedItem != null && itemUuid.equals(tappedItem.getUuid()) &&
                outerThis.views.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
                SchoolMarkerCollection.this.populateCaptionBoundary(item);
            }
        }
    }

    class SchoolBoundaryGetter extends BoundaryGetter {
        School school;

        SchoolBoundaryGetter(SchoolMarkerItem item) {
            super(item);
            this.school = item.getSchool();
        }

        @Override
        void go() {
            super.go();
            schoolProvider.getBoundary(school, new Callbacks<School, ApiResponse>() {

                @Override
                public void onSuccess(School result) throws Exception {
                    super.onSuccess(result);
                    // A successful response without a catchment counts as no boundary, the same as
                    // a failure.
                    getItem().setCatchmentAvailable(result.getCatchment() == null ? Boolean.FALSE : Boolean.TRUE);
                    updateCatchmentUi();
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    super.onFailure(apiResponse);
                    getItem().setCatchmentAvailable(Boolean.FALSE);
                    updateCatchmentUi();
                }

            });
        }
    }

    class DistrictBoundaryGetter extends BoundaryGetter {
        SchoolDistrict district;

        DistrictBoundaryGetter(DistrictMarkerItem item) {
            super(item);
            this.district = item.getSchoolDistrict();
        }

        @Override
        void go() {
            super.go();
            schoolProvider.getBoundary(district, new Callbacks<SchoolDistrict, ApiResponse>() {

                @Override
                public void onSuccess(SchoolDistrict result) throws Exception {
                    super.onSuccess(result);
                    getItem().setCatchmentAvailable(result.getCatchment() == null ? Boolean.FALSE : Boolean.TRUE);
                    updateCatchmentUi();
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    super.onFailure(apiResponse);
                    getItem().setCatchmentAvailable(Boolean.FALSE);
                    updateCatchmentUi();
                }

            });
        }
    }

    /**
     * Store drawables for school and district pins.
     */
    public static class Drawables {
        /**
         * School pins are Drawables because they are composited with grade text into a bitmap.
         * District pins are used as they are, as BitmapDescriptors.
         */
        private Drawable schoolPin;
        private Drawable schoolPinSearched;
        private BitmapDescriptor districtPin;
        private BitmapDescriptor districtPinSearched;

        @SuppressWarnings("deprecation")
        public Drawables(Resources rsrcs) {
            this.schoolPin = rsrcs.getDrawable(R.drawable.mappin_school);
            this.districtPin = BitmapDescriptorFactory.fromResource(R.drawable.mappin_district);
            this.schoolPinSearched = rsrcs.getDrawable(R.drawable.mappin_school_searched);
            this.districtPinSearched = BitmapDescriptorFactory.fromResource(R.drawable.mappin_district_searched);
        }

        Drawable getSchoolPin() {
            return schoolPin;
        }

        Drawable getSchoolPinSearched() {
            return schoolPinSearched;
        }

        BitmapDescriptor getDistrictPin() {
            return districtPin;
        }

        BitmapDescriptor getDistrictPinSearched() {
            return districtPinSearched;
        }
    }

    /**
     * All views in the caption associated with this overlay.
     */
    public static class Views {
        private View captionViewWrapper;
        private View captionView;
        private View schoolPinWrapper;
        private ImageView schoolPinIcon;
        private TextView schoolPinText;
        private SparseArray<View> viewMap = new SparseArray<View>();

        public Views(Activity activity) {
            this.captionViewWrapper = activity.findViewById(R.id.school_caption_wrapper);
            this.captionView = activity.findViewById(R.id.school_pin_caption);
            this.schoolPinWrapper = activity.findViewById(R.id.school_pin_wrapper);
            // The drawing cache is enabled on the wrapper that is later drawn into marker bitmaps.
            this.schoolPinWrapper.setDrawingCacheEnabled(true);
        }

        View getCaptionViewWrapper() {
            return captionViewWrapper;
        }

        View getCaptionView() {
            return captionView;
        }

        View getSchoolPinWrapper() {
            return schoolPinWrapper;
        }

        TextView getSchoolPinText() {
            if (schoolPinText == null) {
                this.schoolPinText = (TextView) schoolPinWrapper.findViewById(R.id.school_pin_text);
            }
            return schoolPinText;
        }

        ImageView getSchoolPinIcon() {
            if (schoolPinIcon == null) {
                this.schoolPinIcon = (ImageView) schoolPinWrapper.findViewById(R.id.school_pin);
            }
            return schoolPinIcon;
        }

        Resources getResources() {
            return captionView.getResources();
        }

        private View getView(int viewResId) {
            // Looked-up caption children are cached by resource id, so each findViewById runs once
            // per id.
            View view = viewMap.get(viewResId);
            if (view == null) {
                view = captionView.findViewById(viewResId);
                viewMap.put(viewResId, view);
            }
            return view;
        }

        TextView getName() {
            return (TextView) getView(R.id.school_name);
        }
        TextView getDistrict() {
            return (TextView) getView(R.id.school_district);
        }
        TextView getSchoolGrade() {
            return (TextView) getView(R.id.school_grade);
        }
        TextView getBoundaryNotProvided() {
            return (TextView) getView(R.id.boundary_not_provided);
        }
        View getBoundaryLoading() {
            return getView(R.id.school_boundary_loading);
        }
        Button getSearchHere() {
            return (Button) getView(R.id.school_search_here);
        }
        Button getClearSearch() {
            return (Button) getView(R.id.school_clear_search);
        }
        View getBoundaryPanel() {
            return getView(R.id.school_boundary_panel);
        }
        View getNumberOfSchoolRow() {
            return getView(R.id.number_of_schools_row);
        }
        TextView getNumberOfSchool() {
            return (TextView) getView(R.id.number_of_schools);
        }
        View getRatingPanel() {
            return getView(R.id.rating_panel);
        }
        TextView getRating() {
            return (TextView) getView(R.id.map_bubble_greatschools_rating);
        }
        View getSchoolClassification() {
            return getView(R.id.school_classifcation);
        }


    }

    /**
     * Constructor.
     * @param components component container.
     */
    public SchoolMarkerCollection(Drawables drawables, ContainerComponents components, Views views) {
        this.components = components;
        this.googleMap = components.getMapWrapper().getMapView().getMap();
        this.drawables = drawables;
        this.views = views;
        schoolProvider = new SrpSchoolProvider(this.components.getActivityLifecycleHandler());
        Resources res = components.getMapWrapper().getMapView().getResources();
        // The school pin's intrinsic height is used to lift captions above every pin, districts
        // included.
        pinHeightPx = res.getDrawable(R.drawable.mappin_school).getIntrinsicHeight();

        // The nubbie that points down to the pin adds to the height of the caption.
        int nubbieHeightPx = res.getDimensionPixelSize(R.dimen.map_caption_nubbie_height);
        pinNubbieLeftMarginPx = res.getDimensionPixelSize(R.dimen.map_caption_nubbie_left_margin);
        privateCaptionHeightPx = res.getDimensionPixelSize(R.dimen.private_school_caption_height) + nubbieHeightPx;
        // Each caption height includes the nubbie, so the caption's bottom edge is the nubbie tip.
        captionHeightPx = res.getDimensionPixelSize(R.dimen.school_caption_height) + nubbieHeightPx;

        // collection of all drawn polygons
        this.schoolPolygonCollection = new SchoolPolygonCollection(components.getMapWrapper());
        whiteColorId = components.getActivity().getResources().getColor(R.color.white);
        searchedTextColorId = components.getActivity().getResources().getColor(R.color.map_pin_school_searched_text);

        // Make sure caption is initially hidden
        hideCaption();
    }

    public class SchoolMarkerItem extends MarkerItem {
        private School school;
        private BitmapDescriptor itemPinDrawable;

        public SchoolMarkerItem(LatLong point, School school) {
            super(point);
            this.school = school;
            // These items are marked FALSE up front, so onMarkerClick never requests a boundary
            // for them and the caption shows "not provided".
            if (school.isCharteredSchool() ||
                    school.getSchoolType() == SchoolData.SchoolType.PRIVATE) {
                // Charter and private schools have no catchment boundary
                this.setCatchmentAvailable(Boolean.FALSE);
            }
        }

        @Override
        public com.google.android.gms.maps.model.BitmapDescriptor getIcon() {
            // The rendered bitmap is cached per item. setSearched clears the cache so the next
            // call renders again with the searched or plain colours and icon.
            if (itemPinDrawable != null) {
                return itemPinDrawable;
            }

            // Get the correct caption text depending on the school type
            String captionText;
            if (school.getSchoolType() == SchoolData.SchoolType.PRIVATE) {
                captionText = PRIVATE_SCHOOL_PIN_LABEL;
            } else {
                captionText = getGradeStringForPin(school.getLowGradeLevel(), school.getHighGradeLevel());
            }

            // Render the pin view with this item's caption text into a bitmap
            Views views = SchoolMarkerCollection.this.views;
            View pinWrapper = views.getSchoolPinWrapper();
            // The pin wrapper is shared by every school item, so it is measured and laid out only
            // once, on the first icon request. Its size is then reused for every rendered bitmap,
            // so captions longer than the first one get no new measurement.
            if (!SchoolMarkerCollection.this.pinInited) {
                pinWrapper.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                pinWrapper.layout(0, 0, pinWrapper.getMeasuredWidth(), pinWrapper.getMeasuredHeight());
                SchoolMarkerCollection.this.pinInited = true;
            }
            TextView pinText = views.getSchoolPinText();
            // The shared pin text is overwritten for this render and restored afterwards, so the
            // view keeps whatever text it had before. Text colour and icon are not restored; the
            // next render sets both again.
            CharSequence origText = pinText.getText();
            pinText.setText(captionText);
            if (this.isSearched()) {
                pinText.setTextColor(SchoolMarkerCollection.this.searchedTextColorId);
                views.getSchoolPinIcon().setImageDrawable(SchoolMarkerCollection.this.drawables.getSchoolPinSearched());
            } else {
                pinText.setTextColor(SchoolMarkerCollection.this.whiteColorId);
                views.getSchoolPinIcon().setImageDrawable(SchoolMarkerCollection.this.drawables.getSchoolPin());
            }
            Bitmap bitmap = Bitmap.createBitmap(pinWrapper.getWidth(), pinWrapper.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            pinWrapper.draw(canvas);
            // Install new pin with the new caption
            itemPinDrawable = BitmapDescriptorFactory.fromBitmap(bitmap);
            views.getSchoolPinText().setText(origText);
            return itemPinDrawable;
        }

        public School getSchool() {
            return school;
        }


        @Override
        List<Polygon> getCatchmentPolygonList() {
            // Identity comparison with Boolean.TRUE holds because only the Boolean.TRUE and
            // Boolean.FALSE constants are ever assigned. Any state other than TRUE, including null
            // while loading, yields null.
            return isCatchmentAvailable() == Boolean.TRUE ? school.getCatchment().getPolygonList() : null;
        }

        @Override
        SchoolData.LocationAddress getLocationAddress() {
            return school.getLocationAddress();
        }

        @Override
        String getName() {
            return school.getName();
        }

        @Override
        String getUuid() {
            return school.getUuid();
        }

        @Override
        BoundaryGetter makeBoundaryGetter() {
            return new SchoolBoundaryGetter(this);
        }

        @Override
        void setSearched(boolean searched) {
            super.setSearched(searched);
            this.itemPinDrawable = null;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((school == null) ? 0 : school.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            SchoolMarkerItem other = (SchoolMarkerItem) obj;
            if (school == null) {
                if (other.school != null) {
                    return false;
                }
            } else if (!school.equals(other.school)) {
                return false;
            }
            return true;
        }

    }
    public class DistrictMarkerItem extends MarkerItem {
        private SchoolDistrict schoolDistrict;


        public DistrictMarkerItem(LatLong markerLocation, SchoolDistrict schoolDistrict) {
            super(markerLocation);
            this.schoolDistrict = schoolDistrict;
        }

        @Override
        public com.google.android.gms.maps.model.BitmapDescriptor getIcon() {
            return this.isSearched() ? _this().drawables.getDistrictPinSearched() : _this().drawables.getDistrictPin();
        }

        SchoolDistrict getSchoolDistrict() {
            return schoolDistrict;
        }

        @Override
        List<Polygon> getCatchmentPolygonList() {
            // Same three-state rule as for schools: null is returned unless the boundary has been
            // loaded.
            return isCatchmentAvailable() != Boolean.TRUE ? null : schoolDistrict.getCatchment().getPolygonList();
        }

        @Override
        SchoolData.LocationAddress getLocationAddress() {
            return schoolDistrict.getLocationAddress();
        }

        @Override
        String getName() {
            return schoolDistrict.getName();
        }

        @Override
        String getUuid() {
            return schoolDistrict.getUuid();
        }

        @Override
        BoundaryGetter makeBoundaryGetter() {
            return new DistrictBoundaryGetter(this);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((schoolDistrict == null) ? 0 : schoolDistrict.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            DistrictMarkerItem other = (DistrictMarkerItem) obj;
            if (schoolDistrict == null) {
                if (other.schoolDistrict != null) {
                    return false;
                }
            } else if (!schoolDistrict.equals(other.schoolDistrict)) {
                return false;
            }
            return true;
        }

    }

    public abstract class MarkerItem {
        private LatLong markerLocation;
        private boolean searched;
        private Boolean catchmentAvailable;
        private boolean boundaryKeptOn;
        private boolean loadingBoundary;
        private Marker marker;

        public MarkerItem(LatLong markerLocation) {
            this.markerLocation = markerLocation;
        }


        abstract BitmapDescriptor getIcon();
        abstract List<Polygon> getCatchmentPolygonList();
        abstract SchoolData.LocationAddress getLocationAddress();
        abstract String getName();
        abstract String getUuid();
        abstract BoundaryGetter makeBoundaryGetter();

        Boolean isCatchmentAvailable() {
            return catchmentAvailable;
        }

        void setCatchmentAvailable(Boolean isCatchmentAvailable) {
            this.catchmentAvailable = isCatchmentAvailable;
        }

        boolean isBoundaryKeptOn() {
            return boundaryKeptOn;
        }

        void setBoundaryKeptOn(boolean boundaryKeptOn) {
            this.boundaryKeptOn = boundaryKeptOn;
        }

        boolean isLoadingBoundary() {
            return loadingBoundary;
        }

        void setLoadingBoundary(boolean loadingBoundary) {
            this.loadingBoundary = loadingBoundary;
        }

        LatLong getMarkerLocation() {
            return markerLocation;
        }

        boolean isSearched() {
            return searched;
        }

        void setSearched(boolean searched) {
            this.searched = searched;
        }

        public Marker getMarker() {
            return marker;
        }

        void setMarker(Marker marker) {
            this.marker = marker;
        }


    }

    /**
     * Handle clicks on pins, which show the caption of the tapped pin and start loading its boundary.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean isClicked;
        // Only handle clicks on markers that belong to this collection while it is shown.
        if (!mIsHidden && contains(marker)) {
            // The index from the base collection is used directly into markerItemList. This relies
            // on both lists being appended in step, so that marker i and item i always describe
            // the same pin.
            int index = indexOf(marker);
            MarkerItem newOverlayItem = markerItemList.get(index);

            // If the last pin we tapped is not the same as this one, hide the existing caption.
            if (lastTappedMarkerItem != null && lastTappedMarkerItem != newOverlayItem) {
                hideCaption();
            }

            lastTappedMarkerItem = newOverlayItem;
            lastTappedMarker = marker;

            // Delay getting the boundary until the pin is tapped
            if (newOverlayItem.isCatchmentAvailable() == null && !newOverlayItem.isLoadingBoundary()) {
                newOverlayItem.makeBoundaryGetter().go();
            }

            // Place the caption for the tapped pin.  If it does not fit on the map, pan the map first
            // and show the caption afterwards.
            if (placeCaptionOverMarker(newOverlayItem)) {
                panMapAndShowCaption(newOverlayItem);
            } else {
                // Caption fits on the map, show it right away.
                showCaption();
            }
            isClicked = true;
        } else {
            isClicked = false;
        }
        return isClicked;
    }

    /**
     * Handle a map camera change.  Outside of scout mode, hide the caption when the map is zoomed or panned.
     * In scout mode, reposition the visible caption over the last tapped pin.
     */
    @Override
    public void onCameraChange(CameraPosition newCameraUpdate) {
        if (!ignoreCameraChange) {
            boolean scoutMode = this.components.getDisplayManager() != null && this.components.getDisplayManager().getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT;
            // Zoom is truncated to an int, so a change from 14.2 to 14.8 counts as no zoom change.
            // Any centre change still hides the caption outside scout mode.
            int newZoomLevel = (int)newCameraUpdate.zoom;
            if (!scoutMode && newZoomLevel != this.lastZoomLevel) {
                // zoom was changed; clear schoolCaption
                hideCaption();
            }
            this.lastZoomLevel = newZoomLevel;

            // Compare based on last center.
            LatLng newCenter = newCameraUpdate.target;
            // lastCenter is null before the first camera change, so that first change never hides
            // the caption.
            if (!scoutMode && lastCenter != null && !newCenter.equals(lastCenter)) {
                hideCaption();
            }
            this.lastCenter = newCenter;
            // In scout mode the caption follows the tapped pin instead of being hidden, and it is
            // only moved while visible.
            MarkerItem markerItem = (scoutMode ? this.lastTappedMarkerItem : null);
            if (scoutMode && markerItem != null && this.views.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
                // in scout mode, reposition the callout bubble after a move
                placeCaptionOverMarker(markerItem);
            }
        }
    }

    /**
     * Handle map clicks by hiding the caption if it is displayed.
     */
    @Override
    public void onMapClick(LatLng point) {
        hideCaption();
    }

    public void showCaptionOnOrientationChanged() {
        if (this.lastTappedMarkerItem != null &&
            views.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
            placeCaptionOverMarker(this.lastTappedMarkerItem);
        }
    }

    /**
     * If the caption is visible, hide it, forget the last tapped marker and clear all polygons.
     */
    public void hideCaption() {
        // Everything is skipped when the caption is already hidden, including resetting the tapped
        // item and clearing polygons. The inner caption view is made visible again so the next
        // showCaption starts from a visible state.
        if (views.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
            views.getCaptionViewWrapper().setVisibility(View.GONE);
            views.getCaptionView().setVisibility(View.VISIBLE);
            lastTappedMarkerItem = null;
            lastTappedMarker = null;
            clearAllPolygons();
        }
    }

    /**
     * Returns whether a caption was actually hidden.
     */
    public boolean hideCaptionIfVisible() {
        boolean isHidden;
        if (views.getCaptionViewWrapper().getVisibility() == View.VISIBLE) {
            hideCaption();
            isHidden = true;
        } else {
            isHidden = false;
        }
        return isHidden;
    }

    /**
     * If the user is panning the map, hide the caption.
     */
    @Override
    public void startDrag() {
        hideCaptionIfVisible();
    }

    /**
     * Set the listener that handles searches started from the caption.
     * @param listener the listener.
     */
    public void setSketchSearchListener(SketchSearchListener listener) {
        this.sketchSearchListener = listener;
    }

    MarkerItem getLastTappedItem() {
        return lastTappedMarkerItem;
    }

    public List<MarkerItem> getMarkerItemList() {
        return markerItemList;
    }

    void initBoundaryUi(MarkerItem item) {
        List<Polygon> polygonList = item.getCatchmentPolygonList();
        // The polygons are registered under the item's uuid. This is only reached when
        // availability is TRUE, so the list comes from a loaded catchment.
        schoolPolygonCollection.addPolygonList(item.getUuid(), polygonList);

        // if there was a search on this item, provide means to clear the search, else
        // provide search here button
        if (item.isSearched()) {
            // A click listener is installed on every populate, replacing the previous one, so the
            // buttons always act on the item currently shown.
            views.getClearSearch().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SketchSearchListener listener = SchoolMarkerCollection.this.sketchSearchListener;
                    if (listener != null) {
                        listener.searchMapCenter();
                        SchoolMarkerCollection.this.hideCaption();
                    }
                }
            });
        } else {
            views.getSearchHere().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    GoogleMapHelper mapWrapper = SchoolMarkerCollection.this.components.getMapWrapper();
                    SchoolPolygonCollection schoolPolygonCollection = SchoolMarkerCollection.this.schoolPolygonCollection;
                    // Only the first polygon of the catchment is used for a search.
                    Polygon polygon = polygonList.get(0);

                    SketchSearchListener listener = SchoolMarkerCollection.this.sketchSearchListener;
                    // Without a listener, a new search results activity is started instead. The
                    // tag carries the uuid so the item can be found as the searched one
                    // afterwards.
                    if (listener == null) {
                        polygon.setTag(item.getUuid());
                        SchoolMarkerCollection.this.startNewPolygonSearch(polygon, item);
                    } else {
                        String headerPrefix = SchoolMarkerCollection.this._this().views.getResources().getString(R.string.area_for_prefix);
                        // A polygon of a single point is searched as a point with a radius
                        if (polygon.size() == 1) {
                            listener.searchPoint(
                                polygon.get(0),
                                PolygonCollection.getPointRadiusInMiles(mapWrapper),
                                makeAddress(item.getLocationAddress()),
                                item.getName(),
                                headerPrefix);
                        } else {
                            Polygon searchPolygon = schoolPolygonCollection.toSearchPolygon(polygon, mapWrapper);
                            // The tag links the search polygon back to this item. getSearchUuid
                            // reads it to keep the item marked as searched.
                            searchPolygon.setTag(item.getUuid());
                            listener.searchPolygon(polygon, searchPolygon, makeAddress(item.getLocationAddress()), item.getName(), headerPrefix);
                        }
                        SchoolMarkerCollection.this.hideCaption();
                    }
                }
            });
        }

        // Show only one button at a time
        views.getSearchHere().setVisibility(item.isSearched()? View.GONE : View.VISIBLE);
        views.getClearSearch().setVisibility(item.isSearched()? View.VISIBLE : View.GONE);


    }
    /**
     * Place the caption using padding around the map view wrapper and position the pin wrapper(which contains the
     * tail of the balloon) at the bottom left of the marker.
     * @param markerItem marker item for which to place caption
     * @return true if the caption does not fit on the visible map, false if it does
     */
    boolean placeCaptionOverMarker(MarkerItem markerItem) {
        boolean isOffsetOnMap = false;
        if (markerItem != null) {
            View captionWrapper = this.views.getCaptionView();
            // Private school captions have their own height, because their caption omits the
            // rating rows.
            int captionHeightPx = (markerItem instanceof SchoolMarkerItem &&
                ((SchoolMarkerItem)markerItem).getSchool().getSchoolType() == SchoolData.SchoolType.PRIVATE ?
                this.privateCaptionHeightPx : this.captionHeightPx);
            // populate so we can get the width of the caption
            populateCaption(markerItem);
            int mapWidth = this.components.getMapWrapper().getMapView().getWidth();
            int mapHeight = this.components.getMapWrapper().getMapView().getHeight();
            Point point = this.googleMap.getProjection().toScreenLocation(markerItem.getMarkerLocation().toLatLng());
            // Example: a pin at screen (100, 300) with a 15 px nubbie margin gives xOffset = 100 -
            // 15 - 20 = 65. With a 40 px pin and a 120 px caption, yOffset = 300 - 40 - 120 = 140.
            double xOffset = point.x - this.pinNubbieLeftMarginPx - 20; // position nubbie on pin
            double yOffset = point.y - this.pinHeightPx - captionHeightPx;
            int widthPx = captionWrapper.getLayoutParams().width;
            // Bottom padding lifts the caption above the pin's top. On an 800 px map with the pin
            // at y = 300 and a 40 px pin, bottomPx = 800 - 300 + 40 = 540.
            int bottomPx = mapHeight - point.y + this.pinHeightPx;
            // True means the caption would fall outside the map on some side. Callers then pan
            // before showing it, so true means "does not fit".
            isOffsetOnMap = !(xOffset >= 0 && yOffset >= 0 && bottomPx <= mapHeight && (widthPx + xOffset) <= mapWidth);
            this.views.getCaptionViewWrapper().setPadding((int)xOffset, 0, 0, bottomPx);
        }
        return isOffsetOnMap;
    }

    /**
     * Make a camera update to move the map.
     * @param latLng the point around which to pan.
     * @param offsetXPx x offset
     * @param offsetYPx y offset
     * @return camera update
     */
    private CameraUpdate getCameraUpdateLatLngWithOffset(LatLng latLng, int offsetXPx, int offsetYPx) {
        Projection projection = this.googleMap.getProjection();
        // The camera is centred on a point shifted by the offset, so the marker ends up that many
        // pixels the other way from centre. With offsetXPx = 40, the marker sits 40 px left of
        // centre.
        Point point = projection.toScreenLocation(latLng);
        point.x = point.x + offsetXPx;
        point.y = point.y + offsetYPx;
        return CameraUpdateFactory.newLatLng(projection.fromScreenLocation(point));
    }

    /**
     * Test whether a pin lies within the latitude and longitude span of the map view.
     */
    private boolean isPinVisibleOnMap(MarkerItem item) {
        GoogleMapHelper mapWrapper = this.components.getMapWrapper();
        LatLong center = mapWrapper.getCameraTarget();
        Integer latSpan = mapWrapper.getLatitudeSpan();
        Integer lngSpan = mapWrapper.getLongitudeSpan();
        Integer top = center.getLatitudeE6() + latSpan / 2;
        // Despite the names, `left` holds the eastern bound (centre plus half span) and `right`
        // the western bound. The test is half-open: bottom and west are inclusive, top and east
        // exclusive. Example in E6 units: centre latitude 37000000 with span 1000000 accepts
        // 36500000 up to, but not including, 37500000.
        Integer left = center.getLongitudeE6() + lngSpan / 2;
        Integer bottom = center.getLatitudeE6() - latSpan / 2;
        Integer right = center.getLongitudeE6() - lngSpan / 2;

        LatLong pinLocation = item.getMarkerLocation();
        int pinLatE6 = pinLocation.getLatitudeE6();
        int pinLngE6 = pinLocation.getLongitudeE6();
        return pinLatE6 >= bottom && pinLatE6 < top && pinLngE6 >= right && pinLngE6 < left;
    }

    /**
     * Return the list of indices of pins that are visible.
     * It returns the indices in the order the pins are stored in the collection.
     */
    public List<Integer> getVisiblePinIndexes() {
        List<Integer> pinIndexes = CollectionUtil.newArrayList();
        // Indices refer to markerItemList order, not to screen position.
        int index = 0;
        for (MarkerItem item : markerItemList) {
            if (isPinVisibleOnMap(item)) {
                pinIndexes.add(index);
            }
            index = index + 1;
        }
        return pinIndexes;
    }

    /**
     * Populate the "caption" with info of the given item.
     * @param item the item for which to show the caption.
     */
    void populateCaption(MarkerItem item) {
        // The boundary panel is only shown when the school or district caption asks for it.
        views.getBoundaryPanel().setVisibility(View.GONE);
        boolean populated = false;
        // school attributes
        if (item instanceof SchoolMarkerItem) {
            populated = populateSchoolCaption((SchoolMarkerItem) item);
        } else if (item instanceof DistrictMarkerItem) {
            populated = populateDistrictCaption((DistrictMarkerItem) item);
        }
        // The boundary panel is shown only when a school or district caption returns true. Private
        // schools return false, so they never show boundary rows or search buttons.
        if (populated) {
            views.getBoundaryPanel().setVisibility(View.VISIBLE);
            populateCaptionBoundary(item);
        }
    }

    boolean populateSchoolCaption(SchoolMarkerItem pinOverLayItem) {
        boolean attributesPopulated = false;
        views.getNumberOfSchoolRow().setVisibility(View.GONE);
        views.getDistrict().setVisibility(View.VISIBLE);

        School school = pinOverLayItem.getSchool();
        views.getName().setText(school.getName());
        Resources res = views.getResources();
        String naString = views.getResources().getString(R.string.not_available_ui_abbr);
        boolean isPrivateSchool = school.getSchoolType() == SchoolData.SchoolType.PRIVATE;
        if (isPrivateSchool) {
            views.getDistrict().setText(R.string.private_school);
        } else {
            SchoolData.DistrictSummary district = school.getDistrictSummary();
            String districtName = district == null ? naString : district.getName();
            views.getDistrict().setText(res.getString(R.string.district_entry, districtName));
        }
        views.getRatingPanel().setVisibility(isPrivateSchool ? View.GONE : View.VISIBLE);

        SchoolData.Grade lowGrade = school.getLowGradeLevel();
        SchoolData.Grade highGrade = school.getHighGradeLevel();
        String gradeText = getGradeString(lowGrade, highGrade);
        views.getRating().setVisibility(isPrivateSchool ? View.GONE : View.VISIBLE);
        views.getSchoolClassification().setVisibility(school.isCharteredSchool() ? View.VISIBLE : View.GONE);
        views.getSchoolGrade().setText(gradeText);
        // Rating text is set, and true returned, only for non-private schools. Private captions
        // keep the boundary panel hidden.
        if (!isPrivateSchool) {
            Integer greatRating = school.getGreatRating();
            views.getRating().setText(greatRating == null ? naString : greatRating.toString());
            attributesPopulated = true;
        }
        return attributesPopulated;
    }

    boolean populateDistrictCaption(DistrictMarkerItem pinOverLayItem) {
        views.getNumberOfSchoolRow().setVisibility(View.VISIBLE);
        views.getDistrict().setVisibility(View.GONE);
        views.getSchoolClassification().setVisibility(View.GONE);

        SchoolDistrict schoolDistrict = pinOverLayItem.getSchoolDistrict();
        views.getName().setText(schoolDistrict.getName());
        String naString = views.getResources().getString(R.string.not_available_ui_abbr);

        // Display number of schools
        Integer numberOfSchool = schoolDistrict.getSchoolCount();
        String numberOfSchoolStr = (numberOfSchool != null)? numberOfSchool.toString() : naString;
        views.getNumberOfSchool().setText(numberOfSchoolStr);

        // Display grade range
        SchoolData.Grade lowGrade = schoolDistrict.getLowGradeLevel();
        SchoolData.Grade highGrade = schoolDistrict.getHighGradeLevel();
        String gradeText = getGradeString(lowGrade, highGrade);
        views.getSchoolGrade().setText(gradeText);

        // Display GS rating
        Integer greatRating = schoolDistrict.getGreatSchoolRating();
        views.getRatingPanel().setVisibility(View.VISIBLE);
        views.getRating().setText(greatRating == null ? naString : greatRating.toString());
        return true;
    }

    /**
     * Populate the caption with boundary-related info.  This is in a separate method because its display state
     * changes depending on whether we have async loaded the boundary or not.
     * @param item the pin item
     */
    void populateCaptionBoundary(MarkerItem item) {
        // Show the loading row while the boundary is being loaded and the "not provided" row
        // when there is no boundary.
        Boolean available = item.isCatchmentAvailable();
        // Maps the three-state availability to rows: null shows loading, FALSE shows "not
        // provided", TRUE builds the search buttons and polygons.
        views.getBoundaryLoading().setVisibility(available == null ? View.VISIBLE : View.GONE);
        views.getBoundaryNotProvided().setVisibility(available == Boolean.FALSE ? View.VISIBLE : View.GONE);
        if (available == Boolean.TRUE) {
            initBoundaryUi(item);
        }
    }

    /**
     * Get the low-high grade display string.  In this method, choose letters and a dash, no spaces.
     * @param lowGrade low grade
     * @param highGrade high grade
     * @return display string
     */
    static String getGradeStringForPin(SchoolData.Grade lowGrade, SchoolData.Grade highGrade) {
        // A missing grade shows as "?". Both missing gives "?-?", and a missing high grade gives
        // "<low>-?".
        return (lowGrade == null ? "?" : lowGrade.getAbbreviatedValue()) + "-" + (highGrade == null ? "?" : highGrade.getAbbreviatedValue());
    }

    /**
     * Get the low-high grade display string, or the "not provided" text if both grades are missing.
     * @param lowGrade low grade
     * @param highGrade high grade
     * @return display string
     */
    String getGradeString(SchoolData.Grade lowGrade, SchoolData.Grade highGrade) {
        String text;
        // Unlike the pin text, the caption shows the "not provided" text when both grades are
        // missing, rather than "?-?".
        if (lowGrade == null && highGrade == null) {
            text = views.getResources().getString(R.string.not_provided);
        } else {
            text = (lowGrade == null ? "?" : lowGrade.getAbbreviatedValue()) + "-" + (highGrade == null ? "?" : highGrade.getAbbreviatedValue());
        }
        return text;
    }

    /**
     * Convert a Postal location into an Address.
     * @param locationAddress source post address
     * @return android address
     */
    static Address makeAddress(SchoolData.LocationAddress locationAddress) {
        // Only the first address line, city, state code and postal code are copied. The address
        // uses the device's default locale.
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, locationAddress.getLine());
        address.setLocality(locationAddress.getCity());
        address.setAdminArea(locationAddress.getStateCode());
        address.setPostalCode(locationAddress.getPostalCode());
        return address;
    }

    /**
     * Get the currently searched item's UUID so that we can opt it out of being changed when the search is finished.
     */
    private String getSearchUuid() {
        String uuid;
        SketchSearchListener listener = this.sketchSearchListener;
        if (listener != null) {
            Polygon polygon = listener.getSearchPolygon();
            // Returns null when there is no listener, no search polygon, or an untagged polygon.
            // In each case no item counts as searched.
            if (polygon != null && polygon.getTag() != null) {
                uuid = (String) polygon.getTag();
            } else {
                uuid = null;
            }
        } else {
            uuid = null;
        }
        return uuid;
    }

    /**
     * Update the items after a search, which changes the icon of the items that are no longer searched.
     */
    public void updateAfterSearch() {
        String uuid = getSearchUuid();
        // Remove icon from any items already marked as searched
        for (MarkerItem item : markerItemList) {
            // Only items that stop being searched are changed. The item matching the active search
            // keeps its searched icon. A null uuid resets every searched item.
            if (item.isSearched() && (uuid == null || !uuid.equals(item.getUuid()))) {
                item.setSearched(false);
                // The marker icon is replaced because setSearched only drops the cached bitmap,
                // and the map keeps showing the old one.
                item.getMarker().setIcon(item.getIcon());
            }
        }
    }

    /**
     * Add the schools and districts of a collection to the pins.  Pins that already exist are not added again.
     * @param schools new collection of schools to draw.
     * @param addedPinLatLngList if not null, receives the locations of the added pins.
     */
    public void addSchoolCollection(
        final PoiSearchResults.SchoolCollection schools,
        Polygon addedPinLatLngList) {
        // Items matching the currently searched uuid are marked as searched.
        String uuid = getSearchUuid();
        // The lists are added in a fixed order: catchment schools, non-catchment schools,
        // catchment districts, non-catchment districts. A null list is skipped.
        if (schools.getCatchmentSchools() != null) {
            addSchoolList(schools.getCatchmentSchools(), addedPinLatLngList, uuid);
        }
        if (schools.getNonCatchmentSchools() != null) {
            addSchoolList(schools.getNonCatchmentSchools(), addedPinLatLngList, uuid);
        }
        if (schools.getCatchmentDistricts() != null) {
            addSchoolDistrictList(schools.getCatchmentDistricts(), addedPinLatLngList, uuid);
        }
        if (schools.getNonCatchmentDistricts() != null) {
            addSchoolDistrictList(schools.getNonCatchmentDistricts(), addedPinLatLngList, uuid);
        }
    }

    private void addSchoolList(List<School> schoolList, Polygon addedPinLatLngList, String uuid) {
        for (School school : schoolList) {
            LatLong schoolLatLong = school.getLocationAddress().getLatLong();
            // Entries without coordinates get no pin and are not reported in addedPinLatLngList.
            if (schoolLatLong != null) {
                SchoolMarkerItem schoolItem = new SchoolMarkerItem(schoolLatLong, school);
                if (!markerItemList.contains(schoolItem)) {
                    // An item matching the active search is marked before its icon is built, so it
                    // is drawn with the searched look from the start.
                    if (uuid != null && uuid.equals(schoolItem.getUuid())) {
                        schoolItem.setSearched(true);
                    }
                    Marker marker = addMarker(
                        this.googleMap,
                        new MarkerOptions()
                        .position(schoolItem.getMarkerLocation().toLatLng())
                        .anchor(0.5f, 1f)
                        .icon(schoolItem.getIcon())
                        .visible(!mIsHidden));
                    schoolItem.setMarker(marker);
                    markerItemList.add(schoolItem);
                    if (addedPinLatLngList != null) {
                        addedPinLatLngList.add(school.getLocationAddress().getLatLong());
                    }
                }
            }
        }
    }

    private void addSchoolDistrictList(List<SchoolDistrict> districtList, Polygon addedPinLatLngList, String uuid) {
        for (SchoolDistrict district : districtList) {
            LatLong locationLatLong = district.getLocationAddress().getLatLong();
            if (locationLatLong != null) {
                DistrictMarkerItem districtItem = new DistrictMarkerItem(locationLatLong, district);
                if (!markerItemList.contains(districtItem)) {
                    if (uuid != null && uuid.equals(districtItem.getUuid())) {
                        districtItem.setSearched(true);
                    }
                    markerItemList.add(districtItem);
                    Marker marker = addMarker(
                        this.googleMap,
                        new MarkerOptions()
                        .position(districtItem.getMarkerLocation().toLatLng())
                        .anchor(0.5f, 1f)
                        .icon(districtItem.getIcon())
                        .visible(!mIsHidden));
                    districtItem.setMarker(marker);
                    if (addedPinLatLngList != null) {
                        addedPinLatLngList.add(district.getLocationAddress().getLatLong());
                    }
                }
            }
        }
    }

    @Override
    public void clear() {
        // Tapped state is dropped together with the items so that no later callback refers to a
        // removed item.
        lastTappedMarker = null;
        lastTappedMarkerItem = null;
        markerItemList.clear();
        super.clear();
    }

    public void clearAllPolygons() {
        if (schoolPolygonCollection != null) {
            schoolPolygonCollection.clearPolygonList();
        }
    }

    public int getPolygonListSize() {
        // Zero when no polygon collection exists.
        return (schoolPolygonCollection == null ? 0 : schoolPolygonCollection.getPolygonListSize());
    }


    /**
     * Support nesting classes.
     */
    SchoolMarkerCollection _this() {
        return this;
    }

    /**
     * Show the caption view and bring it to the front.  This must be called from the UI thread since it causes
     * a UI change.
     */
    void showCaption() {
        views.getCaptionViewWrapper().setVisibility(View.VISIBLE);
        views.getCaptionView().setVisibility(View.VISIBLE);
        // Bringing the wrapper to the front keeps the caption above the map view.
        views.getCaptionViewWrapper().bringToFront();
    }

    /**
     * Animate the camera to the given marker and show its caption afterwards.  Used when the caption of the tapped
     * item does not fit on the map.
     * @param markerItem the tapped item
     */
    private void panMapAndShowCaption(final MarkerItem markerItem) {
        // Set before animating so that onCameraChange does not hide the caption because of the
        // map's own movement. It is cleared on cancel, or once the finished move has been handled.
        ignoreCameraChange = true;
        this.googleMap.animateCamera(
            this.getCameraUpdateLatLngWithOffset(markerItem.getMarkerLocation().toLatLng(), 40, 0),
            new GoogleMap.CancelableCallback() {

                @Override
                public void onFinish() {
                    // Posting defers the placement until after the camera callback returns, so the
                    // projection reflects the finished move.
                    new Handler().post(new Runnable() {

                        /**
                         * Posted to the UI handler so the caption is placed after the map has finished moving.
                         */
                        @Override
                        public void run() {
                            // The item may have been removed by clear() while the camera was
                            // moving. In that case nothing is placed or shown.
                            if (_this().markerItemList.contains(markerItem)) {
                                placeCaptionOverMarker(markerItem);
                                showCaption();
                            }
                            _this().ignoreCameraChange = false;
                        }
                    });
                }

                @Override
                public void onCancel() {
                    _this().ignoreCameraChange = false;
                }

            });
    }

    void startNewPolygonSearch(Polygon polygon, MarkerItem item) {
        FormSearchCriteria formSearchCriteria;
        SearchCriteria existingSearch = components.getSearchCriteria();

        // Only sale and rental searches can be restarted. Any other search type leaves this method
        // with no action.
        if (existingSearch.isForSaleSearch()) {
            formSearchCriteria = SearchCriteria.forNewSaleSearch();
        } else if (existingSearch.isRentalSearch()) {
            formSearchCriteria = SearchCriteria.forNewRentalSearch();
        } else {
            // we don't know what kind of search this is.
            return;
        }

        GoogleMapHelper googleMapWrapper = components.getMapWrapper();
        LocationCriteria locationCriteria = SearchResultsActivity.createLocationCriteriaFrom(
            googleMapWrapper,
            polygon,
            polygon);
        locationCriteria.setAddress(makeAddress(item.getLocationAddress()));
        formSearchCriteria.setLocationCriteria(locationCriteria);
        formSearchCriteria.setDescription(item.getName());
        formSearchCriteria.setHeaderPrefix(views.getResources().getString(R.string.area_for_prefix));

        // start intent based on searchCriteria object
        Intent searchIntent = SearchResultsActivity.intentFor(formSearchCriteria);
        components.getActivity().startActivity(searchIntent);
    }

    public int getIndexOfPinAtLatLong(double latitude, double longitude) {
        LatLong searchForPoint = new LatLong(latitude, longitude);
        for (int i = 0; i < markerItemList.size(); i++) {
            MarkerItem pin = markerItemList.get(i);
            // Matches by LatLong equality and returns the first pin at that point. An absent point
            // throws instead of returning a sentinel index.
            if (pin.getMarkerLocation().equals(searchForPoint)) {
                return i;
            }
        }
        throw new IllegalStateException("No pin found at point " + searchForPoint);
    }

}
