/*
 * Lets the user draw one freehand stroke and reports the sampled points to a listener when the
 * finger lifts. Touch down starts a fresh path and point list, and moves add smoothing curves only
 * after the finger passes a density-scaled tolerance. Lift closes the path and hands over the
 * points. setDrawedLinePath instead redraws a given list as straight segments, and onDraw marks
 * its first point with a dot.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SketchView extends View {

    /**
     * Static, so every instance uses the value set by the most recent constructor: 10 per density
     * unit, for example 30 at density 3.
     */
    private static float touchTolerance;
    private Path path;
    private Paint strokePaint;
    private Paint fillPaint;
    private float lastX;
    private float lastY;
    private Listener listener;
    /**
     * The same list object goes to the listener, so the next touch down clears what the listener
     * was given unless the listener copied it.
     */
    private List<Point> points;

    public SketchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchTolerance = 10 * density;

        path = new Path();

        // map line width dimension resource
        float width = context.getResources().getDimension(2131296601);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(0xff333333);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(width);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xff333333);

        points = new ArrayList<>();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given points and rebuilds the path. The first point is both the moveTo target and
     * the first lineTo, a zero-length segment. A null or empty list leaves the view blank, and the
     * listener is not notified.
     */
    public void setDrawedLinePath(List<Point> points) {
        this.points.clear();
        path.reset();
        if (points != null) {
            this.points.addAll(points);
            if (!points.isEmpty()) {
                path.moveTo(points.get(0).x, points.get(0).y);
            }
            for (final Point p : points) {
                path.lineTo(p.x, p.y);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (canvas != null) {
            if (points.size() > 0) {
                final Point point0 = points.get(0);
                canvas.drawCircle(point0.x, point0.y, 11, fillPaint);
            }
            canvas.drawPath(path, strokePaint);
        }
    }

    private void startStroke(float x, float y) {
        path.reset();
        if (points != null) {
            points.clear();
        }
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        addCurrentPoint();
    }

    // extends the path only once the finger has moved past the touch tolerance
    private boolean extendStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // A sample is accepted when either axis moves at least the tolerance. Example: with
        // tolerance 30 and last point (100,100), a move to (120,110) is ignored. A move to
        // (135,110) adds a curve controlled by (100,100) that ends at the midpoint (117.5,105),
        // and (135,110) becomes the last point.
        if (dx >= touchTolerance || dy >= touchTolerance) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            addCurrentPoint();
            return true;
        }
        return false;
    }

    private void endStroke() {
        // Each curve stops at a midpoint, so this line reaches the last accepted sample; later
        // moves that stayed within the tolerance are neither drawn nor recorded.
        path.lineTo(lastX, lastY);

        if (listener != null) {
            listener.onPointsChanged(points);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (extendStroke(x, y)) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                break;
        }

        // Returning true for ACTION_DOWN is what makes the view receive the following MOVE and UP
        // events; other actions change nothing.
        return true;
    }

    void addCurrentPoint() {
        Point point = new Point();
        point.set((int)lastX, (int)lastY);
        points.add(point);
    }

    public interface Listener {
        void onPointsChanged(List<Point> points);
    }
}
