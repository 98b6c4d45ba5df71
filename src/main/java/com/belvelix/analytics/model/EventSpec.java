/*
 * Describes one event by a page name, an action name, or neither, plus read-only sets of mandatory
 * and optional parameter names that AnalyticsSpec checks an event's extras against.
 */
package com.belvelix.analytics.model;

import java.util.Collections;
import java.util.Set;

public class EventSpec {

    private String page;
    private final String action;
    private final Set optionalParams;
    private final Set mandatoryParams;

    public EventSpec(String page, String action, Set mandatoryParamsPar, Set optionalParams) {
        if (page != null && action != null) {
            throw new IllegalArgumentException("Page and Action can't both be supplied");
        }

        // Null sets become empty ones, so the getters never return null. Non-null sets are wrapped
        // as read-only views, not copied, so changes made through the original set still show.
        Set mandatoryParams;
        if (mandatoryParamsPar == null)
            mandatoryParams = Collections.emptySet();
        else
            mandatoryParams = mandatoryParamsPar;

        if (optionalParams == null)
            optionalParams = Collections.emptySet();

        this.page = page;
        this.action = action;
        this.mandatoryParams = Collections.unmodifiableSet(mandatoryParams);
        this.optionalParams = Collections.unmodifiableSet(optionalParams);
    }

    public String getAction() {
        return action;
    }

    public Set getMandatoryParams() {
        return mandatoryParams;
    }

    public Set getOptionalParams() {
        return optionalParams;
    }

    public String getPage() {
        return page;
    }

    /**
     * AnalyticsSpec uses this to file the spec under pages; otherwise the spec goes under actions.
     */
    public boolean hasPage() {
        return page != null;
    }

    @Override
    public String toString() {
        return "EventSpec{" +
                "action='" + action + '\'' +
                ", optional=" + optionalParams +
                ", mandatory=" + mandatoryParams +
                ", page='" + page + '\'' +
                '}';
    }
}
