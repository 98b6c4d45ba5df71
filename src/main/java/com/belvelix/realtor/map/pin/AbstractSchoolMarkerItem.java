/*
 * Adds school behavior to a map pin: a focus flag, a zoom threshold that switches the icon style,
 * and an on-demand fetch of the school's catchment boundary. loadBoundary starts a BoundaryGetter,
 * which asks the SrpSchoolProvider for the school. Its callbacks record whether a catchment exists
 * and hide the progress indicator on the SchoolView; on success they also show the collection's
 * search button. setSchoolView must be called before loadBoundary or showButton: without a view,
 * loadBoundary does nothing and showButton would dereference null. Equality and hash code depend
 * only on the school and the exact class.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.map.SchoolMarkerCollection;
import com.belvelix.realtor.map.card.SchoolView;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor.school.AbstractSchool;
import com.belvelix.realtor.search.results.activity.SrpSchoolProvider;
import com.belvelix.realtor.view.Polygon;

import java.util.List;

public abstract class AbstractSchoolMarkerItem extends AbstractMarkerItem {

    private static final String TAG = AbstractSchoolMarkerItem.class.getSimpleName();
    private boolean focused;
    private boolean hasBoundary;
    private boolean loading;
    Context context;
    protected AbstractSchool school;
    private SrpSchoolProvider schoolProvider;
    private SchoolView schoolView;
    private SchoolMarkerCollection collection;

    public AbstractSchoolMarkerItem(Context context, LatLong position,
                                    int zoomLevel,
                                    IconFactory iconFactory,
                                    AbstractSchool school, SrpSchoolProvider schoolProvider, SchoolMarkerCollection collection) {
        super(position, zoomLevel, iconFactory);
        this.context = context;
        this.school = school;
        this.schoolProvider = schoolProvider;
        this.collection = collection;
    }

    public List<Polygon> getBoundaries() {
        // Returns null rather than an empty list when no boundary is known, so callers must check.
        if (!getHasBoundary()) return null;
        return school.getCatchment().getPolygons();
    }

    public AbstractSchool.LocationAddress getLocationAddress() {
        return school.getLocationAddress();
    }

    /**
     * The loading flag stops repeated calls from starting a second fetch while one is pending;
     * both callbacks clear it.
     */
    public synchronized void loadBoundary() {
        if (schoolView != null) {
            if (!loading) {
                loading = true;
                schoolView.setProgressVisibility(true);
                new BoundaryGetter(context, school, this).fetch();
            }
        }
    }

    public void setSchoolView(SchoolView schoolView) {
        this.schoolView = schoolView;
    }

    public void showButton() {
        collection.showMarkerButton(this, schoolView.getSearchButton());
    }

    @Override
    public boolean onZoomChanged(int zoom) {
        boolean modified = false;
        // Only crossing the zoom-16 boundary changes the icon style. For example, 15 to 16 or 17
        // to 15 rebuilds the icon and returns true, while 16 to 18 just records the zoom and
        // returns false.
        int oldZoom = this.zoomLevel;
        this.zoomLevel = zoom;
        if ((zoom >= 16 && oldZoom < 16) ||
                (zoom < 16 && oldZoom >= 16)) {
            updateIcon();
            modified = true;
        }
        return modified;
    }

    /**
     * Returns the primitive field boxed, so the result is never null.
     */
    public Boolean getHasBoundary() {
        return hasBoundary;
    }

    public void setHasBoundary(boolean hasBoundary) {
        this.hasBoundary = hasBoundary;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        updateIcon();
    }

    public String getName() {
        return school.getName();
    }

    public String getUuid() {
        return school.getUuid();
    }

    @Override
    public int hashCode() {
        // Consistent with equals: items with equal schools hash alike, and a null school hashes to
        // 31.
        return 31 + ((school == null) ? 0 : school.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes rather than using instanceof keeps items of different subclasses
        // unequal, even over the same school.
        if (getClass() != obj.getClass())
            return false;
        AbstractSchoolMarkerItem other = (AbstractSchoolMarkerItem) obj;
        if (school == null) {
            if (other.school != null)
                return false;
        } else if (!school.equals(other.school))
            return false;
        return true;
    }

    /**
     * An inner class, so its callbacks read and write the outer item's loading flag, schoolView
     * and schoolProvider directly; item is that same outer item.
     */
    private class BoundaryGetter {
        Context context;
        AbstractSchool school;
        AbstractSchoolMarkerItem item;

        BoundaryGetter(Context context, AbstractSchool school, AbstractSchoolMarkerItem item) {
            this.context = context;
            this.school = school;
            this.item = item;
        }

        public void fetch() {

            schoolProvider.fetchSchool(
                    school,
                    new Callbacks<AbstractSchool, ApiResponse>() {

                        @Override
                        public void handleError(ApiResponse response) {
                            super.handleError(response);
                            item.setHasBoundary(false);
                            loading = false;
                            schoolView.setProgressVisibility(false);
                        }

                        @Override
                        public void handleSuccess(AbstractSchool school) throws Exception {
                            super.handleSuccess(school);
                            // The boundary flag follows whether the fetched school has a
                            // catchment, and the button is shown only on this success path.
                            item.setHasBoundary(school.getCatchment() != null);
                            loading = false;
                            schoolView.setProgressVisibility(false);
                            showButton();
                        }

                    });
        }

    }
}
