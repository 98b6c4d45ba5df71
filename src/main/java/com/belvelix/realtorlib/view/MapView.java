/*
 * A map view subclass that reports the start of each drag gesture to one listener by watching the
 * touches it intercepts, while passing every event on to the map unchanged.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;

public class MapView extends com.google.android.gms.maps.MapView {

    private OnStartDragListener mStartDragListener;
    private MotionEvent mTouchDown;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MapView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    public void setOnStartDragListener(OnStartDragListener listener) {
        mStartDragListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mStartDragListener != null) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // The down event is kept only as a marker that a gesture began; the first move
                // after it fires startDrag once and clears it, so further moves in the same
                // gesture stay silent.
                mTouchDown = ev;
            } else if (action == MotionEvent.ACTION_MOVE) {
                if(mTouchDown != null) {
                    mStartDragListener.startDrag();
                    mTouchDown = null;
                }
            } else {
                // Up, cancel and other actions end the gesture without a drag.
                mTouchDown = null;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnStartDragListener {
        void startDrag();
    }
}
