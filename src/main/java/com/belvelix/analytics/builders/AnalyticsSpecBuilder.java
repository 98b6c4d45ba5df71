/*
 * Collects event specs and one default spec, then hands both to AnalyticsSpec. The default starts
 * as a spec with no page, no action and no params until setEventSpec replaces it.
 */
package com.belvelix.analytics.builders;

import com.belvelix.analytics.model.AnalyticsSpec;
import com.belvelix.analytics.model.EventSpec;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsSpecBuilder {

    private final List eventSpecs;
    private EventSpec event;

    public AnalyticsSpecBuilder() {
        eventSpecs = new ArrayList();
        event = (EventSpec) EventSpecBuilder
                .create()
                .build()
                .get(0);
    }

    public AnalyticsSpecBuilder addEventSpecs(EventSpecBuilder eventSpec) {
        eventSpecs.addAll(eventSpec.build());
        return this;
    }

    /**
     * Only the first spec that the given builder produces is kept, so a builder from forPages with
     * three pages keeps just the first page's spec.
     */
    public AnalyticsSpecBuilder setEventSpec(EventSpecBuilder eventSpec) {
        event = (EventSpec) eventSpec.build().get(0);
        return this;
    }

    public AnalyticsSpec build() {
        return new AnalyticsSpec(eventSpecs, event);
    }

}
