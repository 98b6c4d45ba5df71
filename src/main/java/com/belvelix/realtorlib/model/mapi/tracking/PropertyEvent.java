/*
 * Pairs an event name with a payload that subclasses PropertyEventBasePayload.
 */
package com.belvelix.realtorlib.model.mapi.tracking;

public class PropertyEvent<T extends PropertyEventBasePayload> {
    String event_name;
    T payload;

    public PropertyEvent(String eventName, T payload) {
        this.event_name = eventName;
        this.payload = payload;
    }
}
