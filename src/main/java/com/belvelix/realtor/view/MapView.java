/*
 * Extends the Play services MapView to keep the GoogleMap it obtains asynchronously and to report
 * touch gestures to registered listeners. onInterceptTouchEvent sees each event before the map
 * does and turns it into down, move and up notifications, tracked with touchDown and touchMoved.
 * setDisableTouch makes this view take the events away from the map.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.belvelix.realtor.R;

import java.util.ArrayList;
import java.util.List;

public class MapView extends com.google.android.gms.maps.MapView {
    static final String TAG = MapView.class.getSimpleName();
    private float density;

    public interface MapTouchListener {
        void onTouchDown();
        void onTouchUp();
        void onTouchMove();
    }

    /**
     * Created in every constructor before initialize runs. Listeners are notified in the order
     * they were added.
     */
    private final List<MapTouchListener> touchListeners;
    private GoogleMap map;
    private float downX;
    private float downY;
    private boolean touchMoved;
    private boolean touchDown;
    private boolean disableTouch;

    public MapView(Context context) {
        super(context);
        touchListeners = new ArrayList<>();
        initialize();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListeners = new ArrayList<>();
        initialize();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchListeners = new ArrayList<>();
        initialize();
    }

    public MapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
        touchListeners = new ArrayList<>();
        initialize();
    }

    private void initialize() {
        // Pixels per dp, used to turn the drag distance into dp.
        density = this.getResources().getDisplayMetrics().density;
        // The map arrives in a callback, so getMap returns null until then. On arrival the map
        // gets bottom padding from map_marker_edge_padding.
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                int mapPadding = (int) getResources().getDimension(R.dimen.map_marker_edge_padding);
                googleMap.setPadding(0, 0, 0, mapPadding);
            }
        });
    }

    public void addTouchListener(MapTouchListener mapTouchListener) {
        touchListeners.add(mapTouchListener);
    }

    public void setDisableTouch(boolean disableTouch) {

        this.disableTouch = disableTouch;
    }

    /**
     * Notifies the touch listeners of touch down, move and up before the map
     * handles the event. Returns true to take all events while touch is disabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A down always notifies the listeners and starts a new gesture.
        if (action ==  MotionEvent.ACTION_DOWN) {
            for (MapTouchListener mapTouchListener : touchListeners) {
                mapTouchListener.onTouchDown();
            }
            downX = ev.getX();
            downY = ev.getY();
            touchDown = true;
            touchMoved = false;
        } else if (action == MotionEvent.ACTION_MOVE && touchDown ) {
            float distance = distance(downX, downY, ev.getX(), ev.getY());
            float distanceThresholdDp = 3f;
            if (distance > distanceThresholdDp) {
                for (MapTouchListener mapTouchListener : touchListeners) {
                    mapTouchListener.onTouchMove();
                }
                touchDown = false;
                touchMoved = true;
            }
        } else if (action == MotionEvent.ACTION_UP && touchMoved) {
            for (MapTouchListener mapTouchListener : touchListeners) {
                mapTouchListener.onTouchUp();
            }
            touchDown = false;
            touchMoved = false;
        }

        // Listeners are notified first even when touch is disabled. Once this returns true,
        // Android sends the rest of the gesture to onTouchEvent instead of here, so move and up
        // are not reported for that gesture.
        if (disableTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float xDiff = x1 - x2;
        float yDiff = y1 - y2;
        float distance = (float) Math.sqrt(xDiff*xDiff + yDiff*yDiff);
        return toDp(distance);
    }


    private float toDp(float pixels) {
        return pixels / density;
    }

    public GoogleMap getMap() {
        return map;
    }

}
