/*
 * Contract for components that take analytics Events and report which DispatcherType they are.
 */
package com.belvelix.analytics.interfaces;

import com.belvelix.analytics.model.DispatcherType;
import com.belvelix.analytics.model.Event;

public interface AnalyticsEventDispatcher {

    DispatcherType getDispatcherType();

    /**
     * Dispatch an event
     *
     * @param event
     */
    void dispatchEvent(Event event);

}
