/*
 * Reduces raw sensor angles to portrait or landscape and reports only changes through an
 * overridable hook. Angles within 22 degrees of 0 or 180 count as portrait, and angles within 22
 * degrees of 90 or 270 count as landscape. Angles in the gaps between these bands keep the
 * previous state.
 */
package com.belvelix.androidlib.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class ScreenOrientationEventListener extends OrientationEventListener {

  public static final int SCREEN_ORIENTATION_UNKNOWN = -1;
  public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
  public static final int SCREEN_ORIENTATION_LANDSCAPE = 2;

  /**
   * Starts as unknown, so the first angle that falls inside a band always fires the hook.
   */
  private int orientation = SCREEN_ORIENTATION_UNKNOWN;

  public ScreenOrientationEventListener(Context context) {
    super(context, SensorManager.SENSOR_DELAY_NORMAL);
  }

  @Override
  public void onOrientationChanged(int sensorOrientation) {
    int tempOrientation = orientation;
    // The unknown check stops the sentinel from matching the below-22 test. For example, 350 maps
    // to portrait, while 45 matches no band and leaves the state unchanged.
    if ((sensorOrientation != ORIENTATION_UNKNOWN && sensorOrientation < 22) || sensorOrientation > 338) {
      tempOrientation = SCREEN_ORIENTATION_PORTRAIT;                   // Portrait
    } else if (sensorOrientation >= 68 && sensorOrientation < 112) {
      tempOrientation = SCREEN_ORIENTATION_LANDSCAPE;                   // Landscape
    } else if (sensorOrientation >= 158 && sensorOrientation < 202) {
      tempOrientation = SCREEN_ORIENTATION_PORTRAIT;                   // Reverse Portrait
    } else if (sensorOrientation >= 248 && sensorOrientation < 292) {
      tempOrientation = SCREEN_ORIENTATION_LANDSCAPE;                   // Reverse Landscape
    }

    if (tempOrientation != orientation) {
      orientation = tempOrientation;
      onScreenOrientationChanged(orientation);
    }
  }

  /**
   * Subclasses override this to react; it fires only when the mapped orientation differs from the
   * last one.
   */
  public void onScreenOrientationChanged(int orientation) {
    // do nothing
  }
}
