/*
 * Tracks whether the app is in the foreground by flipping a flag on lifecycle ON_START and ON_STOP
 * events.
 */
package com.belvelix.realtor.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import javax.inject.Inject;

public class AppLifecycleObserver implements LifecycleObserver {

    /**
     * Stays false until the first ON_START is received.
     */
    private boolean mIsRunning = false;

    @Inject
    public AppLifecycleObserver() {
    }

    public boolean isAppRunning() {
        return mIsRunning;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        mIsRunning = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        mIsRunning = true;
    }
}
