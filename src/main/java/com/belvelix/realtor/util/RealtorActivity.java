package com.belvelix.realtor.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelix.realtor_core.network.tracking.enums.PageName;

import java.util.Map;

/**
 * Base of the app's screens. It records where the activity stands in its lifecycle, which
 * ActivityLifecycle.isHidden reads, and names the page for tracking; a screen that reports
 * nothing keeps the null defaults.
 */
public abstract class RealtorActivity extends AppCompatActivity {
    private ActivityLifecycle.State state = ActivityLifecycle.State.UNKNOWN;

    public ActivityLifecycle.State getState() {
        return state;
    }

    public Map<String, Object> getTrackingData() {
        return null;
    }

    public Map<String, Object> getTrackingParams() {
        return getTrackingData();
    }

    public PageName getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = ActivityLifecycle.State.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        state = ActivityLifecycle.State.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = ActivityLifecycle.State.RESUMED;
    }

    @Override
    protected void onPause() {
        super.onPause();
        state = ActivityLifecycle.State.PAUSED;
    }

    @Override
    protected void onStop() {
        super.onStop();
        state = ActivityLifecycle.State.STOPPED;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        state = ActivityLifecycle.State.DESTROYED;
    }
}
