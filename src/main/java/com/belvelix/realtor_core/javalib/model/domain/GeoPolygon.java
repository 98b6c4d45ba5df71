/*
 * Parses parenthesis-nested coordinate text into polygons of LatLong vertices and averages
 * vertices into a single midpoint. fromString turns the text into JSON arrays and has one shared
 * Gson read them as double[][][], with each innermost array becoming one LatLong. Equality and
 * hashing follow the point list alone.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * A representation of a GeoPolygon with a minimum set of number logic needed to manipulate the polygon within this app.
 *
 *
 */
public class GeoPolygon implements Serializable {
    final List<LatLong> points;
    public static final Gson GSON = new Gson();

    public GeoPolygon(List<LatLong> points) {
        this.points = points;
    }

    public static List<GeoPolygon> fromString(String polygons) {
        // polygons must not be null. Text that starts with "((" but not "(((" is one polygon and
        // gets an outer level, so "((1,2),(3,4))" becomes "(((1,2),(3,4)))" and then
        // "[[[1,2],[3,4]]]", giving one polygon with two points. Text already at three levels is
        // left as is.
        if (polygons.startsWith("(((") == false && polygons.startsWith("((")) {
            // wrap a single double-nested polygon so it parses as a list of polygons
            polygons = "(" + polygons + ")";
        }

        polygons = polygons.replace("(", "[");
        polygons = polygons.replace(")", "]");

        List<GeoPolygon> outpolygons = new ArrayList<>();
        // Text with no bracket gives an empty list. Text Gson rejects also gives an empty list,
        // because parsing fails before any polygon is added.
        if (polygons.contains("[")) {
            try {
                for (double[][] elminante : GSON.fromJson(polygons,double[][][].class)) {
                    List<LatLong> polypoints = new ArrayList<>();
                    for (double[] point : elminante) {
                        // Each point array needs at least two numbers. The first goes to LatLong's
                        // first argument and the second to its second, and any further numbers are
                        // ignored.
                        polypoints.add(new LatLong(point[0],point[1]));
                    }
                    outpolygons.add(new GeoPolygon(polypoints));
                }
            } catch (JsonSyntaxException e) {
                System.out.println(e.getMessage() + polygons);
            }
        }
        return outpolygons;
    }

    /**
     * Returns null for an empty list or when no polygon has points, and returns a single point as
     * is. Otherwise it takes the plain mean of every vertex of every polygon, so (0,0) and (2,4)
     * give (1,2); a vertex listed twice counts twice.
     */
    public static LatLong getMidpoint(List<GeoPolygon> polygons) {
        if (polygons.isEmpty()) {
            return null;
        }

        final List<LatLong> points = new ArrayList<>();
        for (GeoPolygon polygon : polygons) {
            for(LatLong ll : polygon.getPoints()) {
                points.add(ll);
            }
        }

        if (points.isEmpty()) {
            return null;
        }

        // if the size is one return the one point
        if (points.size() == 1) {
            return points.get(0);
        }

        // else if we have multiple points, find the total average of the fence
        double rawLatitude = 0;
        double rawLongitude = 0;

        for (LatLong point : points) {
            rawLatitude += point.getLatitude();
            rawLongitude += point.getLongitude();
        }

        rawLatitude = rawLatitude / (double) points.size();
        rawLongitude = rawLongitude / (double) points.size();

        return new LatLong(rawLatitude, rawLongitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoPolygon that = (GeoPolygon) o;

        return points != null ? points.equals(that.points) : that.points == null;

    }

    public List<LatLong> getPoints() {
        // Callers get a read-only view that still shows later changes to the list passed to the
        // constructor.
        return Collections.unmodifiableList(points);
    }

    @Override
    public int hashCode() {
        return points != null ? points.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GeoPolygon{" +
                "points=" + points +
                '}';
    }
}
