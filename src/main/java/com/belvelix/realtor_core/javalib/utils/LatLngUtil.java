/*
 * Converts between polygon text in nested-parenthesis WKT form and lists of coordinate strings,
 * and tests whether four points form a rectangle.
 */
package com.belvelix.realtor_core.javalib.utils;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public abstract class LatLngUtil {

  public static List<String> parseRings(String polygonWkt) {
    if (polygonWkt == null) {
      return null;
    }
    // Splits on "()", "((", "),(" and "))", so "((1 2,3 4),(5 6))" gives "", "1 2,3 4" and "5 6".
    // split already drops trailing empty strings, and the LinkedList copy allows removing the
    // leading one; remove deletes only its first occurrence.
    List<String> items = new LinkedList(Arrays.asList(polygonWkt.split("(\\(\\)|\\(\\(|\\),\\(|\\)\\))")));
    items.remove("");
    return items;
  }

  public static List<String> toCoordinateStrings(List<LatLong> latLongList) {
    // A null or empty list gives null rather than an empty list; null entries are skipped, and
    // each point becomes "latitude,longitude".
    if (latLongList == null || latLongList.size() == 0) {
      return null;
    }
    List<String> coordinateList = new ArrayList();
    for (LatLong latLong : latLongList) {
      if (latLong != null) {
        coordinateList.add(latLong.getLatitude() + "," + latLong.getLongitude());
      }
    }
    return coordinateList;
  }

  public static boolean isRectangle(List<LatLong> latLongs) {
    // Point order matters: points 0 and 1 must share a latitude, as must 2 and 3, while 1 and 2,
    // and 0 and 3, must share a longitude, all compared exactly; any count other than four gives
    // false.
    return (latLongs.size() == 4 &&
        latLongs.get(0).getLatitude() == latLongs.get(1).getLatitude() &&
        latLongs.get(2).getLatitude() == latLongs.get(3).getLatitude() &&
        latLongs.get(1).getLongitude() == latLongs.get(2).getLongitude() &&
        latLongs.get(0).getLongitude() == latLongs.get(3).getLongitude());
  }

  /**
   * Formats a latitude and longitude pair.
   *
   * @return The string "({0},{1})" formatted with latitude and longitude.
   */
  public static String formatCoordinate(double latitude, double longitude) {
    return "(" + latitude + "," + longitude + ")";
  }

  public static String toWktPolygon(List<String> points) {
    if (points == null) {
      return null;
    }
    String wkt = "(";
    // Wraps each point in parentheses and the whole list in one more pair, so a and b give
    // "((a),(b))", and an empty list gives "()".
    for (int i = 0; i < points.size(); i++) {
      wkt += "(" + points.get(i) + ")";
      if (i < points.size() - 1) {
        wkt += ",";
      }
    }
    return wkt + ")";
  }
}
