/*
 * Passes every touch on to normal frame dispatch, and reports the start and end of each gesture to
 * a listener first.
 */
package com.belvelix.searchresults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.belvelix.functional.rdc_map.presentation.ui.ITouchDetection;

public class TouchDetectionView extends FrameLayout {

    /**
     * Set through setTouchDetectionInterface, which must be called before the first down or up
     * event arrives, because dispatchTouchEvent calls this listener without a null check.
     */
    ITouchDetection mTouchDetectionInterface;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Moves, cancels and every other action skip the listener and go only to the parent
        // dispatch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Event occurred at the beginning of touch event
                mTouchDetectionInterface.onMotionEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                // Event occurred at end of touch event
                mTouchDetectionInterface.onTouchStart(event);
                break;
        }

        // The listener only observes: the parent still routes the event to the children and
        // decides what is returned.
        return super.dispatchTouchEvent(event);
    }

    public TouchDetectionView(@NonNull Context context) {
        super(context);
    }

    public TouchDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchDetectionInterface(ITouchDetection mTouchDetectionInterface) {
        this.mTouchDetectionInterface = mTouchDetectionInterface;
    }
}
