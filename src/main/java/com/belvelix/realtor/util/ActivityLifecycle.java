package com.belvelix.realtor.util;

import android.app.Activity;
import android.os.Bundle;

public class ActivityLifecycle {
    /**
     * A finishing activity counts as hidden; a RealtorActivity is hidden once stopped or destroyed.
     * For any other activity the given default is returned.
     */
    public static boolean isHidden(Activity activity, boolean hideWhenUnknown) {
        // Checked first, so a finishing RealtorActivity counts as hidden even while RESUMED.
        if (activity != null && activity.isFinishing()) {
            return true;
        }

        // A null activity falls through here, since instanceof is false for null, and gets
        // hideWhenUnknown.
        if (activity instanceof RealtorActivity) {
            State state = ((RealtorActivity) activity).getState();
            // UNKNOWN, CREATED, STARTED, RESUMED and PAUSED all count as visible.
            return (state == State.STOPPED || state == State.DESTROYED);
        }

        return hideWhenUnknown;
    }

    public interface Listener {
        void onCreate(Bundle savedInstanceState);

        void onStart();

        void onLowMemory();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();
    }

    public enum State {
        UNKNOWN, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    };
}
