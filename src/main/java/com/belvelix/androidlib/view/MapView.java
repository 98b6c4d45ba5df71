/*
 * Map view subclass that sets a bottom padding on the map once it is ready and tracks touches to
 * tell a tap from a drag. onInterceptTouchEvent measures how far the finger has moved since
 * ACTION_DOWN, in density-independent pixels, and marks a drag once that passes the threshold.
 * setDisableTouch makes the view intercept every event, so touches stop reaching child views.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;

public class MapView
        extends com.google.android.gms.maps.MapView {

    static final String TAG = MapView.class.getSimpleName();
    /**
     * Distance in dp that a move must exceed to count as a drag; a move of exactly 3 dp is still a
     * tap.
     */
    private static final int DRAG_THRESHOLD = 3;
    private final List<MapTouchListener> mMapTouchListeners = new ArrayList<>();
    /**
     * Display density in pixels per dp, read in initialize; pxToDp divides by it.
     */
    private float mDensity;
    private float downX, downY;
    private boolean mTouchDown;
    private boolean mDragging;
    private boolean mDisableTouch;

    public MapView(final Context context) {
        super(context);
        initialize();
    }

    public MapView(final Context context,
                   final AttributeSet attrs,
                   final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public MapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MapView(final Context context, final GoogleMapOptions options) {
        super(context, options);
        initialize();
    }

    /**
     * Euclidean distance between two pixel points, returned in dp. Example: at density 2, moving 6
     * px right and 8 px down gives 10 px, which is 5 dp.
     */
    private float distance(final float x1, final float y1, final float x2, final float y2) {
        final float dx = x1 - x2;
        final float dy = y1 - y2;
        return pxToDp((float) Math.sqrt(dx * dx + dy * dy));
    }

    private void initialize() {
        mDensity = getResources().getDisplayMetrics().density;

        // Applied asynchronously once the map is ready; the bottom padding keeps map controls and
        // content above the bottom edge by the default_padding_bottom dimension.
        getMapAsync(googleMap -> {

            googleMap.setPadding(0, 0, 0,
                    (int) getResources().getDimension(R.dimen.default_padding_bottom));


        });
    }

    private float pxToDp(final float px) {
        return (px / mDensity);
    }

    public void addMapTouchListener(final MapTouchListener listener) {
        mMapTouchListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        // Each press resets the tracking state; only ACTION_UP after a drag clears it again.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            mTouchDown = true;
            mDragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && mTouchDown) {
            final float distance = distance(downX, downY, event.getX(), event.getY());
            if (distance > DRAG_THRESHOLD) {
                mTouchDown = false;
                mDragging = true;
            }
        } else if (action == MotionEvent.ACTION_UP && mDragging) {
            mTouchDown = false;
            mDragging = false;
        }
        return mDisableTouch || super.onInterceptTouchEvent(event);
    }

    public void setDisableTouch(final boolean disableTouch) {
        mDisableTouch = disableTouch;
    }

    public interface MapTouchListener {
    }
}
