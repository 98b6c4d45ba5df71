/*
 * Returns the current Activity and tells whether the app is in the foreground, by asking the
 * application object, which must implement IActivityAware. A null context, or an application of
 * any other type, raises AssertionError in both methods.
 */
package com.belvelix.androidlib.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class ActivityAware {
    static public Activity getCurrentActivity(@NonNull Context context) {
        if (context == null) {
            throw new AssertionError();
        }
        if (!(context.getApplicationContext() instanceof IActivityAware)) {
            throw new AssertionError();
        }
        return ((IActivityAware) context.getApplicationContext()).getCurrentActivity();

    }

    public boolean isAppInForeground(@NonNull Context context) {
        if (context == null) {
            throw new AssertionError();
        }
        if (!(context.getApplicationContext() instanceof IActivityAware)) {
            throw new AssertionError();
        }
        // The app counts as in the foreground only when the application reports a non-null
        // foreground Activity; having a current Activity is not enough.
        return ((IActivityAware) context.getApplicationContext()).getForegroundActivity() != null;
    }
}
