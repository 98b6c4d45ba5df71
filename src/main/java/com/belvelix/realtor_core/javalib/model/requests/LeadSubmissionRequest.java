package com.belvelix.realtor_core.javalib.model.requests;

import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a lead submission to the mobile API: the leads endpoint takes its events as a list,
 * so the one event goes in as a list of one.
 */
public class LeadSubmissionRequest {
    public final List<LeadEvent> events = new ArrayList<>();

    public LeadSubmissionRequest(LeadEvent leadEvent) {
        events.add(leadEvent);
    }
}
