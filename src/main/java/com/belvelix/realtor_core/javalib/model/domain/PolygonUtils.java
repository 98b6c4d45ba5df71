/*
 * Static helpers for polygons given as lists of LatLong points: shallow copying, ordered
 * comparison, bounding corners, a point-in-polygon test and text serialization. Serialization runs
 * from the public stringify methods through convertPolygonToString and appendPolygon to one of two
 * per-point writers, picked by precision. The rounding writer uses one shared static formatter and
 * sets its maximum fraction digits on every call, so that setting persists between calls.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class PolygonUtils {

  /**
   * Locale.US makes the decimal separator a period, so it never clashes with the comma placed
   * between latitude and longitude.
   */
  private static final DecimalFormat sDecimalFormat =
      (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

  private static void appendLatLong(StringBuilder sb, double lat, double lon) {
    sb.append("(");
    sb.append(lat);
    sb.append(",");
    sb.append(lon);
    sb.append(")");
  }

  private static void appendLatLongWithPrecision(StringBuilder sb, double lat, double lon,
      int precision) {
    // Trailing zeros are dropped, since the minimum fraction digits stay at zero: with precision
    // 2, 37.77493 becomes "37.77" and 37.70 becomes "37.7".
    sDecimalFormat.setMaximumFractionDigits(precision);

    String latStr = sDecimalFormat.format(lat);
    String lonStr = sDecimalFormat.format(lon);
    sb.append("(");
    sb.append(latStr);
    sb.append(",");
    sb.append(lonStr);
    sb.append(")");
  }

  private static void appendPolygon(StringBuilder sb, List<LatLong> polygon, int precision) {
    // Despite its name, this flag is true once a point has been written, so a comma goes before
    // every point but the first, as in "(1.0,2.0),(3.0,4.0)".
    boolean first = false;
    for (LatLong latLong : polygon) {
      if (first) {
        sb.append(",");
      } else {
        first = true;
      }
      // Zero or a negative precision skips the formatter and writes the full default double text.
      if (precision > 0) {
        double lat = latLong.getLatitude();
        double lon = latLong.getLongitude();
        appendLatLongWithPrecision(sb, lat, lon, precision);
      } else {
        appendLatLong(sb, latLong.getLatitude(), latLong.getLongitude());
      }
    }
  }

  /**
   * The new list holds the same LatLong references, so changing a point through one list shows in
   * the other.
   */
  public static List<LatLong> clone(List<LatLong> polygon) {
    List<LatLong> newPolygon = new ArrayList<>();
    for (LatLong latLong : polygon) {
      newPolygon.add(latLong);
    }
    return newPolygon;
  }

  /**
   * The list needs at least one point, because get(0) throws on an empty list; longitude acts as X
   * and latitude as Y.
   */
  public static boolean contains(List<LatLong> polygon, LatLong latLong) {
    boolean inside = false;

    double minX = polygon.get(0).getLongitude();
    double maxX = polygon.get(0).getLongitude();

    double minY = polygon.get(0).getLatitude();
    double maxY = polygon.get(0).getLatitude();

    for (int i = 1; i < polygon.size(); i++) {
      LatLong temp = polygon.get(i);

      minX = Math.min(temp.getLongitude(), minX);
      maxX = Math.max(temp.getLongitude(), maxX);
      minY = Math.min(temp.getLatitude(), minY);
      maxY = Math.max(temp.getLatitude(), maxY);
    }

    // Quick rejection against the bounding box
    if (latLong.getLongitude() < minX || latLong.getLongitude() > maxX
        || latLong.getLatitude() < minY || latLong.getLatitude() > maxY) {
      return false;
    }

    // Ray casting: toggle for each edge crossed
    for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
      LatLong latLongI = polygon.get(i);
      LatLong latLongJ = polygon.get(j);

      // An edge counts when one end is strictly above the point's latitude and the other is not,
      // which also means the divisor is never zero. For square (0,0),(0,10),(10,10),(10,0) in
      // lat,lon and point (5,5), only edges at longitude 0 and 10 qualify, only 5<10 toggles, and
      // the result is inside.
      if ((latLongI.getLatitude() > latLong.getLatitude()) != (latLongJ.getLatitude()
          > latLong.getLatitude()) && (latLong.getLongitude()
          < (latLongJ.getLongitude() - latLongI.getLongitude()) * (latLong.getLatitude()
              - latLongI.getLatitude()) / (latLongJ.getLatitude() - latLongI.getLatitude())
          + latLongI.getLongitude())) {
        inside = !inside;
      }
    }

    return inside;
  }

  /**
   * A null list and an empty list both give "". One point gives "(1.0,2.0)", and two or more get
   * an outer pair of parentheses, as in "((1.0,2.0),(3.0,4.0))".
   */
  private static String convertPolygonToString(List<LatLong> polygon, int precision) {
    if (polygon == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();

    boolean printEnclosingParentheses = polygon.size() > 1;

    if (printEnclosingParentheses) {
      sb.append("(");
    }

    appendPolygon(sb, polygon, precision);

    if (printEnclosingParentheses) {
      sb.append(")");
    }

    return sb.toString();
  }

  /**
   * Points are compared pairwise in order with LatLong.equals, so the same points in rotated order
   * are unequal; a null polygonB gives false.
   */
  public static boolean equals(List<LatLong> polygon, List<LatLong> polygonB) {
    boolean equal = false;
    if (polygonB != null && polygon.size() == polygonB.size()) {
      equal = true;
      for (int i = 0; i < polygon.size(); i++) {
        if (!polygon.get(i).equals(polygonB.get(i))) {
          equal = false;
          break;
        }
      }
    }
    return equal;
  }

  public static LatLong getBottomRightBound(List<LatLong> polygon) {
    // The start values are the extreme opposite corner, so any real coordinate replaces them; an
    // empty list returns (90, -180).
    double minLatitude = 90.0d;
    double maxLongitude = -180.0d;
    for (LatLong latLong : polygon) {
      minLatitude = Math.min(latLong.getLatitude(), minLatitude);
      maxLongitude = Math.max(latLong.getLongitude(), maxLongitude);
    }

    return new LatLong(minLatitude, maxLongitude);
  }

  public static LatLong getTopLeftBound(List<LatLong> polygon) {
    // An empty list returns (-90, 180), the start values unchanged.
    double maxLatitude = -90.0d;
    double minLongitude = 180.0d;
    for (LatLong latLong : polygon) {
      maxLatitude = Math.max(latLong.getLatitude(), maxLatitude);
      minLongitude = Math.min(latLong.getLongitude(), minLongitude);
    }

    return new LatLong(maxLatitude, minLongitude);
  }

  public static String stringifyPolygon(List<LatLong> polygon) {
    // Precision 0 selects the unrounded writer.
    return convertPolygonToString(polygon, 0);
  }

  public static String stringifyPolygonWithPrecision(List<LatLong> polygon, int precision) {
    return convertPolygonToString(polygon, precision);
  }
}
