/*
 * Validates events against specs. The constructor files each spec under its page or action name,
 * and validate looks the event up by page name or event name. checkParams then tests the event's
 * extras against that spec and the default spec together.
 */
package com.belvelix.analytics.model;

import com.belvelix.analytics.exceptions.ExtraNotDefinedException;
import com.belvelix.analytics.exceptions.MandatoryParamsMissingException;
import com.belvelix.analytics.exceptions.SpecNotFoundException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyticsSpec {

    private Map pageSpecs;
    private Map actionSpecs;
    private final EventSpec defaultSpec;

    public AnalyticsSpec(List eventSpecs, EventSpec defaultSpec) {
        pageSpecs = new HashMap();
        actionSpecs = new HashMap();

        // A spec with the same page or action as an earlier one replaces it. A spec with neither
        // goes into actionSpecs under a null key.
        for (EventSpec eventSpec : (List<EventSpec>) eventSpecs) {
            if (eventSpec.hasPage()) {
                pageSpecs.put(eventSpec.getPage(), eventSpec);
            } else {
                actionSpecs.put(eventSpec.getAction(), eventSpec);
            }
        }
        this.defaultSpec = defaultSpec;
    }

    private void checkParams(Event event, EventSpec spec) throws ExtraNotDefinedException,
            MandatoryParamsMissingException {
        // The required names are the union of the spec's and the default spec's mandatory params,
        // and each extra found is struck off.
        Set mandatoryParams = new HashSet(spec.getMandatoryParams());
        mandatoryParams.addAll(defaultSpec.getMandatoryParams());

        // expExposure events are not validated
        if(event.getEventName() != null && event.getEventName().equals("expExposure")) {
            return;
        }

        // An undefined extra throws at once, before any missing-param check. Example: the spec has
        // mandatory id and optional ref, and the default has mandatory user. Extras id and ref
        // leave user unmatched, so MandatoryParamsMissingException reports user. Extras id, user
        // and x throw ExtraNotDefinedException for x.
        for (String param : event.getExtras().keySet()) {
            mandatoryParams.remove(param);

            // make sure the param is one of the defined mandatory or optional parameters
            if (spec.getMandatoryParams().contains(param) || spec.getOptionalParams().contains(param) ||
                    defaultSpec.getMandatoryParams().contains(param) || defaultSpec.getOptionalParams().contains(param)) {
                continue;
            }

            throw new ExtraNotDefinedException(event, spec, param);
        }

        if (mandatoryParams.size() > 0) {
            throw new MandatoryParamsMissingException(event, spec, mandatoryParams);
        }
    }

    public void validate(Event event) throws ExtraNotDefinedException, MandatoryParamsMissingException,
            SpecNotFoundException {
        EventSpec spec;
        if (event.isPage()) {
            spec = (EventSpec) pageSpecs.get(event.getPageName());
        } else {
            spec = (EventSpec) actionSpecs.get(event.getEventName());
        }
        if (spec == null) {
            throw new SpecNotFoundException();
        }

        checkParams(event, spec);
    }
}
