/*
 * Draws sketched or supplied polygons on a Google map and keeps track of the map overlays made for
 * each one, so they can be hidden, shown or removed together. overlaysByPolygon maps each sketch's
 * Polygon to the Circle, Polygon and Polyline overlays drawn for it. drawSketch always removes a
 * polygon's old overlays before adding new ones, so redraws replace shapes instead of stacking
 * them. setSketch and setPolygon clear everything before drawing a single sketch, while
 * setPolygons appends to the current sketch list and redraws all of them. The separately set
 * sketching flag decides whether fill shapes are drawn; subclasses supply the colors and stroke
 * width.
 */
package com.belvelix.realtor.view;

import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.util.LatLongUtils;
import com.belvelix.realtor.util.MapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PolygonCollection {

    /**
     * Taken from the helper's map view in the constructor and used for every overlay added.
     */
    private GoogleMap map;
    private GoogleMapHelper mapHelper;

    /**
     * An entry is created by the first addOverlay for a polygon and dropped by removeOverlays, so
     * a polygon with no entry has nothing on the map.
     */
    private Map<Polygon, List<Object>> overlaysByPolygon = new HashMap<Polygon, List<Object>>();

    /**
     * Sketches currently shown; redrawSketches draws them in list order.
     */
    private List<SketchData> sketchDataList = new ArrayList<SketchData>();
    /**
     * When false, drawSketch adds only the outline polyline for sketches of two or more points,
     * and no fill shapes.
     */
    private boolean sketching;
    /**
     * Pixel threshold that isCompact uses to decide whether a sketch's ends meet; the resource
     * dimension is truncated to int.
     */
    private final int markerPadding;


    /**
     * Holds a sketch's points along with values worked out the first time it is drawn, namely the
     * search radius and the simplified outline, so later redraws reuse them instead of recomputing
     * them at a new zoom.
     */
    public static class SketchData {
        public enum Type {
            POINT,
            STROKE,
            POLYGON,
        }

        private Polygon polygon;
        /**
         * Radius in miles for a single-point sketch; null until the first draw fills it from the
         * visible region.
         */
        private Float radius;
        /**
         * Outline built by simplifyPolygon for a STROKE sketch; null until it is first needed.
         */
        private Polygon strokePolygon;
        private Type type;

        public SketchData(Polygon polygon, Float radius, Polygon strokePolygon, Type type) {
            super();
            this.polygon = polygon;
            this.radius = radius;
            this.strokePolygon = strokePolygon;
            this.type = type;
        }

        public Polygon getPolygon() {
            return polygon;
        }

        public Float getRadius() {
            return radius;
        }

        public Polygon getStrokePolygon() {
            return strokePolygon;
        }

        public void setRadius(Float radius) {
            this.radius = radius;
        }

        public void setStrokePolygon(Polygon strokePolygon) {
            this.strokePolygon = strokePolygon;
        }

        public void setType(Type type) {
            this.type = type;
        }
    }


    public PolygonCollection(GoogleMapHelper mapHelper) {
        super();
        this.mapHelper = mapHelper;
        map = mapHelper.getMapView().getMap();
        Resources resources = mapHelper.getMapView().getContext().getResources();
        markerPadding = (int) resources.getDimension(2131296627);
    }
    
    protected void addOverlay(Polygon polygon, Circle circle) {
        getOverlays(polygon).add(circle);
    }

    protected void addOverlay(Polygon polygon, com.google.android.gms.maps.model.Polygon polygonOverlay) {
        getOverlays(polygon).add(polygonOverlay);
    }

    protected void addOverlay(Polygon polygon, Polyline polyline) {
        getOverlays(polygon).add(polyline);
    }

    /**
     * Creates and stores an empty list on first use, so the addOverlay overloads always append to
     * a list held in the map.
     */
    private List<Object> getOverlays(Polygon polygon) {
        List<Object> result;
        if (overlaysByPolygon.containsKey(polygon)) {
            result = overlaysByPolygon.get(polygon);
        }
        else {
            result = new ArrayList<Object>();
            overlaysByPolygon.put(polygon, result);
        }
        return result;
    }

    private void redrawSketches() {
        for (SketchData sketchData : sketchDataList) {
            drawSketch(sketchData);
        }
    }

    public void setSketching(boolean sketching) {
        this.sketching = sketching;
    }

    /**
     * A polygon with no points draws nothing and leaves any existing overlays in place.
     */
    private void drawSketch(SketchData sketchData) {
        Polygon polygon = sketchData.getPolygon();
        if (polygon.size() > 0) {
            // Dropping the previous overlays first keeps repeated redraws from leaving duplicate
            // shapes on the map.
            removeOverlays(polygon);
            LatLong p = polygon.get(0);
            if (sketching) {
                if (polygon.size() == 1) {
                    sketchData.setType(SketchData.Type.POINT);
                    // Kept once set, so the circle keeps its size when the map is later zoomed and
                    // redrawn.
                    if (sketchData.getRadius() == null) {
                        sketchData.setRadius(getSearchRadius(mapHelper));
                    }
                    // radius is in miles; 1609.344 meters per mile
                    double radiusMeters = sketchData.getRadius() *
                            1609.344;
                    // The wide circle spans the search radius in fill color, for example 0.5 miles
                    // gives 804.672 m; the second, small fixed-size circle marks the tapped point
                    // itself.
                    addOverlay(polygon, map.addCircle(new CircleOptions()
                            .a(LatLongUtils.toGoogleLatLng(p))
                            .a(radiusMeters)
                            .b(getFillColor())
                            .a(getFillColor())
                            .a(0.0F)));
                    addOverlay(polygon, map.addCircle(new CircleOptions()
                            .a(LatLongUtils.toGoogleLatLng(p))
                            .a(getStrokeColor())
                            .a(11.0F)
                            .b(getStrokeColor())
                            .a(10.0)));
                }
                else if (isCompact(polygon, map)) {
                    // The first and last points lie within markerPadding pixels of each other, so
                    // the raw points are filled as a closed shape.
                    sketchData.setType(SketchData.Type.POLYGON);
                    addOverlay(polygon, map.addPolygon(new PolygonOptions()
                            .a(polygon.toGoogleLatLngs())
                            .b(getFillColor())
                            .a(0.0F)));
                }
                else {
                    // An open stroke is filled as the outline built around the line. The outline
                    // is cached, so its width stays the one computed at the zoom of the first
                    // draw.
                    sketchData.setType(SketchData.Type.STROKE);
                    if (sketchData.getStrokePolygon() == null) {
                        sketchData.setStrokePolygon(simplifyPolygon(polygon, mapHelper));
                    }
                    addOverlay(polygon, map.addPolygon(new PolygonOptions()
                                .a(sketchData.getStrokePolygon().toGoogleLatLngs())
                                .b(getFillColor())
                                .a(0.0F))
                        );
                }
            }
            // The line through the points is drawn whenever there are two or more of them, whether
            // or not sketching is on.
            if (polygon.size() > 1) {
                addOverlay(polygon, map.addPolyline(new PolylineOptions()
                        .a(polygon.toGoogleLatLngs())
                        .a(getStrokeColor())
                        .a((float) getStrokeWidth())));
            }
        }
    }

    /**
     * For two or more points, closes a compact shape, or else builds an outline offset by meters
     * per pixel × stroke width × 6; for example 2 × 4 × 6 = 48. The result is then capped at 130
     * points.
     */
    public Polygon simplifyPolygon(Polygon polygon, GoogleMapHelper mapHelper) {
        if (polygon.size() > 1) {
            if (isCompact(polygon, mapHelper.getGoogleMap())) {
                polygon = polygon.closed();
            }
            else {
                polygon = buildOutline(polygon, getMetersPerPixel(mapHelper) * getStrokeWidth() * 6.0);
            }
        }
        if (polygon.size() > 130) {
            polygon = polygon.reduce(130);
        }
        return polygon;
    }

    // Builds a closed outline around an open stroke by offsetting its points to both sides.
    private static Polygon buildOutline(Polygon polygon, double strokeWidthMeters) {
        Polygon result = new Polygon();
        int size = polygon.size();
        // The forward pass adds one side point per segment start. The first segment also gets a
        // point placed behind its start along the segment, which caps that end.
        for (int i = 0; i < size - 1; i++) {
            LatLong p1 = polygon.get(i);
            LatLong p2 = polygon.get(i + 1);
            if (i == 0) {
                addOppositeSidePoint(result, p1, p2, strokeWidthMeters);
            }
            addSidePoint(result, p1, p2, strokeWidthMeters);
        }
        // Walking back reverses each segment's direction, so the side points fall on the other
        // side of the line, and the first step caps the far end. An input of n points yields 2n
        // points before closing.
        for (int i = size - 1; i > 0; i--) {
            LatLong p1 = polygon.get(i);
            LatLong p2 = polygon.get(i - 1);
            if (i == size - 1) {
                addOppositeSidePoint(result, p1, p2, strokeWidthMeters);
            }
            addSidePoint(result, p1, p2, strokeWidthMeters);
        }
        result.close();
        return result;
    }

    /**
     * Takes the meter distance between two corners of the visible region, converts it to miles and
     * keeps 15%; for example 10 miles gives 1.5.
     */
    public static float getSearchRadius(GoogleMapHelper mapHelper) {
        VisibleRegion vr = mapHelper.getGoogleMap().getProjection().getVisibleRegion();
        return (float)(MapUtil.distanceMeters(LatLongUtils.fromGoogleLatLng(vr.a), 
                LatLongUtils.fromGoogleLatLng(vr.d)) / 1609.344 * 0.15);
    }

    /**
     * Map span converted to meters, divided by the view height in pixels; for example 3000 m over
     * 1500 px gives 2.
     */
    private static double getMetersPerPixel(GoogleMapHelper mapHelper) {
        int height = mapHelper.getMapView().getHeight();
        return MapUtil.spanToMeters(mapHelper.getSpanX()) / height;
    }

    /**
     * Offsets p1 perpendicular to the direction from p1 to p2, to the right of travel; the offset
     * is added straight to the coordinate values. Heading north moves the point east by the width.
     * When p1 and p2 are the same point, it moves west.
     */
    private static void addSidePoint(Polygon result, LatLong p1, LatLong p2, double strokeWidthMeters) {
        double dLatM = p1.getLatitude() - p2.getLatitude();
        double dLngM = p1.getLongitude() - p2.getLongitude();
        // Keeps the division below from being by zero when both points share a latitude; a level
        // segment keeps its 90 degree angle.
        if (dLatM == 0) {
            dLatM = dLngM == 0 ? 1 : Double.MIN_VALUE;
        }
        double angle = Math.atan(dLngM / dLatM);
        double sinAngle = Math.cos(angle);
        double cosAngle = -Math.sin(angle);
        if (dLatM > 0) {
            sinAngle = -Math.cos(angle);
            cosAngle = Math.sin(angle);
        }
        double newLatM = p1.getLatitude() + cosAngle * strokeWidthMeters;
        double newLngM = p1.getLongitude() + sinAngle * strokeWidthMeters;
        result.add(new LatLong(newLatM, newLngM));
    }

    /**
     * Offsets p1 backward along the segment, away from p2, so the outline extends past the
     * stroke's end; heading north moves the point south by the width.
     */
    private static void addOppositeSidePoint(Polygon result, LatLong p1, LatLong p2, double strokeWidthMeters) {
        double dLatM = p1.getLatitude() - p2.getLatitude();
        double dLngM = p1.getLongitude() - p2.getLongitude();
        if (dLatM == 0) {
            dLatM = dLngM == 0 ? 1 : Double.MIN_VALUE;
        }
        double angle = Math.atan(dLngM / dLatM);
        double sinAngle = -Math.cos(angle);
        double cosAngle = -Math.sin(angle);
        if (dLatM > 0) {
            sinAngle = Math.cos(angle);
            cosAngle = Math.sin(angle);
        }
        double newLatM = p1.getLatitude() + sinAngle * strokeWidthMeters;
        double newLngM = p1.getLongitude() + cosAngle * strokeWidthMeters;
        result.add(new LatLong(newLatM, newLngM));
    }

    /**
     * Uses the map's current projection, so the result changes as the camera moves.
     */
    protected static Point toScreenPoint(GoogleMap map, LatLong p) {
        return map.getProjection().toScreenLocation(LatLongUtils.toGoogleLatLng(p));
    }

    protected abstract int getStrokeColor();

    protected abstract int getFillColor();

    protected abstract int getStrokeWidth();

    /**
     * Needs at least three points; for example, ends 20 px apart with a padding of 30 count as
     * compact.
     */
    private boolean isCompact(Polygon polygon, GoogleMap map) {
        if (polygon.size() >= 3) {
            Point firstPoint = toScreenPoint(map, polygon.get(0));
            Point lastPoint = toScreenPoint(map, polygon.get(polygon.size() - 1));
            double pixelDistance = MapUtil.distance(firstPoint, lastPoint);
            return pixelDistance <= markerPadding;
        }
        return false;
    }

    /**
     * Takes a fresh iterator on each pass because removeOverlays removes from the map being
     * walked; looping over keySet directly would throw ConcurrentModificationException.
     */
    public void clearAll() {
        while (!overlaysByPolygon.isEmpty()) {
            removeOverlays(overlaysByPolygon.keySet().iterator().next());
        }
        sketchDataList.clear();
    }

    public void setSketch(SketchData sketch) {
        clearAll();
        sketchDataList.add(sketch);
        redrawSketches();
    }

    /**
     * A null polygon is ignored and leaves the current drawing as it is.
     */
    public void setPolygon(Polygon polygon) {
        if (polygon != null) {
            SketchData sketchData = new SketchData(polygon, null, null, null);
            setSketch(sketchData);
        }
    }

    /**
     * Appends without clearing, and redraws every sketch, including earlier ones.
     */
    public void setPolygons(List<Polygon> polygons) {
        for (Polygon polygon : polygons) {
            sketchDataList.add(new SketchData(polygon, null, null, null));
        }
        redrawSketches();
    }

    /**
     * Changes only the overlays that exist now; a later redraw creates new overlays that this call
     * does not touch.
     */
    public void setVisible(boolean visible) {
        for (List<Object> overlays : overlaysByPolygon.values()) {
            for (Object overlay : overlays) {
                if (overlay instanceof Circle) {
                    ((Circle)overlay).a(visible);
                }
                else if (overlay instanceof com.google.android.gms.maps.model.Polygon) {
                    ((com.google.android.gms.maps.model.Polygon)overlay).a(visible);
                }
                else if (overlay instanceof Polyline) {
                    ((Polyline)overlay).a(visible);
                }
            }
        }
    }

    /**
     * A polygon with no entry is a no-op; otherwise each overlay is removed from the map before
     * the entry is dropped.
     */
    private void removeOverlays(Polygon polygon) {
        if (overlaysByPolygon.containsKey(polygon)) {
            List<Object> overlays = overlaysByPolygon.get(polygon);
            for (Object overlay : overlays) {
                if (overlay instanceof Circle) {
                    ((Circle)overlay).a();
                }
                else if (overlay instanceof com.google.android.gms.maps.model.Polygon) {
                    ((com.google.android.gms.maps.model.Polygon)overlay).a();
                }
                else if (overlay instanceof Polyline) {
                    ((Polyline)overlay).a();
                }
            }
            overlaysByPolygon.remove(polygon);
        }
    }

}
