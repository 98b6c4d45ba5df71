/*
 * Hands out a session id taken from a timestamp that is set on first request and then replaced
 * every 30 minutes. The first getSessionId call stamps the current time from the injected
 * DateProvider and posts a refresh on the main thread's Looper. Each refresh stamps the time again
 * and posts the next one, so after the first call a refresh is always pending.
 */
package com.belvelix.realtor.util;

import android.os.Handler;
import android.os.Looper;

import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class SessionIdProvider {

    public final static int SESSION_DURATION_MILLI = 30 * 60 * 1000; // 30 minutes

    @Inject
    DateProvider dateProvider;

    private volatile long sessionIdValue;

    public SessionIdProvider() {
        this.sessionIdValue = 0;
    }

    public String getSessionId() {

        // Zero marks "not yet set". The volatile field and the second check inside the lock let
        // only one caller start the refresh cycle.
        if (0 == sessionIdValue) {
            synchronized (this) {
                if (0 == sessionIdValue) {
                    updateSessionIdValue();
                }
            }
        }

        return (Dates.formattedSeconds(sessionIdValue));
    }

    private void updateSessionIdValue() {
        this.sessionIdValue = dateProvider.now().getTime();
        new Handler(Looper.getMainLooper()).postDelayed(new SessionIdUpdater(), SESSION_DURATION_MILLI);
    }

    private class SessionIdUpdater implements Runnable {
        @Override
        public void run() {
            updateSessionIdValue();
        }
    }
}
