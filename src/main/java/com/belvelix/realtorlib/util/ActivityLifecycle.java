/*
 * Tells whether an activity or context is out of view. Finishing activities count as hidden. A
 * RealtorActivity is hidden when its recorded state is STOPPED or DESTROYED. Anything else returns
 * the caller's default.
 */
package com.belvelix.realtorlib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class ActivityLifecycle {

    public static interface Listener {
        void onCreate(Bundle saveInstanceState);
        void onStart();
        void onResume();
        void onPause();
        void onStop();
        void onDestroy();
        void onLowMemory();
    }

    public static enum State {
        UNKNOWN,
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    /**
     * A null activity is not finishing and not a RealtorActivity, so it returns the default. A
     * RealtorActivity in CREATED, STARTED, RESUMED or PAUSED returns false whatever the default
     * is.
     */
    public static boolean isHidden(Activity activity, boolean defaultToHiddenIfStateUnknown) {
        boolean hidden = defaultToHiddenIfStateUnknown;

        if ((activity != null) && (activity.isFinishing())) {
            hidden = true;
        } else if (activity instanceof RealtorActivity) {
            final State state = ((RealtorActivity) activity).getState();
            hidden = (state == State.STOPPED) || (state == State.DESTROYED);
        }

        return hidden;
    }

    /**
     * An Activity context goes through the overload above, so its finishing check applies. A plain
     * application context gets the default.
     */
    public static boolean isHidden(Context context, boolean defaultToHiddenIfStateUnknown) {
        boolean hidden = defaultToHiddenIfStateUnknown;

        if (context instanceof Activity) {
            hidden = isHidden((Activity) context, defaultToHiddenIfStateUnknown);
        } else if (context instanceof RealtorActivity) {
            final State state = ((RealtorActivity) context).getState();
            hidden = (state == State.STOPPED) || (state == State.DESTROYED);
        }

        return hidden;
    }
}
