package com.belvelix.realtor.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Simplifies orientation handling to only the values we care about, the four
 * standard absolute orientations, reduced to portrait and landscape.
 *
 */
public class ScreenOrientationEventListener extends OrientationEventListener {

    public static final int SCREEN_ORIENTATION_UNKNOWN = -1;
    public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 2;

    /**
     * Starts as UNKNOWN, so the first reading that falls in a band always fires a callback.
     */
    private int orientation = SCREEN_ORIENTATION_UNKNOWN;

    public ScreenOrientationEventListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return; // keep the current value
        }
        // Integer division gives 22, not 22.5, so each band reaches 22 degrees either side of its
        // position.
        int currentHalfQuadrantDegrees = 90 / 4;
        int newOrientation;

        // angles close to 0 count as portrait; angles between the four
        // standard positions keep the current orientation.
        if (orientation >= 0 + currentHalfQuadrantDegrees && orientation <= 360 - currentHalfQuadrantDegrees) {
            // Bands: 68–111 and 248–291 are landscape, and 158–201 is upside-down portrait.
            if (orientation >= 90 - currentHalfQuadrantDegrees && orientation < 90 + currentHalfQuadrantDegrees) {
                newOrientation = SCREEN_ORIENTATION_LANDSCAPE;
            } else if (orientation >= 180 - currentHalfQuadrantDegrees && orientation < 180 + currentHalfQuadrantDegrees) {
                newOrientation = SCREEN_ORIENTATION_PORTRAIT;
            } else if (orientation >= 270 - currentHalfQuadrantDegrees && orientation < 270 + currentHalfQuadrantDegrees) {
                newOrientation = SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                // Between bands the current value is kept. While it is still UNKNOWN, no callback
                // fires.
                newOrientation = this.orientation;
            }
        } else {
            newOrientation = SCREEN_ORIENTATION_PORTRAIT;
        }

        // Callbacks fire only when the reduced value actually changes.
        if (newOrientation != this.orientation) {
            this.orientation = newOrientation;
            onScreenOrientationChanged(this.orientation);
        }
    }

    public void onScreenOrientationChanged(int orientation) {
        // override this in your class.
    }
}
