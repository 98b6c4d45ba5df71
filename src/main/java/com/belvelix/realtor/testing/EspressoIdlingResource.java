/*
 * Mirrors the Espresso idling resource contract: a name, an idle check, and a callback that the
 * resource calls when it becomes idle.
 */
package com.belvelix.realtor.testing;

import android.support.annotation.Keep;

@Keep
public interface EspressoIdlingResource {

    String getName();

    boolean isIdleNow();

    void registerIdleTransitionCallback(ResourceCallback callback);

    interface ResourceCallback {
        void onIdle();
    }
}
