/*
 * Pairs an event name with a payload whose type must extend EventBasePayload, so each event
 * carries the shared client fields.
 */
package com.belvelix.realtor_core.network.tracking;

public class Event<T extends EventBasePayload> {

    private final String event_name;
    private final T payload;

    public Event(String event_name, T payload) {
        this.event_name = event_name;
        this.payload = payload;
    }

    public String getEventName() {
        return event_name;
    }

    public T getPayLoad() {
        return payload;
    }
}
