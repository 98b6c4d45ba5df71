/*
 * Turns a GeoJSON-style object with "type" and "coordinates" members into a LatLongGeometry that
 * keeps the type string and a list of point lists. deserialize writes the coordinates member back
 * out as JSON text and parses it with its own Gson into a double array nested to the depth the
 * type implies. getMultiplePolygon, getPolygon and getPoint then turn those arrays into LatLong
 * values, swapping each [longitude, latitude] pair. A Point gives one list holding one point, a
 * Polygon one list of outer-ring points, a MultiPolygon one list per polygon, and any other type
 * an empty list.
 */
package com.belvelix.realtor_core.network.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class LatLongGeometryDeserializer implements JsonDeserializer<LatLongGeometry> {

    /**
     * Matched case-sensitively against the "type" value, so "point" in lower case falls to the
     * empty-list branch.
     */
    private static String TYPE_POINT = "Point";
    private static String TYPE_POLYGON = "Polygon";
    private static String TYPE_MULTIPLE_POLYGON = "MultiPolygon";
    private Gson mGson = new Gson();

    @Override
    public LatLongGeometry deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();

        final String type = jsonObject.get("type").getAsString();
        // Written back out as text so the same member can be parsed as double[], double[][][] or
        // double[][][][], depending on the type.
        final String coordinates = jsonObject.get("coordinates").toString();
        List<List<LatLong>> latLongs;
        if (TYPE_POINT.equals(type)) {
            // Example: [-122.0, 47.8] parses to a two-element array and becomes one list holding
            // LatLong(47.8, -122.0).
            final double[] point = mGson == null ? mGson.fromJson(coordinates, double[].class)
                    : GsonInstrumentation.fromJson(mGson, coordinates, double[].class);
            latLongs = new ArrayList<>();
            final ArrayList<LatLong> singleLatLng = new ArrayList<>();
            singleLatLng.add(getPoint(point));
            latLongs.add(singleLatLng);

        } else if (TYPE_POLYGON.equals(type)) {
            final double[][][] list = mGson == null ? mGson.fromJson(coordinates, double[][][].class)
                    : GsonInstrumentation.fromJson(mGson, coordinates, double[][][].class);
            latLongs = new ArrayList<>();
            List<LatLong> polygon = getPolygon(list);
            latLongs.add(polygon);

        } else if (TYPE_MULTIPLE_POLYGON.equals(type)) {
            final double[][][][] list = mGson == null ? mGson.fromJson(coordinates, double[][][][].class)
                    : GsonInstrumentation.fromJson(mGson, coordinates, double[][][][].class);
            latLongs = getMultiplePolygon(list);

        } else {
            latLongs = new ArrayList<>();
        }

        return new LatLongGeometry(type, latLongs);
    }

    /**
     * A null array, as Gson yields for JSON null coordinates, gives null rather than an empty
     * list; polygons keep their input order.
     */
    private static List<List<LatLong>> getMultiplePolygon(final double[][][][] list) {
        if (list == null) {
            return null;
        }

        final List<List<LatLong>> polygons = new ArrayList<>();
        for (double[][][] polygon : list) {
            List<LatLong> polygonList = getPolygon(polygon);
            polygons.add(polygonList);
        }

        return polygons;
    }

    /**
     * Values past index 1, such as an altitude, are ignored; an array with fewer than two values
     * throws ArrayIndexOutOfBoundsException.
     */
    private static LatLong getPoint(final double[] coordinates) {
        if (coordinates == null) {
            return null;
        }

        // GeoJSON stores coordinates as [longitude, latitude]
        return new LatLong(coordinates[1], coordinates[0]);
    }

    /**
     * Every point of the ring is kept in order, including a closing point that repeats the first;
     * an array with no rings throws ArrayIndexOutOfBoundsException at list[0].
     */
    private static List<LatLong> getPolygon(final double[][][] list) {
        if (list == null) {
            return null;
        }

        // Only the outer ring of the polygon is used
        final List<LatLong> points = new ArrayList<>();
        for (double[] coordinates : list[0]) {
            points.add(getPoint(coordinates));
        }

        return points;
    }


}
