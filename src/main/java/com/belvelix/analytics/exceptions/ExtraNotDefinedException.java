package com.belvelix.analytics.exceptions;

import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.model.EventSpec;

/**
 * Names the first param of an event that its spec neither requires nor allows.
 */
public class ExtraNotDefinedException extends Exception {

    private final Event event;
    private final EventSpec spec;
    private final String param;

    public ExtraNotDefinedException(Event event, EventSpec spec, String param) {
        this.event = event;
        this.spec = spec;
        this.param = param;
    }

    @Override
    public String toString() {
        return "ExtraNotDefinedException{" +
                "event=" + event +
                ", spec=" + spec +
                ", param=" + param +
                '}';
    }

}
