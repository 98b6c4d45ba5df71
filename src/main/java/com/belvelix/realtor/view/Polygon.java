/*
 * A list of LatLong points that converts to and from JSON, builds screen paths, closes itself by
 * repeating its first point and finds screen-space bounds. Every screen-space method projects
 * through the map's current state, so its results change as the map pans or zooms.
 */
package com.belvelix.realtor.view;

import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.belvelix.realtor.search.LatLong;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;

/**
 * A list of LatLong. If first and last are equal, we consider it a closed polygon.
 *
 */

public class Polygon extends ArrayList<LatLong> {

    private static final long serialVersionUID = 1L;

    /**
     * A null array gives a null polygon; entries for which LatLong.fromJson returns null are
     * skipped.
     */
    public static Polygon fromJson(StrictJsonArray polygonJson) throws JsonException {
        Polygon polygon;
        if (polygonJson == null) {
            polygon = null;
        } else {
            polygon = new Polygon();
            for (int i = 0; i < polygonJson.length(); i++) {
                LatLong latLong = LatLong.fromJson(polygonJson.getJsonObject(i));
                if (latLong != null) {
                    polygon.add(latLong);
                }
            }
        }
        return polygon;
    }

    /**
     * A null polygon gives null; points for which LatLong.toJson returns null are left out.
     */
    public static StrictJsonArray toJson(Polygon polygon) throws JsonException {
        StrictJsonArray json;
        if (polygon == null) {
            json = null;
        } else {
            json = new StrictJsonArray();
            for (LatLong latLong : polygon) {
                StrictJsonObject latLongJson = LatLong.toJson(latLong);
                if (latLongJson != null) {
                    json.put(latLongJson);
                }
            }
        }
        return json;
    }

    public Polygon() {
    }

    /**
     * Copies the list, but the LatLong objects are shared with the source.
     */
    public Polygon(Polygon drawPolygon) {
        addAll(drawPolygon);
    }

    /**
     * Moves to the first point and draws lines to the rest, reusing one Point. The path is not
     * closed unless the list itself repeats its first point, and an empty list gives an empty
     * path.
     */
    public Path asPath(MapView mapView) {
        Path path = new Path();
        boolean firstPoint = true;
        Point point = new Point(0, 0);

        for (LatLong latLong : this) {
            mapView.getProjection().toPixels(latLong.toGeoPoint(), point);
            if (firstPoint) {
                path.moveTo(point.x, point.y);
                firstPoint = false;
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }

    public Polygon newClosedPolygon() {
        Polygon closedPolygon = new Polygon(this);
        closedPolygon.close();
        return closedPolygon;
    }

    /**
     * Needs more than two points, so a two-point list with equal ends is not closed.
     */
    protected boolean isClosed() {
        return size() > 2 && get(0).equals(get(size() - 1));
    }

    /**
     * For example, A,B,C becomes A,B,C,A; a second call changes nothing because the list is now
     * closed.
     */
    public void close() {
        if (size() > 2 && !isClosed()) { // Don't add a closing point to a single point
            add(get(0));
        }
    }

    /**
     * Takes the smallest pixel x and y over all points and maps that corner back to geographic
     * coordinates. An empty polygon maps the corner (MAX_VALUE, MAX_VALUE).
     */
    public LatLong getTopLeftBound(MapView mapView) {
        int xMin = Integer.MAX_VALUE;
        int yMin = Integer.MAX_VALUE;
        Point point = new Point(0, 0);

        for (LatLong latLong : this) {
            mapView.getProjection().toPixels(latLong.toGeoPoint(), point);
            if (point.x < xMin) {
                xMin = point.x;
            }
            if (point.y < yMin) {
                yMin = point.y;
            }
        }
        GeoPoint geoPoint = mapView.getProjection().fromPixels(xMin, yMin);
        return LatLong.fromGeoPoint(geoPoint);
    }

    /**
     * Mirrors getTopLeftBound with the largest pixel x and y; an empty polygon maps the corner
     * (MIN_VALUE, MIN_VALUE).
     */
    public LatLong getBottomRightBound(MapView mapView) {
        int xMax = Integer.MIN_VALUE;
        int yMax = Integer.MIN_VALUE;
        Point point = new Point(0, 0);

        for (LatLong latLong : this) {
            mapView.getProjection().toPixels(latLong.toGeoPoint(), point);
            if (point.x > xMax) {
                xMax = point.x;
            }
            if (point.y > yMax) {
                yMax = point.y;
            }
        }
        GeoPoint geoPoint = mapView.getProjection().fromPixels(xMax, yMax);
        return LatLong.fromGeoPoint(geoPoint);
    }
}
