/*
 * Holds the map geometry of a search: latitude and longitude spans, a center point and an optional
 * drawn polygon. Instances come from a saved-search resource, from recent-search JSON or from the
 * public constructor, and toRecentSearchJson writes the form that fromRecentSearchJson reads back.
 * Value-based equals and hashCode compare all four fields, so two criteria with the same geometry
 * match. A nested SAX error handler turns every parse warning or error into a thrown exception.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.service.SavedSearchesService;
import com.belvelix.realtorlib.util.Parsers;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtorlib.view.Polygon;

import java.io.Serializable;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The map geometry used in a search.
 */
public class MapViewCriteria implements Serializable {

  private static final long serialVersionUID = 1L;

  static final String LOG_TAG = MapViewCriteria.class.getSimpleName();
  
  /**
   * Thrown when there are problems parsing sketch data.
   */
  public static class XmlParsingException extends Exception {

    private static final long serialVersionUID = 1L;

    public XmlParsingException(String detailMessage, Exception e) {
      super(detailMessage, e);
    }
  }

  /**
   * Builds criteria from saved-search data, starting from spans of 0 and a center at 0,0. Parsed
   * map points form the polygon; the separate sketchPoints array is only a fallback when no map
   * point could be parsed.
   */
  public static MapViewCriteria fromSavedResource(SavedSearchesService.SketchData sketchData, LatLong[] sketchPoints) {
    MapViewCriteria mapViewCriteria = new MapViewCriteria();

    if (sketchData.map_info != null) {
      try {
        // If a NumberFormatException escapes, it is only logged, so values set before it stay and
        // the rest keep their defaults.
        mapViewCriteria.latitudeSpan = Parsers.toDouble(sketchData.map_info.lat_span, 0);
        mapViewCriteria.longitudeSpan = Parsers.toDouble(sketchData.map_info.lon_span, 0);
        LatLong[] pointArray = LatLong.fromSavedResource(sketchData.map_info.center);
        // A center string that yields anything but exactly one point leaves the center null rather
        // than at 0,0.
        mapViewCriteria.mapCenter = pointArray.length == 1 ? pointArray[0] : null;
      } catch (NumberFormatException e) {
        RealtorLog.e(LOG_TAG, "bad resource map info " + sketchData.map_info.toString());
      }
    }

    if (sketchData.map_points != null && sketchData.map_points.size() > 0) {
      Polygon polygon = new Polygon();
      for (String item : sketchData.map_points) {
        LatLong[] pointArray = LatLong.fromSavedResource(item);
        // Entries that do not parse to exactly one point are skipped, and the polygon is kept only
        // if at least one point survives.
        LatLong point = pointArray.length == 1 ? pointArray[0] : null;

        if (point != null) {
          polygon.add(point);
        }
      }

      if (polygon.size() > 0) {
        mapViewCriteria.drawnPolygon = polygon;
      }
    }

    // The fallback needs at least two sketch points; a single point never forms a polygon here.
    if (mapViewCriteria.drawnPolygon == null && sketchPoints != null && sketchPoints.length > 1) {
      Polygon polygon = new Polygon();
      for (LatLong point : sketchPoints) {
        polygon.add(point);
      }
      if (polygon.size() > 0) {
        mapViewCriteria.drawnPolygon = polygon;
      }
    }

    return mapViewCriteria;
  }

  /**
   * Rethrows every SAX callback, warnings included, so a parser using it stops at the first
   * problem of any severity.
   */
  static class ExceptionThrowingErrorHandler implements ErrorHandler {

    @Override
    public void warning(SAXParseException exception) throws SAXException {
      throw exception;
    }

    @Override
    public void error(SAXParseException exception) throws SAXException {
      throw exception;
    }

    @Override
    public void fatalError(SAXParseException exception) throws SAXException {
      throw exception;
    }

  }

  /**
   * Returns null for null input. Spans use getDouble while the center and polygon use the opt
   * readers, so those two keys may be missing.
   */
  public static MapViewCriteria fromRecentSearchJson(StrictJsonObject data)
      throws JsonException {
    if (data == null) {
      return null;
    }

    MapViewCriteria mapViewCriteria = new MapViewCriteria();
    mapViewCriteria.latitudeSpan = data.getDouble("MapLatitudeSpan");
    mapViewCriteria.longitudeSpan = data.getDouble("MapLongitudeSpan");
    mapViewCriteria.mapCenter = LatLong.fromSavedJson(data.optJsonObject("MapCenter"));
    mapViewCriteria.drawnPolygon = Polygon.fromSavedJson(data.optJsonArray("DrawnPolygon"));
    return mapViewCriteria;
  }

  /**
   * Writes the keys fromRecentSearchJson reads, leaving out MapCenter or DrawnPolygon when their
   * converter returns null, which matches the optional reads on the way back.
   */
  public static StrictJsonObject toRecentSearchJson(MapViewCriteria mapViewCriteria) throws JsonException {
    StrictJsonObject data = new StrictJsonObject();
    data.put("MapLatitudeSpan", mapViewCriteria.latitudeSpan);
    data.put("MapLongitudeSpan", mapViewCriteria.longitudeSpan);
    StrictJsonObject mapCenter = LatLong.toSavedJson(mapViewCriteria.mapCenter);
    if (mapCenter != null) {
      data.put("MapCenter", mapCenter);
    }
    StrictJsonArray polygonArray = Polygon.toSavedJson(mapViewCriteria.drawnPolygon);
    if (polygonArray != null) {
      data.put("DrawnPolygon", polygonArray);
    }
    return data;
  }

  public MapViewCriteria(double latitudeSpan, double longitudeSpan, LatLong mapCenter, Polygon drawnPolygon) {
    this.latitudeSpan = latitudeSpan;
    this.longitudeSpan = longitudeSpan;
    this.mapCenter = mapCenter;
    this.drawnPolygon = drawnPolygon;
  }

  private MapViewCriteria() {
    // Gives the factories a starting point: zero spans and a center at 0,0, with no polygon.
    this(0.0, 0.0, new LatLong(0.0, 0.0), null);
  }

  private double latitudeSpan;
  private double longitudeSpan;
  private LatLong mapCenter;

  public double getLatitudeSpan() {
    return latitudeSpan;
  }

  public double getLongitudeSpan() {
    return longitudeSpan;
  }
  
  /**
   * A null center reads as latitude 0.0, the same as the default center.
   */
  public double getMapCenterLatitude() {
    return this.mapCenter == null ? 0.0 : this.mapCenter.getLatitude();
  }
  
  public double getMapCenterLongitude() {
    return this.mapCenter == null ? 0.0 : this.mapCenter.getLongitude();
  }

  private Polygon drawnPolygon;
  public Polygon getDrawnPolygon() {
    return drawnPolygon;
  }
  
  public LatLong getMapCenter() {
    return this.mapCenter;
  }

  /**
   * Spans are hashed through their raw bits, in step with equals.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((drawnPolygon == null) ? 0 : drawnPolygon.hashCode());
    long temp;
    temp = Double.doubleToLongBits(latitudeSpan);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(longitudeSpan);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((mapCenter == null) ? 0 : mapCenter.hashCode());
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
    MapViewCriteria other = (MapViewCriteria) obj;
    if (drawnPolygon == null) {
      if (other.drawnPolygon != null) {
        return false;
      }
    } else if (!drawnPolygon.equals(other.drawnPolygon)) {
      return false;
    }
    // Comparing raw bits treats two NaN spans as equal and 0.0 and -0.0 as different, unlike ==.
    if (Double.doubleToLongBits(latitudeSpan) != Double.doubleToLongBits(other.latitudeSpan)) {
      return false;
    }
    if (Double.doubleToLongBits(longitudeSpan) != Double.doubleToLongBits(other.longitudeSpan)) {
      return false;
    }
    if (mapCenter == null) {
      if (other.mapCenter != null) {
        return false;
      }
    } else if (!mapCenter.equals(other.mapCenter)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "MapViewCriteria [latitudeSpan=" + latitudeSpan + ", longitudeSpan=" + longitudeSpan + ", mapCenter=" + mapCenter + ", drawnPolygon="
        + drawnPolygon + "]";
  }
  
}
