/*
 * Builds lists of EventSpec. A static factory picks pages or actions, the add methods collect
 * parameter names, and build emits one spec per page or action, with every spec sharing the same
 * two parameter sets.
 */
package com.belvelix.analytics.builders;

import com.belvelix.analytics.model.EventSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventSpecBuilder {

    private List pages;
    private List actions;
    private final Set mandatoryParams;
    private final Set optionalParams;

    /**
     * Private, so instances start from create or one of the for methods. Every list and set starts
     * empty, which build reads as "neither page nor action".
     */
    private EventSpecBuilder() {
        pages = new ArrayList();
        actions = new ArrayList();
        mandatoryParams = new HashSet();
        optionalParams = new HashSet();
    }

    public static EventSpecBuilder create() {
        return new EventSpecBuilder();
    }

    public static EventSpecBuilder forAction(String action) {
        List list = new ArrayList();
        list.add(action);
        return create().setActions(list);
    }

    public static EventSpecBuilder forActions(String[] actions) {
        // Arrays.asList wraps the array without copying, so the list is fixed-size and backed by
        // the caller's array.
        return create().setActions(Arrays.asList(actions));
    }

    public static EventSpecBuilder forPage(String page) {
        List list = new ArrayList();
        list.add(page);
        return create().setPages(list);
    }

    public static EventSpecBuilder forPages(String[] pages) {
        return create().setPages(Arrays.asList(pages));
    }

    private EventSpecBuilder setActions(List newActions) {
        actions = newActions;
        return this;
    }

    private EventSpecBuilder setPages(List newPages) {
        pages = newPages;
        return this;
    }

    public EventSpecBuilder addMandatoryParam(String param) {
        mandatoryParams.add(param);
        return this;
    }

    public EventSpecBuilder addOptionalParam(String param) {
        optionalParams.add(param);
        return this;
    }

    /**
     * Throws when both pages and actions are set, though each public factory sets only one of
     * them. Example: forPages with home and search plus addMandatoryParam of id gives two specs,
     * both requiring id, while create alone gives one spec with neither page nor action.
     */
    public List build() {
        List eventSpecs = new ArrayList();
        if (!pages.isEmpty() && !actions.isEmpty()) {
            throw new IllegalArgumentException("Page and Action can't both be supplied");
        }

        if (!pages.isEmpty()) {
            for (int i = 0; i < pages.size(); i++) {
                // The builder's sets are passed in, not copied, so a param added after build also
                // shows in specs already built.
                eventSpecs.add(new EventSpec((String) pages.get(i), null, mandatoryParams, optionalParams));
            }
        } else if (!actions.isEmpty()) {
            for (int i = 0; i < actions.size(); i++) {
                eventSpecs.add(new EventSpec(null, (String) actions.get(i), mandatoryParams, optionalParams));
            }
        } else {
            eventSpecs.add(new EventSpec(null, null, mandatoryParams, optionalParams));
        }
        return eventSpecs;
    }

}
