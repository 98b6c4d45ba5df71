package com.belvelix.hammerlytics.consumers.firebase;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Abstract event for recording Google Analytics
 *
 */
public interface AbstractFirebaseEvent {

    /**
     * The name of the event. This is your unique identifier
     * when looking at the events in google analytics
     */
    @NonNull
    String getName();

    /**
     * In addition to the name, a bundle of parameters can be attached to any events.
     * returning null will skip this step.
     */
    Bundle getBundle();
}
