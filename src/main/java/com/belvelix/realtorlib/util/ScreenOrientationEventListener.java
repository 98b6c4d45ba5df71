package com.belvelix.realtorlib.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class ScreenOrientationEventListener extends OrientationEventListener {
    
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 2;
    public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
    public static final int SCREEN_ORIENTATION_UNKNOWN = -1;
    
    /**
     * Starts at -1 (unknown), so the first reading in a recognised zone always fires the callback.
     */
    private int orientation = -1;
    
    public ScreenOrientationEventListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }
    
    // there are 4 orientations, each matches the 4 corner of the screen
    //   orientation1: below 22 or above 338
    //   orientation2: 68-112 (sweet spot)
    //   orientation3: 158-202 (sweet spot)
    //   orientation4: 248-292 (sweet spot)
    // angles outside the sweet spots keep the current orientation
    
    @Override
    public void onOrientationChanged(int angle) {
        if (angle == ORIENTATION_UNKNOWN) {
            return; // keep the current value
        }
        int sensorOrientation;
        // sensor notifies changes in orientation as the degree angle changes from 0-359
        if (angle >= 22 && angle <= 338) {
            // Upper bounds are exclusive, so 112 itself keeps the current orientation.
            if (angle >= 68 && angle < 112) {
                // turned left
                sensorOrientation = SCREEN_ORIENTATION_LANDSCAPE;
            } else if (angle >= 158 && angle < 202) {
                // turned upside down
                sensorOrientation = SCREEN_ORIENTATION_PORTRAIT;
            } else if (angle >= 248 && angle < 292) {
                // turned right
                sensorOrientation = SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                // Angles between the zones keep the last value. If the first reading is one of
                // these, orientation stays -1 and no callback fires.
                sensorOrientation = orientation;
            }
        } else {
            // normal orientation
            sensorOrientation = SCREEN_ORIENTATION_PORTRAIT;
        }
        if (sensorOrientation != orientation) {
            orientation = sensorOrientation;
            // Fires only on a change. 90 and 270 both report landscape, and 0 and 180 both report
            // portrait.
            onScreenOrientationChanged(orientation);
        }
    }
    
    public void onScreenOrientationChanged(int screenOrientation) {
        // overriding method must handle the different screen orientation
    }

}
