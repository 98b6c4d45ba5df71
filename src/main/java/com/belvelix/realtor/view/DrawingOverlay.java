/*
 * Lets the user sketch a search area on the map with a finger, records the touch points as
 * LatLongs in drawPolygon, draws feedback over the map and reports the result to
 * OnPolygonListener. While draw mode is on, onTouchEvent adds points and, when the finger lifts,
 * sorts the sketch into one of three cases. A single point becomes a point search with a radius in
 * miles. A stroke whose ends meet becomes a closed polygon. Any other stroke is widened into a
 * band polygon by makeExpandedPolygon. draw renders the same three cases, sized against
 * originalLatitudeSpan so shapes keep their ground size as the map zooms. The listener must be set
 * before a gesture ends.
 */
package com.belvelix.realtor.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.LatLong;
import com.belvelix.realtor.util.MapUtil;

public class DrawingOverlay extends Overlay {

    private static final int SOLID_GREEN = 0xFF74AC23;
    private static final int TRANSPARENT_GREEN = 0x4474AC23;

    private static final int SHADOW_COLOR = 0xFF808080;

    /**
     * The point-search radius is this share of the map's latitude span, so a map spanning 0.2
     * degrees gives a radius of 0.03 degrees.
     */
    public static final double RADIUS_OF_POINT_SEARCH_AS_PERCENT_OF_MAP_HEIGHT = 0.15;
    /**
     * Pixel width of an open stroke at the zoom recorded at lift; it is twice
     * EXPANDED_POLYGON_RADIUS, so the drawn band matches the search band.
     */
    public static final int WIDE_STROKE_WIDTH = 108;

    /**
     * Paint alpha on the 0 to 255 scale, so the paper texture is about 20% opaque.
     */
    public static final int PAPER_TEXTURE_ALPHA = 52;

    /**
     * Minimum pixel distance between recorded points; smaller moves are dropped, which thins the
     * path.
     */
    public static final int MOVEMENT_THRESHOLD = 10;
    /**
     * A sketch of three or more points whose ends lie within this many pixels (40, scaled by zoom)
     * counts as closed.
     */
    public static final int POLYGON_CLOSED_THRESHOLD = MOVEMENT_THRESHOLD * 4;
    /**
     * Half-width in pixels of the band built around an open stroke; getSearchPolygon converts it
     * to degrees.
     */
    public static final int EXPANDED_POLYGON_RADIUS = 54;

    public static final int TINY_CIRCLE_RADIUS = 11;
    private static final int SMALL_CIRCLE_RADIUS = 18;

    private static final int THIN_STROKE_WIDTH = 9;

    /**
     * Current sketch in geographic coordinates. Only setDrawMode, eraseDrawing and setDrawPolygon
     * replace it, so a second stroke in the same draw mode appends to the same list.
     */
    private Polygon drawPolygon = new Polygon();

    private Paint thinStrokePaint;
    private Paint wideStrokePaint;
    private Paint solidFillPaint;
    private Paint transparentFillPaint;

    /**
     * Latitude span in microdegrees at the last finger lift, or as set by setOriginalLatitudeSpan.
     * It is the reference scale for stroke width, circle radius and the closed threshold.
     */
    public int originalLatitudeSpan;
    /**
     * Sketch that is restored when draw mode is turned off. After a touch-down it is the same
     * object as drawPolygon, so points added later also appear here.
     */
    private Polygon oldDrawPolygon = new Polygon();

    private boolean isDrawMode = false;
    private boolean isDragging = false;
    /**
     * Screen position of the last recorded point, or null before the first one; it is compared
     * against MOVEMENT_THRESHOLD.
     */
    private Point lastAddedPoint;
    private OnPolygonListener onPolygonListener;

    public DrawingOverlay() {
        thinStrokePaint = new Paint();
        thinStrokePaint.setStyle(Paint.Style.STROKE);
        thinStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        thinStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        thinStrokePaint.setStrokeWidth(THIN_STROKE_WIDTH);
        thinStrokePaint.setColor(SOLID_GREEN);
        thinStrokePaint.setShadowLayer(3, 3, 3, SHADOW_COLOR);

        wideStrokePaint = new Paint();
        wideStrokePaint.setStyle(Paint.Style.STROKE);
        wideStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        wideStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width is not set here; draw sets it on each call from the current zoom.
        wideStrokePaint.setColor(TRANSPARENT_GREEN);
        solidFillPaint = new Paint();
        solidFillPaint.setStyle(Paint.Style.FILL);
        solidFillPaint.setColor(SOLID_GREEN);
        transparentFillPaint = new Paint();
        transparentFillPaint.setStyle(Paint.Style.FILL);
        transparentFillPaint.setColor(TRANSPARENT_GREEN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        super.onTouchEvent(event, mapView);
        boolean ret = false;
        if (isDrawMode) {
            ret = true; // don't let other overlays fire their onTouchEvent when in drawMode

            Point eventPoint = pointFromEvent(event);
            // The first touch is always recorded; after that a point is recorded only if it is 10
            // px or more from the last one. For example, a move from (100,100) to (106,106) covers
            // about 8.5 px and is dropped. This check runs for every action, including the lift.
            if (lastAddedPoint == null || MapUtil.distanceBetween(lastAddedPoint, eventPoint) >= MOVEMENT_THRESHOLD) {
                GeoPoint eventGeoPoint = mapView.getProjection().fromPixels((int) eventPoint.x, (int) eventPoint.y);
                drawPolygon.add(LatLong.fromGeoPoint(eventGeoPoint));
                lastAddedPoint = eventPoint;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDragging = true;
                    oldDrawPolygon = drawPolygon;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The span is recorded before the callbacks, so the search polygon and later
                    // draws scale against the zoom at lift.
                    originalLatitudeSpan = mapView.getLatitudeSpan();
                    // A tap without movement leaves exactly one point, because the lift at the
                    // same spot falls under the threshold.
                    if (drawPolygon.size() == 1) {
                        onPolygonListener.onPoint(drawPolygon.get(0), getPointRadiusInMiles(mapView));
                    } else {
                        // The listener receives drawPolygon itself, not a copy, together with the
                        // derived search polygon.
                        onPolygonListener.onPolygon(drawPolygon, getSearchPolygon(mapView));
                    }
                    isDragging = false;
                    break;
            }
            mapView.invalidate();
        }

        return ret;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        super.draw(canvas, mapView, shadow);

        if (isDrawMode) {

            // Tiles the paper texture across the whole canvas at low alpha while draw mode is on.
            Bitmap bm = BitmapFactory.decodeResource(mapView.getResources(), R.drawable.paper);
            Paint p = new Paint();
            p.setAlpha(PAPER_TEXTURE_ALPHA);
            p.setShader(new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawPaint(p);
        }

        if (drawPolygon.size() > 0) {
            Point firstPoint = latLongToPoint(mapView, drawPolygon.get(0));

            Path polygonPath = drawPolygon.asPath(mapView);

            // While the finger is down, only the thin line and the start marker are drawn; the
            // fill or wide stroke appears after lift.
            if (!isDragging) {

                if (drawPolygon.size() == 1) {
                    // Converts a ground radius into pixels at the current zoom. For example, a 0.2
                    // degree span at lift on an 800 px map gives 0.15*0.2/0.00025 = 120 px. If the
                    // user zooms in to a 0.1 degree span, the same radius is 240 px.
                    int circleRadius = (int) (RADIUS_OF_POINT_SEARCH_AS_PERCENT_OF_MAP_HEIGHT
                            * MapUtil.fromE6(originalLatitudeSpan) / getDegreesLatitudePerPx(mapView));
                    canvas.drawCircle(firstPoint.x, firstPoint.y, circleRadius, transparentFillPaint);
                    canvas.drawCircle(firstPoint.x, firstPoint.y, TINY_CIRCLE_RADIUS, solidFillPaint);
                } else if (shouldTreatPolygonAsClosed(mapView)) {
                    canvas.drawPath(polygonPath, transparentFillPaint);
                } else {
                    // For example, an original span of 200000 with a current span of 100000 gives
                    // 2*108 = 216 px.
                    int strokeWidth = (int) scaleProportionalToOriginalLatitudeSpan(mapView, WIDE_STROKE_WIDTH);
                    wideStrokePaint.setStrokeWidth(strokeWidth);
                    canvas.drawPath(polygonPath, wideStrokePaint);
                }
            }

            if (drawPolygon.size() > 1) {
                canvas.drawPath(polygonPath, thinStrokePaint);
            }
            if (isDragging) {
                // Marks the start point so the user can aim to close the loop.
                canvas.drawCircle(firstPoint.x, firstPoint.y, SMALL_CIRCLE_RADIUS, solidFillPaint);
            }
        }
    }

    /**
     * Returns width * original/current span, so zooming in (a smaller current span) enlarges the
     * result. If originalLatitudeSpan is still 0, the result is 0.
     */
    private double scaleProportionalToOriginalLatitudeSpan(MapView mapView, int width) {
        return (double) originalLatitudeSpan * width / mapView.getLatitudeSpan();
    }

    public void setOnPolygonListener(OnPolygonListener onPolygonListener) {
        this.onPolygonListener = onPolygonListener;
    }

    /**
     * Multiplies miles per degree at the map centre by the span in degrees and the 0.15 share. For
     * example, if 69 miles per degree is returned and the span is 0.2 degrees, the result is about
     * 2.07 miles.
     */
    public static double getPointRadiusInMiles(MapView mapView) {
        int latitudeE6 = mapView.getMapCenter().getLatitudeE6();
        double milesPerDegreeLatitude = MapUtil.oneDegreeLatitudeInMiles(latitudeE6);
        return milesPerDegreeLatitude * MapUtil.fromE6(mapView.getLatitudeSpan()) * RADIUS_OF_POINT_SEARCH_AS_PERCENT_OF_MAP_HEIGHT;
    }

    /**
     * Degrees of latitude per screen pixel for the current view, for example 0.2 / 800 = 0.00025.
     * Before layout the height is 0 and the result is infinite.
     */
    private static double getDegreesLatitudePerPx(MapView mapView) {
        int heightPx = mapView.getHeight();
        double latSpanMapDegrees = MapUtil.fromE6(mapView.getLatitudeSpan());
        return latSpanMapDegrees / heightPx;
    }

    private Point pointFromEvent(MotionEvent event) {
        return new Point((int) event.getX(), (int) event.getY());
    }

    /**
     * One point or none returns drawPolygon itself. A closed sketch returns a copy with the first
     * point appended. Otherwise the 54 px half-width becomes degrees, for example 0.00025*54 =
     * 0.0135.
     */
    private Polygon getSearchPolygon(MapView mapView) {
        if (drawPolygon.size() <= 1) {
            return drawPolygon;
        } else if (shouldTreatPolygonAsClosed(mapView)) {
            return drawPolygon.newClosedPolygon();
        } else {
            double degreePolygonRadius = getDegreesLatitudePerPx(mapView) * EXPANDED_POLYGON_RADIUS;
            return makeExpandedPolygon(degreePolygonRadius);
        }
    }

    /**
     * Builds a ring around the open stroke: a cap point before the first point, side points going
     * forward, then a cap and side points coming back, then closing. For n points this gives 2n
     * points plus the closing point, so 2 points yield 5. It is only called with two or more
     * points.
     */
    private Polygon makeExpandedPolygon(double expandRadius) {
        Polygon searchPolygon = new Polygon();
        int size = drawPolygon.size();

        // Walk along one side of the drawn line, starting with an end cap.

        for (int i = 0; i < size - 1; i++) {
            LatLong point = drawPolygon.get(i);
            LatLong nextPoint = drawPolygon.get(i + 1);

            if (i == 0) {
                lineToEndcapPoint(searchPolygon, point, nextPoint, expandRadius);
            }
            lineToNextRadiusPoint(searchPolygon, point, nextPoint, expandRadius);
        }

        // Now we go down the other side.

        for (int i = size - 1; i > 0; i--) {
            LatLong point = drawPolygon.get(i);
            LatLong nextPoint = drawPolygon.get(i - 1);

            if (i == size - 1) {
                lineToEndcapPoint(searchPolygon, point, nextPoint, expandRadius);
            }
            lineToNextRadiusPoint(searchPolygon, point, nextPoint, expandRadius);
        }

        searchPolygon.close();
        return searchPolygon;
    }

    /**
     * Moves latLong expandRadius perpendicular to its segment. The offset is the (lat,lng)
     * difference rotated as (x,y)->(y,-x), so it always falls on the same side relative to the
     * direction of travel. The forward and backward passes therefore land on opposite sides. For
     * example, point (0,0) with next (1,0) gives (0, r).
     */
    private void lineToNextRadiusPoint(Polygon addToPolygon, LatLong latLong, LatLong nextLatLong, double expandRadius) {
        double deltaY = latLong.getLatitude() - nextLatLong.getLatitude();
        double deltaX = latLong.getLongitude() - nextLatLong.getLongitude();

        if (deltaY == 0) {
            // A level segment keeps its 90 degree angle; 1 only when both deltas are 0, avoiding NaN.
            deltaY = deltaX == 0 ? 1 : -Double.MIN_VALUE;
        }

        double angle = Math.atan(deltaX / deltaY);

        double triangleX = Math.cos(angle); // Flip Y and X to get to NOT get parallel to the previous line
        double triangleY = -Math.sin(angle);

        if (deltaY > 0) {
            triangleX = -Math.cos(angle);
            triangleY = Math.sin(angle);
        }

        double expandX = latLong.getLatitude() + triangleY * expandRadius;
        double expandY = latLong.getLongitude() + triangleX * expandRadius;
        addToPolygon.add(new LatLong(expandX, expandY));
    }

    /**
     * Pushes latLong expandRadius further along the line, away from nextLatLong, to form the end
     * cap. For example, point (0,0) with next (1,0) gives (-r, 0).
     */
    private void lineToEndcapPoint(Polygon addToPolygon, LatLong latLong, LatLong nextLatLong, double expandRadius) {
        double deltaY = latLong.getLatitude() - nextLatLong.getLatitude();
        double deltaX = latLong.getLongitude() - nextLatLong.getLongitude();

        if (deltaY == 0) {
            // A level segment keeps its 90 degree angle; 1 only when both deltas are 0, avoiding NaN.
            deltaY = deltaX == 0 ? 1 : -Double.MIN_VALUE;
        }

        double angle = Math.atan(deltaX / deltaY);

        double triangleX = -Math.cos(angle);
        double triangleY = -Math.sin(angle);

        if (deltaY > 0) {
            triangleX = Math.cos(angle);
            triangleY = Math.sin(angle);
        }

        double expandX = latLong.getLatitude() + triangleX * expandRadius;
        double expandY = latLong.getLongitude() + triangleY * expandRadius;
        addToPolygon.add(new LatLong(expandX, expandY));
    }

    /**
     * The ends are compared in screen pixels against 40 px scaled by zoom; zooming in twice allows
     * 80 px.
     */
    private boolean shouldTreatPolygonAsClosed(MapView mapView) {
        boolean treatPolygonAsClosed = false;

        if (drawPolygon.size() >= 3) {
            Point firstPoint = latLongToPoint(mapView, drawPolygon.get(0));
            Point lastPoint = latLongToPoint(mapView, drawPolygon.get(drawPolygon.size() - 1));
            double distance = MapUtil.distanceBetween(firstPoint, lastPoint);
            treatPolygonAsClosed = distance <= scaleProportionalToOriginalLatitudeSpan(mapView, POLYGON_CLOSED_THRESHOLD);
        }

        return treatPolygonAsClosed;
    }

    private Point latLongToPoint(MapView mapView, LatLong latLong) {
        Point firstPoint;
        firstPoint = mapView.getProjection().toPixels(latLong.toGeoPoint(), null);
        return firstPoint;
    }

    public boolean isDrawMode() {
        return isDrawMode;
    }

    /**
     * Entering draw mode saves the current sketch and starts an empty one. Leaving reinstates
     * oldDrawPolygon, which after any touch-down is the new sketch, so only leaving without
     * drawing brings back the previous sketch.
     */
    public void setDrawMode(boolean drawMode) {
        if (isDrawMode != drawMode) {
            isDrawMode = drawMode;
            if (isDrawMode) {
                oldDrawPolygon = drawPolygon;
                drawPolygon = new Polygon();
                lastAddedPoint = null;
            } else {
                drawPolygon = oldDrawPolygon;
            }
        }
    }

    /**
     * The map is redrawn only if there was something to erase; mapView may be null. clearOld also
     * empties the saved sketch, so leaving draw mode shows nothing.
     */
    public void eraseDrawing(MapView mapView, boolean clearOld) {
        boolean invalidateMap = drawPolygon.size() > 0;
        drawPolygon = new Polygon();
        lastAddedPoint = null;
        if (clearOld) {
            oldDrawPolygon = drawPolygon;
        }

        if (invalidateMap && mapView != null) {
            mapView.invalidate();
        }
    }

    /**
     * Stores a copy, so later changes to the caller's list do not affect the overlay.
     */
    public void setDrawPolygon(Polygon polygon) {
        drawPolygon = new Polygon(polygon);
    }

    public Polygon getDrawnPolygon() {
        return new Polygon(drawPolygon);
    }

    public interface OnPolygonListener {
        void onPoint(LatLong point, double radiusInMiles);

        void onPolygon(Polygon drawPolygon, Polygon searchPolygon);
    }

    /**
     * Sets the reference span used to scale drawing when a polygon is installed without a gesture.
     */
    public void setOriginalLatitudeSpan(int originalLatitudeSpan) {
        this.originalLatitudeSpan = originalLatitudeSpan;
    }
}
