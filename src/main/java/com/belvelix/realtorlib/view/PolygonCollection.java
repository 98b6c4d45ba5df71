/*
 * Draws user sketches on a Google map and derives search areas from them, leaving the colors and
 * stroke width to subclasses. addSketchToMap draws each SketchData in sketchDataList as a point
 * circle, a filled closed shape or a shaded band around an open stroke, plus a polyline along its
 * vertices. It records every map shape it creates in polygonToDrawedShapesMap under that Polygon,
 * so the shapes can later be hidden or removed. Each redraw first removes a polygon's old shapes,
 * and setFirstSketch, addPolygonList and removePolygonList keep the sketch list and the drawn
 * shapes in step. The geometry depends on the map's projection and zoom at draw time.
 */
package com.belvelix.realtorlib.view;

import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.MapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PolygonCollection
{
	/**
	 * Per-sketch state. Radius (in miles) and stroke shade are computed on the first filled draw
	 * and reused, so a redraw after zooming keeps the original size. Type is reassigned on every
	 * filled draw.
	 */
	public static class SketchData
	{
		public static enum Type
		{
			POINT,
			STROKE,
			POLYGON
		}

		private Polygon polygon;
		private Double radius;
		private Polygon strokeShade;
		private Type itemType;

		public SketchData(Polygon polygon, Double radius, Polygon strokeShade, Type itemType)
		{
			this.polygon = polygon;
			this.radius = radius;
			this.strokeShade = strokeShade;
			this.itemType = itemType;
		}

		public Polygon getPolygon()
		{
			return polygon;
		}

		public Double getRadius()
		{
			return radius;
		}

		public Polygon getStrokeShade()
		{
			return strokeShade;
		}

		public Type getType()
		{
			return itemType;
		}

		public void setPolygon(Polygon polygon)
		{
			this.polygon = polygon;
		}

		public void setRadius(Double radius)
		{
			this.radius = radius;
		}

		public void setStrokeShade(Polygon strokeShade)
		{
			this.strokeShade = strokeShade;
		}

		public void setType(Type itemType)
		{
			this.itemType = itemType;
		}
	}

	public final static int TINY_CIRCLE_RADIUS = 11;
	public static final int POLYGON_CLOSED_THRESHOLD = 120; // px
	/**
	 * Multiplier applied to the stroke width, after converting it to degrees of latitude, to get
	 * the half-width of the band around an open stroke.
	 */
	public static final int EXPANDED_POLYGON_RADIUS_TO_THIN_STROKE_RATIO = 6;

  /*
   * For a tap-point, the search radius is this fraction of the visible map diagonal.
	 */
  public static final double RADIUS_OF_POINT_SEARCH_AS_PERCENT_OF_MAP_HEIGHT = 0.15;

	/* The maximum search polygon size before we start thinning.
	 */
	private static final int MAX_SEARCH_POLYGON_SIZE = 130;

	private GoogleMapHelper googleMapHelper;

	private GoogleMap googleMap;

	/**
	 * Keys are hashed by their point contents under ArrayList rules, so a polygon must not change
	 * while it is a key, and sketches with equal points share one shape list.
	 */
	private Map<Polygon, List<Object>> polygonToDrawedShapesMap;

	/**
	 * When false, addSketchToMap draws only the polyline, so a single-point sketch draws nothing
	 * and keeps whatever type it had.
	 */
	private boolean fillVisible;

	private List<SketchData> sketchDataList = new ArrayList<SketchData>();

	public PolygonCollection(GoogleMapHelper googleMapHelper)
	{
		polygonToDrawedShapesMap = new HashMap<Polygon, List<Object>>();
		this.googleMapHelper = googleMapHelper;
		googleMap = googleMapHelper.getMapView().getMap();
	}

	protected void addDrawnShapeForPolygon(Polygon polygon, Circle circle)
	{
		List<Object> list = getDrawnShapeListForPolygon(polygon);
		list.add(circle);
	}

	protected void addDrawnShapeForPolygon(Polygon polygon, com.google.android.gms.maps.model.Polygon googlePolygon)
	{
		List<Object> list = getDrawnShapeListForPolygon(polygon);
		list.add(googlePolygon);
	}

	protected void addDrawnShapeForPolygon(Polygon polygon, Polyline polyLine)
	{
		List<Object> list = getDrawnShapeListForPolygon(polygon);
		list.add(polyLine);
	}

	private List<Object> getDrawnShapeListForPolygon(Polygon polygon)
	{
		List<Object> list;

		if (polygonToDrawedShapesMap.containsKey(polygon))
		{
			list = polygonToDrawedShapesMap.get(polygon);
		}
		else
		{
			list = new ArrayList<Object>();
			polygonToDrawedShapesMap.put(polygon, list);
		}
		return list;
	}

	private void drawPolygons()
	{
		// Redraws every sketch, including those already on the map; addSketchToMap removes each
		// one's earlier shapes first, so nothing is doubled.
		Iterator<SketchData> iterator = sketchDataList.iterator();
		while (iterator.hasNext())
		{
			SketchData polygonItemData = iterator.next();
			addSketchToMap(polygonItemData);
		}
	}

	public void setFillVisible(boolean fillVisible)
	{
		this.fillVisible = fillVisible;
	}

	private void addSketchToMap(SketchData sketchData)
	{
		Polygon polygon = sketchData.getPolygon();

		if (polygon.size() > 0)
		{
            // Clears this polygon's shapes from an earlier draw; where two sketches have equal
            // points, this also removes the other sketch's shapes.
            removeDrawnShapeForPolygon(polygon);

			LatLong firstPoint = polygon.get(0);

			if (fillVisible)
			{
				if (polygon.size() == 1)
				{
					//Point
					sketchData.setType(SketchData.Type.POINT);

					if (sketchData.getRadius() == null)
					{
						// Taken from the visible region once and stored on the sketch, so later
						// redraws keep the same circle even after zooming.
						sketchData.setRadius(getPointRadiusInMiles(googleMapHelper));
					}
					// Converts miles to meters for CircleOptions, e.g. 0.5 miles becomes 804.672
					// m.
					final double circleRadiusInMeter = sketchData.getRadius() * 1609.344;
					final Circle bigCicle = googleMap.addCircle(new CircleOptions()
						.center(firstPoint.toLatLng())
						.radius(circleRadiusInMeter)
							.fillColor(getTransparentColor())
							.strokeColor(getTransparentColor())
							.strokeWidth(0));
					addDrawnShapeForPolygon(polygon, bigCicle);

					// A second, solid circle with a fixed 10 m radius marks the tapped spot on top
					// of the translucent search area.
					final Circle dot = googleMap.addCircle(new CircleOptions()
						.center(firstPoint.toLatLng())
							.strokeColor(getSolidColor())
							.strokeWidth(11)
							.fillColor(getSolidColor())
							.radius(10.0));
					addDrawnShapeForPolygon(polygon, dot);
				}
				else if (shouldTreatPolygonAsClosed(polygon,googleMap))
				{
					sketchData.setType(SketchData.Type.POLYGON);
					final com.google.android.gms.maps.model.Polygon shapePolygon = googleMap.addPolygon(new PolygonOptions()
						.addAll(polygon.asLatLngList())
							.fillColor(getTransparentColor())
							.strokeWidth(0));
					addDrawnShapeForPolygon(polygon, shapePolygon);
				}
				else
				{
					sketchData.setType(SketchData.Type.STROKE);
					if (sketchData.getStrokeShade() == null)
					{
						// The band is built from the current zoom once and cached on the sketch,
						// like the point radius.
						sketchData.setStrokeShade(toSearchPolygon(polygon, googleMapHelper));
					}
					final com.google.android.gms.maps.model.Polygon shapePolygon = googleMap.addPolygon(new PolygonOptions()
						.addAll(sketchData.getStrokeShade().asLatLngList())
							.fillColor(getTransparentColor())
							.strokeWidth(0));
					addDrawnShapeForPolygon(polygon, shapePolygon);
				}
			}

			// Drawn whether or not fill is visible, along the raw vertices, so a sketch treated as
			// closed still shows the gap between its ends.
			if (polygon.size() > 1)
			{
				final Polyline shapeThinPolyline = googleMap.addPolyline(new PolylineOptions()
					.addAll(polygon.asLatLngList())
						.color(getSolidColor())
						.width(getStrokeWidth()));
				addDrawnShapeForPolygon(polygon, shapeThinPolyline);
			}
		}
	}

	/**
	 * Chooses the search shape. An empty or single-point sketch is returned as is, the same
	 * instance and not a copy; a sketch that counts as closed becomes a closed copy; anything else
	 * becomes a band. The band's half-width is degrees per pixel × stroke width × 6, so 0.0005
	 * degrees per pixel with a stroke of 4 gives 0.012 degrees. Any result over 130 vertices is
	 * then thinned.
	 */
	public Polygon toSearchPolygon(Polygon drawPolygon, GoogleMapHelper mapHelper)
  {
    Polygon searchPolygon;

    if (drawPolygon.size() <= 1)
    {
      searchPolygon = drawPolygon;

    }
    else if (shouldTreatPolygonAsClosed(drawPolygon,mapHelper.getGoogleMap()))
    {
      searchPolygon = drawPolygon.newClosedPolygon();
    }
    else
    {
      searchPolygon = makeExpandedPolygon(drawPolygon, getDegreesLatitudePerPx(mapHelper) * getStrokeWidth() * EXPANDED_POLYGON_RADIUS_TO_THIN_STROKE_RATIO);
    }

    if ( searchPolygon.size() > MAX_SEARCH_POLYGON_SIZE )
    {
      searchPolygon = searchPolygon.getThinnedPolygon(MAX_SEARCH_POLYGON_SIZE);
    }
    return searchPolygon;
  }

	/**
	 * Builds a closed band around an open line in two walks. Going forward it adds an endcap
	 * beyond the first vertex, then a point offset to one side from each segment's start. Going
	 * back it adds an endcap beyond the last vertex, then offsets from each vertex, which land on
	 * the other side because the direction is reversed. n vertices give 2n points plus the closing
	 * repeat, so 2 vertices give 5.
	 */
	private static Polygon makeExpandedPolygon(Polygon polygon, double expandedPolygonRadius)
	{
		Polygon expandedPolygon = new Polygon();

		int size = polygon.size();

		for (int i = 0; i < size - 1; i++)
		{
			LatLong point = polygon.get(i);
			LatLong nextPoint = polygon.get(i + 1);
			if (i == 0)
			{
				lineToEndcapPoint(expandedPolygon, point, nextPoint, expandedPolygonRadius);
			}
			lineToNextRadiusPoint(expandedPolygon, point, nextPoint, expandedPolygonRadius);
		}

		for (int i = size - 1; i > 0; i--)
		{
			LatLong point = polygon.get(i);
			LatLong nextPoint = polygon.get(i - 1);
			if (i == size - 1)
			{
				lineToEndcapPoint(expandedPolygon, point, nextPoint, expandedPolygonRadius);
			}
			lineToNextRadiusPoint(expandedPolygon, point, nextPoint, expandedPolygonRadius);
		}

		expandedPolygon.close();
		return expandedPolygon;
	}

  /*
    The radius for a tap-point is a fraction of the visible map diagonal, in miles.
   */
  public static double getPointRadiusInMiles(GoogleMapHelper mapView)
  {
    VisibleRegion visibleRegion = mapView.getGoogleMap().getProjection().getVisibleRegion();
    // Measures the diagonal from the near-left to the far-right corner: a 10,000 m diagonal is
    // 6.2137 miles, and 0.15 of that is about 0.932 miles.
    return MapUtil.distanceInMeterBetween2LatLong(LatLong.fromLatLng(visibleRegion.nearLeft), LatLong.fromLatLng(visibleRegion.farRight)) / 1609.344 *
      RADIUS_OF_POINT_SEARCH_AS_PERCENT_OF_MAP_HEIGHT;
  }

	private static double getDegreesLatitudePerPx(GoogleMapHelper mapWrapper)
	{
		// Degrees of latitude per pixel of view height, from the E6 latitude span. A zero-height
		// view divides by zero in double arithmetic and gives an infinite or NaN result rather
		// than an exception.
		int mapHeightPx = mapWrapper.getMapView().getHeight();
		double latSpan = MapUtil.fromE6(mapWrapper.getLatitudeSpan());
		return latSpan / mapHeightPx;
	}

	/**
	 * Adds one point set off sideways from point, by the radius in degrees on each axis. Example:
	 * point (0,0) to next (1,0) gives dx -1, angle 0, cos 1 and sin -0, so the point is (0, r).
	 * Walking the same segment back from (1,0) gives (1, -r), which is how the two passes form
	 * opposite sides of the band.
	 */
	private static void lineToNextRadiusPoint(Polygon addToPolygon, LatLong point, LatLong nextPoint, double expandedPolygonRadius)
	{
		double dx = point.getLatitude() - nextPoint.getLatitude();
		double dy = point.getLongitude() - nextPoint.getLongitude();

		// Avoids division by zero. The segment is then handled as if dx > 0, tiny for a level segment
		// so its angle stays 90 degrees.
		if (dx == 0)
		{
			dx = dy == 0 ? 1 : Double.MIN_VALUE;
		}

		double angle = Math.atan(dy/dx);
		double cos = Math.cos(angle);
		double sin = -Math.sin(angle);

		if (dx > 0)
		{
			cos = -Math.cos(angle);
			sin = Math.sin(angle);
		}

		double newX = point.getLatitude() + sin * expandedPolygonRadius;
		double newY = point.getLongitude() + cos * expandedPolygonRadius;

		addToPolygon.add(new LatLong(newX, newY));
	}

	/**
	 * Adds one point a radius behind point, on the side away from nextPoint, to cap the band's
	 * end. Example: point (0,0) with next (1,0) gives dx -1, angle 0 and cos -1, so the cap is
	 * (-r, 0), behind a northward line.
	 */
	private static void lineToEndcapPoint(Polygon addToPolygon, LatLong point, LatLong nextPoint, double expandedPolygonRadius)
	{
		double dx = point.getLatitude() - nextPoint.getLatitude();
		double dy = point.getLongitude() - nextPoint.getLongitude();

		// Example: consecutive duplicate vertices make dx 1 and dy 0, so the angle is 0 and the
		// cap lands at latitude point + r.
		if (dx == 0)
		{
			dx = dy == 0 ? 1 : Double.MIN_VALUE;
		}

		double angle = Math.atan(dy/dx);
		double cos = -Math.cos(angle);
		double sin = -Math.sin(angle);

		if (dx > 0)
		{
			cos = Math.cos(angle);
			sin = Math.sin(angle);
		}

		double newX = point.getLatitude() + cos * expandedPolygonRadius;
		double newY = point.getLongitude() + sin * expandedPolygonRadius;

		addToPolygon.add(new LatLong(newX, newY));
	}

	/**
	 * Subclasses supply the colors and width: the transparent color fills search areas and
	 * circles, and the solid color draws dots and polylines.
	 */
	protected abstract int getTransparentColor();

	protected abstract int getStrokeWidth();

	protected abstract int getSolidColor();

	protected abstract int getShadowColor();


	/**
	 * Returns screen pixels for the projection in effect at call time.
	 */
	protected static Point latLongToPoint(GoogleMap googleMap, LatLong latLong)
	{
		final LatLng latlng = latLong.toLatLng();
		return googleMap.getProjection().toScreenLocation(latlng);
	}

	private static boolean shouldTreatPolygonAsClosed(Polygon polygon, GoogleMap googleMap)
	{
		boolean result = false;

		if (polygon.size() >= 3)
		{
			Point start = latLongToPoint(googleMap, polygon.get(0));
			Point end = latLongToPoint(googleMap, polygon.get(polygon.size() - 1));
			// Compares the result of MapUtil.distanceBetween on the two screen points with the 120
			// px threshold, so whether a sketch counts as closed depends on zoom: the same ends
			// can be closed when zoomed out and open when zoomed in.
			result = (MapUtil.distanceBetween(start, end) <= POLYGON_CLOSED_THRESHOLD);
		}

		return result;
	}

	public void clearPolygonList()
	{
		// Asks for a fresh iterator on each pass because removeDrawnShapeForPolygon deletes the
		// key; removing while holding one keySet iterator would throw
		// ConcurrentModificationException.
		while (!polygonToDrawedShapesMap.isEmpty())
		{
			Polygon nextPolygon = polygonToDrawedShapesMap.keySet().iterator().next();
			removeDrawnShapeForPolygon(nextPolygon);
		}

		sketchDataList.clear();
	}

	public void setFirstSketch(SketchData polygonItemData)
	{
		// Removes every existing sketch and shape so that only this sketch remains drawn.
		clearPolygonList();
		sketchDataList.add(polygonItemData);
		drawPolygons();
	}

	public void setFirstPolygon(Polygon drawnPolygon)
	{
		if (drawnPolygon != null)
		{
			// A null polygon is ignored and leaves the current sketches in place.
			setFirstSketch(new SketchData(drawnPolygon, null, null, null));
		}
	}

	public void addPolygonList(List<Polygon> list)
	{
		for (Polygon polygon : list)
		{
			sketchDataList.add(new SketchData(polygon, null, null, null));
		}
		// Appends without clearing, and drawPolygons then redraws the earlier sketches as well.
		drawPolygons();
	}

	public void setVisibility(boolean bVisible)
	{
		// Changes only shapes already on the map; shapes drawn later are not affected by an
		// earlier call.
		Collection<List<Object>> values = polygonToDrawedShapesMap.values();
		for (List<Object> shapeList: values)
		{
			for (Object shape : shapeList)
			{
				if (shape instanceof Circle)
				{
					((Circle)shape).setVisible(bVisible);
				}
				else if (shape instanceof com.google.android.gms.maps.model.Polygon)
				{
					((com.google.android.gms.maps.model.Polygon)shape).setVisible(bVisible);
				}
				else if (shape instanceof  Polyline)
				{
					((Polyline)shape).setVisible(bVisible);
				}
			}
		}
	}
	public void removePolygonList(List<Polygon> list)
	{
		// Drop the sketches whose polygon is in the list
		Iterator<SketchData> sketchIterator = sketchDataList.iterator();
		while (sketchIterator.hasNext())
		{
			// Uses list.contains, which is ArrayList content equality, so a sketch with the same
			// points is dropped even if it is a different instance.
			if (list.contains(sketchIterator.next().getPolygon()))
			{
				sketchIterator.remove();
			}
		}

		// Remove drawn shapes of each polygon from the map
		Iterator<Polygon> iterator = list.iterator();

		while (iterator.hasNext())
		{
			Polygon polygon = iterator.next();

			removeDrawnShapeForPolygon(polygon);
		}
	}

	private void removeDrawnShapeForPolygon(Polygon polygon)
	{
		if (polygonToDrawedShapesMap.containsKey(polygon))
		{
			List<Object> shapeList = polygonToDrawedShapesMap.get(polygon);

			for (Object shape : shapeList)
			{
				if (shape instanceof Circle)
				{
					((Circle)shape).remove();
				}
				else if (shape instanceof com.google.android.gms.maps.model.Polygon)
				{
					((com.google.android.gms.maps.model.Polygon)shape).remove();
				}
				else if (shape instanceof  Polyline)
				{
					((Polyline)shape).remove();
				}
			}

			polygonToDrawedShapesMap.remove(polygon);
		}
	}

	public int getPolygonListSize()
	{
		// Counts sketches, not the map shapes drawn for them.
		return sketchDataList.size();
	}
}
