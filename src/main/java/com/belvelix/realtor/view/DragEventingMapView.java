/*
 * A MapView that reports moves of the visible area to OnChange listeners, passing the new center.
 * Touch dispatch notes the center and latitude span at ACTION_DOWN and marks a drag when any move
 * follows. On up or cancel after a move, it schedules a drag callback that runs later with the
 * center and span read at that time. The drag callback reports only changes large enough compared
 * with the last reported view, while zoom-button presses always report. None of this runs until
 * addListener installs the zoom and drag handlers.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ZoomButtonsController;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnChangeObserver;

public class DragEventingMapView extends MapView implements OnChange.Observer<GeoPoint> {
    /**
     * Delay between the end of a drag gesture and the drag callback.
     */
    private static final int DISPATCH_EVENT_DELAY_MILLIS = 500;
    /**
     * True once an ACTION_MOVE has followed the latest ACTION_DOWN; a plain tap leaves it false,
     * so no drag is reported.
     */
    private boolean needsDispatch;
    private GeoPoint oldMapCenter;
    private DragListener dragListener;
    private int oldLatitudeSpan;

    private OnChangeObserver<GeoPoint> onChangeObserver = new OnChangeObserver<GeoPoint>();

    // Center and latitude span at the last reported change; pans and zooms that stay
    // below the thresholds relative to them are not reported again
    private GeoPoint lastSearchMapCenter;
    private int lastSearchLatSpan;

    public DragEventingMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DragEventingMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public DragEventingMapView(Context context, String s) {
        super(context, s);
    }

    public void initialize() {
        setBuiltInZoomControls(true);
    }

    public void addOverlay(Overlay overlay) {
        getOverlays().add(overlay);
    }

    public void clear() {
        getOverlays().clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The map handles the event first; this only watches the gesture and returns the map's own
        // result.
        boolean returnVal = super.dispatchTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                needsDispatch = false;
                oldLatitudeSpan = getLatitudeSpan();
                oldMapCenter = getMapCenter();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragListener != null && needsDispatch) {
                    needsDispatch = false;
                    // Posted to the main looper, so the callback runs on the UI thread; the new
                    // center and span are read when it runs, after the delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dragListener.onDrag(oldMapCenter, getMapCenter(),
                                    oldLatitudeSpan, getLatitudeSpan());
                        }
                    }, DISPATCH_EVENT_DELAY_MILLIS);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                needsDispatch = true;
                break;
        }
        return returnVal;
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    void setOnLowLevelDragListener(DragListener listener) {
        dragListener = listener;
    }


    public void setZoomButtonsVisible(boolean enable) {
        getZoomButtonsController().setVisible(enable);
    }

    public void resetLastSearchMapCenter(){
        lastSearchMapCenter = null;
    }

    @Override
    public void addListener(OnChange.Listener<GeoPoint> listener) {
        onChangeObserver.addListener(listener);

        // This listener takes the place of the default zoom handling, which is why zoomIn and
        // zoomOut are called here directly. Every addListener call installs it again.
        getZoomButtonsController().setOnZoomListener(new ZoomButtonsController.OnZoomListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
            }

            @Override
            public void onZoom(boolean zoomIn) {
                if (zoomIn) {
                    getController().zoomIn();
                } else {
                    getController().zoomOut();
                }
                // After a zoom the baseline is dropped, so the next drag uses its own starting
                // view as the new baseline.
                resetLastSearchMapCenter();
                onChangeObserver.informChange(getMapCenter());
            }
        });

        setOnLowLevelDragListener(new DragListener() {
            @Override
            public void onDrag(GeoPoint oldCenter, GeoPoint newCenter, int oldLatitudeSpan, int newLatitudeSpan) {
                // With no baseline, the view at the start of this drag becomes the one to compare
                // against.
                if (lastSearchMapCenter == null){
                    lastSearchMapCenter = oldCenter;
                    lastSearchLatSpan = oldLatitudeSpan;
                }
                float latMoveThreshold = 0.2f;
                float lonMoveThreshold = 0.2f;
                float latSpanChangeThreshold = 0.4f;
                // Center moves are measured as fractions of the current spans: moving 30000 in
                // latitude units with a span of 100000 gives 0.3, which reaches 0.2 and is
                // reported. A span going from 100000 to 150000 gives 0.5, which reaches 0.4.
                float latDelta      = Math.abs((float)(newCenter.getLatitudeE6()  -           lastSearchMapCenter.getLatitudeE6())/  newLatitudeSpan);
                float lonDelta      = Math.abs((float)(newCenter.getLongitudeE6() -           lastSearchMapCenter.getLongitudeE6())/ getLongitudeSpan());
                float latSpanDelta  = Math.abs((         newLatitudeSpan         - lastSearchLatSpan            )/ (float)lastSearchLatSpan);

                // The baseline moves only when a change is reported, so smaller drags add up
                // against it until one crosses a threshold.
                if (latDelta >= latMoveThreshold || (lonDelta >= lonMoveThreshold) || (latSpanDelta >= latSpanChangeThreshold))
                {
                    lastSearchMapCenter = newCenter;
                    lastSearchLatSpan = newLatitudeSpan;
                    onChangeObserver.informChange(newCenter);
                }
            }
        });
    }

    @Override
    public void removeListener(OnChange.Listener<GeoPoint> listener) {
        onChangeObserver.removeListener(listener);
    }

    /**
     * Receives the center and latitude span from the start of a drag and from after its delay.
     */
    interface DragListener {
        void onDrag(GeoPoint oldCenter, GeoPoint newCenter, int oldLatitudeSpan, int newLatitudeSpan);
    }
}
