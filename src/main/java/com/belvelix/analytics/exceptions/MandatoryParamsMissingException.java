/*
 * Checked exception that carries the event, the spec it was checked against, and the mandatory
 * parameter names the event lacked; toString reports all three.
 */
package com.belvelix.analytics.exceptions;

import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.model.EventSpec;

import java.util.Collections;
import java.util.Set;

public class MandatoryParamsMissingException extends Exception {

    private final Event event;
    private final EventSpec spec;
    private final Set missingParams;

    public MandatoryParamsMissingException(Event event, EventSpec spec, Set missingParams) {
        this.event = event;
        this.spec = spec;
        // Wraps the caller's set as a read-only view rather than a copy.
        this.missingParams = Collections.unmodifiableSet(missingParams);
    }

    @Override
    public String toString() {
        return "MandatoryParamsMissingException{" +
                "event=" + event +
                ", spec=" + spec +
                ", mandatoryParams=" + missingParams +
                '}';
    }

}
