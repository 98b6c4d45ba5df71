/*
 * Holds a raw boundary, a coordinates JSON element plus a type string, and turns it into map
 * polygons on demand. getPolygons re-serializes the two fields into a small JSON object and parses
 * it with Gson into a typed array shape. It then builds one GeoPolygon per ring, swapping each
 * longitude-first pair into LatLong order. As a map marker producer it always reports a polygon
 * and no single point.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SearchBoundaries implements IRealtyMapMarkerProducer {
    JsonElement coordinates;
    String type;

    public List<GeoPolygon> getPolygons(){
        List<GeoPolygon> reply = new ArrayList<>();

        Gson gson = new Gson();
        // The check ignores case, and any type other than MultiPolygon takes the single-polygon
        // path.
        if (type.equalsIgnoreCase("MultiPolygon")){
            MultiPolygon multiPolygon = GsonInstrumentation.fromJson(gson,"{\"coordinates\":" + coordinates + ",\"type\":\"" + type + "\"}", MultiPolygon.class);
            // MultiPolygon nests polygons, rings, points, then pairs. Every ring becomes its own
            // GeoPolygon, so two polygons with one hole each yield four.
            for(double[][][] block : multiPolygon.coordinates){
                for(double[][] block2 : block){
                    List<LatLong> polyPoints = new ArrayList<>();
                    for (double[] point : block2){
                        // Pairs are longitude first: [-122.4, 37.8] becomes LatLong(37.8, -122.4).
                        polyPoints.add(new LatLong(point[1], point[0]));
                    }
                    reply.add(new GeoPolygon(polyPoints));
                }
            }
        }else {
            Polygon polygon = GsonInstrumentation.fromJson(gson,"{\"coordinates\":" + coordinates + ",\"type\":\"" + type + "\"}", Polygon.class);
            // Polygon nests rings, points, then pairs, one level less than MultiPolygon; each ring
            // again becomes a separate GeoPolygon.
            for(double[][] block : polygon.coordinates){
                List<LatLong> polyPoints = new ArrayList<>();
                for (double[] point : block){
                    polyPoints.add(new LatLong(point[1], point[0]));
                }
                reply.add(new GeoPolygon(polyPoints));

            }
        }
        return reply;
    }

    @Override
    public boolean isPolygon() {
        return true;
    }

    @Override
    public LatLong getLatLng() {
        return null;
    }

    class Polygon {
        public String type;
        public double[][][] coordinates;
    }
    class MultiPolygon {
        public String type;
        public double[][][][] coordinates;
    }

    @Override
    public int hashCode() {
        int result = coordinates != null ? coordinates.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchBoundaries that = (SearchBoundaries) o;

        if (coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null) {
            return false;
        }
        return type != null ? type.equals(that.type) : that.type == null;

    }
}
