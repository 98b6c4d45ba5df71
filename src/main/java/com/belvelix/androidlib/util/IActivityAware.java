package com.belvelix.androidlib.util;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Implemented by the application to expose its current and
 * foreground Activity.
 */
public interface IActivityAware {
    @Nullable
    Activity getCurrentActivity();

    @Nullable
    Activity getForegroundActivity();
}
