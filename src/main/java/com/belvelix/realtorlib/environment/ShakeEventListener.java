/*
 * Turns raw accelerometer readings into shake callbacks. It scales each event's three axes to g,
 * combines them into one magnitude and fires when that magnitude passes the threshold outside the
 * slop window since the last reported shake.
 */
package com.belvelix.realtorlib.environment;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that tells its OnShakeListener when the device is shaken: a reading
 * above SHAKE_THRESHOLD_GRAVITY g counts, at most once per SHAKE_SLOP_MS.
 */
public class ShakeEventListener implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    static final float SHAKE_THRESHOLD_GRAVITY = 2.5f;
    static final long SHAKE_SLOP_MS = 500;

    private OnShakeListener mShakeListener;
    private long mLastShakeTime;

    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mShakeListener == null || event.values.length < 3) {
            return;
        }
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Example: axes of 20, 15 and 9.8 m/s² give about 2.04, 1.53 and 1.0 g and a magnitude
        // near 2.74, which is above 2.5; a device at rest reads about 1 g.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        long now = System.currentTimeMillis();
        if (gForce > SHAKE_THRESHOLD_GRAVITY && now - mLastShakeTime > SHAKE_SLOP_MS) {
            // The time is recorded only when a shake fires, so a strong reading 400 ms later is
            // ignored. mLastShakeTime starts at 0, so the first strong reading always fires.
            mLastShakeTime = now;
            mShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
