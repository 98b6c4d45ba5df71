/*
 * Contract for an event given as a non-null name plus a parameter Bundle.
 */
package com.belvelix.legacyAnalytics.consumers.firebase;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface AbstractFirebaseEvent {

    @NonNull
    String getName();

    Bundle getBundle();
}
