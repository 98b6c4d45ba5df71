/*
 * Keeps an ordered list of LatLong vertices that serves as both a sketch drawn on a Google map and
 * a search area. Static factories build it from saved JSON, a Rect of integer coordinates scaled
 * by one million, [longitude, latitude] JSON pairs, Maps LatLng lists or screen points. Instance
 * methods convert back through the map's Projection at call time, so any screen result holds only
 * for the camera position at that moment. Closing, bounds and thinning all work on the same list,
 * and the optional tag plays no part in ArrayList equality or hashing.
 */
package com.belvelix.realtorlib.view;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.belvelix.realtor.util.PolygonThinner;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

public class Polygon extends ArrayList<LatLong>
{
  private static final long serialVersionUID = 1L;

  /**
   * Free-form caller data; the copy constructor and getThinnedPolygon build new instances and
   * leave it null.
   */
  private Object tag;

  public static Polygon fromSavedJson(StrictJsonArray polygonJsonArray) throws JsonException
  {
    Polygon polygon;

    // A null array gives null rather than an empty polygon, the same convention toSavedJson uses
    // in reverse.
    if (polygonJsonArray == null)
    {
      polygon = null;
    }
    else
    {
      polygon = new Polygon();

      for (int i = 0; i < polygonJsonArray.length(); i++)
      {
        LatLong ll = LatLong.fromSavedJson(polygonJsonArray.getJsonObject(i));

        // Entries for which LatLong.fromSavedJson returns null are dropped, so the polygon can
        // hold fewer points than the array.
        if (ll != null)
        {
          polygon.add(ll);
        }
      }
    }

    return polygon;
  }

  public static StrictJsonArray toSavedJson(Polygon polygon) throws JsonException
  {
    StrictJsonArray jsonArray;

    if (polygon == null)
    {
      jsonArray = null;
    }
    else
    {
      jsonArray = new StrictJsonArray();

      for (LatLong latLong : polygon)
      {
        StrictJsonObject llJson = LatLong.toSavedJson(latLong);

        if (llJson != null)
        {
          jsonArray.put(llJson);
        }
      }
    }

    return jsonArray;
  }

  public static Polygon fromRect(final Rect rect)
  {
    Polygon polygon = new Polygon();

    // Each edge is divided by one million, so a top of 37774900 becomes 37.7749; the corners are
    // then added top-left, top-right, bottom-right, bottom-left.
    double left = (rect.left / 1000000.0);
    double top = (rect.top / 1000000.0);
    double right = (rect.right / 1000000.0);
    double bottom = (rect.bottom / 1000000.0);

    polygon.add(new LatLong(top, left));
    polygon.add(new LatLong(top, right));
    polygon.add(new LatLong(bottom, right));
    polygon.add(new LatLong(bottom, left));

    return polygon;
  }

  public static Polygon fromPolygonJson(StrictJsonArray polygonJsonArray) throws JsonException
  {
    if (polygonJsonArray != null)
    {
      Polygon polygon = new Polygon();

      for (int i = 0; i < polygonJsonArray.length(); i++)
      {
        StrictJsonArray pointJsonArray = polygonJsonArray.optJsonArray(i);

        // One bad entry discards the whole polygon: a missing or non-array element, or one without
        // exactly two values, returns null.
        if (pointJsonArray == null || pointJsonArray.length() != 2)
        {
          return null;
        }

        // Pairs are stored longitude first, so [-122.4, 37.8] becomes latitude 37.8, longitude
        // -122.4.
        polygon.add(new LatLong(pointJsonArray.getDouble(1), pointJsonArray.getDouble(0)));
      }

      return polygon;
    }

    return null;
  }

  public static Polygon fromLatLngList(List<LatLng> latLngList)
  {
    Polygon polygon = new Polygon();

    for (LatLng point : latLngList)
    {
      polygon.add(new LatLong(point.latitude, point.longitude));
    }

    return polygon;
  }

  public Polygon()
  {
  }

  public Polygon(Polygon polygon)
  {
    if (polygon != null)
    {
      addAll(polygon);
    }
  }

  /**
   * Builds an open screen-space Path: the first vertex starts it with moveTo and each later vertex
   * adds a lineTo. Nothing joins back to the start unless the polygon was closed first, and an
   * empty polygon gives an empty Path.
   */
  public Path asPath(GoogleMap googleMap)
  {
    Path path = new Path();
    boolean first = true;
    Point curPoint;

    curPoint = new Point(0, 0);
    for (LatLong latLong : this)
    {
      curPoint = googleMap.getProjection().toScreenLocation(latLong.toLatLng());

      if (first)
      {
        path.moveTo(curPoint.x, curPoint.y);
        first = false;
      }
      else
      {
        path.lineTo(curPoint.x, curPoint.y);
      }
    }

    return path;
  }

  public List<Point> toPointArray(GoogleMap googleMap)
  {
    List<Point> result = new ArrayList<Point>();
    Projection projection = googleMap.getProjection();
    Point curPoint;

    for (LatLong latLong : this)
    {
      curPoint = projection.toScreenLocation(latLong.toLatLng());
      result.add(curPoint);
    }

    return result;
  }

  public static Polygon fromPointArray(GoogleMap googleMap, List<Point> pointArray)
  {
    Polygon polygon = new Polygon();
    Projection projection = googleMap.getProjection();

    for (Point point : pointArray)
    {
      polygon.add(LatLong.fromLatLng(projection.fromScreenLocation(point)));
    }

    return polygon;
  }

  public List<LatLng> asLatLngList() {
    List<LatLng> latLngArray = new ArrayList<LatLng>();

    for (LatLong latLong : this)
    {
      latLngArray.add(latLong.toLatLng());
    }

    return latLngArray;
  }

  /**
   * Vertices must match in count and order, so a reversed or rotated copy of the same ring
   * compares unequal.
   */
  public boolean equals(Polygon compareTo)
  {
    if (compareTo == null || size() != compareTo.size())
    {
      return false;
    }

    for (int i=0; i < size(); i++)
    {
      if (!get(i).equals(compareTo.get(i)))
      {
        return false;
      }
    }

    return true;
  }

  public Polygon newClosedPolygon()
  {
    Polygon closedPolygon = new Polygon(this);
    closedPolygon.close();
    return closedPolygon;
  }

  public boolean isClosed()
  {
    return (size() > 2 && get(0).equals(get(size() - 1)));
  }

  public void close()
  {
    // Example: [A, B, C] becomes [A, B, C, A]; a second call adds nothing because isClosed is then
    // true, and two points stay unchanged.
    if (size() > 2 && !isClosed())
    {
      add(get(0));
    }
  }

  public LatLong getTopLeftBound()
  {
    // Starts from the opposite extremes so that any real vertex replaces them; an empty polygon
    // returns (-90, 180).
    double top = -90;
    double left = 180;

    for (LatLong latLong : this)
    {
      top = Math.max(latLong.getLatitude(), top);
      left = Math.min(latLong.getLongitude(), left);
    }

    return new LatLong(top, left);
  }

  public LatLong getBottomRightBound()
  {
    // With no vertices the result is (90, -180), which makes getBoundCentroid return (0, 0) for an
    // empty polygon.
    double bottom = 90;
    double right = -180;

    for (LatLong latLong : this)
    {
      bottom = Math.min(latLong.getLatitude(), bottom);
      right = Math.max(latLong.getLongitude(), right);
    }

    return new LatLong(bottom, right);
  }

  /**
   * Returns the middle of the bounding box, not the area centroid: vertices (10, 20) and (30, -5)
   * give corners (30, -5) and (10, 20), so the centre is (20, 7.5).
   */
  public LatLong getBoundCentroid()
  {
    LatLong topLeft = getTopLeftBound();
    LatLong bottomRighty = getBottomRightBound();

    return new LatLong(
      (topLeft.getLatitude() + bottomRighty.getLatitude()) / 2.0d,
      (topLeft.getLongitude() + bottomRighty.getLongitude()) / 2.0d
    );
  }

  public Polygon getThinnedPolygon(Integer maxPoints)
  {
    // PolygonThinner takes and returns LatLng lists, so the points are converted out and wrapped
    // back into a new Polygon.
    List<LatLng> thinned = PolygonThinner.thin(maxPoints, asLatLngList());
    return fromLatLngList(thinned);
  }

  public Object getTag()
  {
    return tag;
  }

  public void setTag(Object tag)
  {
    this.tag = tag;
  }

  @Override
  public String toString()
  {
    return "Polygon [" + Strings.toString(this) + "]\n";
  }
}
