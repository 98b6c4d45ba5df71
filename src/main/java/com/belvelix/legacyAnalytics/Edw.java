/*
 * Holds a process-wide analytics session id that is renewed after idle time or a maximum age, plus
 * a search id that callers set and read.
 */
package com.belvelix.legacyAnalytics;

import android.content.Context;

import com.belvelix.realtor_core.settings.ISettings;

public class Edw {

    private static String sSessionId = null;
    private static String sSearchId = null;
    private static long sLastEventTime = 0;
    private static long sSessionStartTime = 0;

    public static String getSearchId() {
        return sSearchId;
    }

    public static synchronized String getSessionId(Context context, ISettings settings) {
        long currentTime = System.currentTimeMillis();
        final long msSinceLastEvent = currentTime - sLastEventTime;
        final long msSinceSessionStart = currentTime - sSessionStartTime;

        // Each call refreshes the last-event time, so a gap over 30 minutes between calls, a
        // session older than 12 hours, or no id yet yields a new id from settings.
        if (msSinceLastEvent > 1800000 // 30 minutes
                || msSinceSessionStart > 43200000 // 12 hours
                || sSessionId == null) {
            sSessionId = settings.makeNewUuid();
            sSessionStartTime = currentTime;
        }

        sLastEventTime = currentTime;
        return sSessionId;
    }

    public static synchronized void setSearchId(String searchId) {
        sSearchId = searchId;
    }
}
