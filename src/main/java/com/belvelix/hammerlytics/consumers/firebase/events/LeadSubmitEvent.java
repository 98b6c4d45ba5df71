/*
 * Describes a lead-submission event for the Firebase consumer, named by lead type; getBundle
 * always returns null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;

public class LeadSubmitEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "lead_submit";

    public static enum LeadType {
        NEXT_GEN_LEAD,
        COBROKER,
        AGENT;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    private LeadType mValue;

    public LeadSubmitEvent(LeadType type) {
        mValue = type;
    }

    @Override
    public String getName() {
        // The enum's lowercased constant name is appended, so COBROKER gives lead_submit_cobroker
        // and NEXT_GEN_LEAD gives lead_submit_next_gen_lead.
        return EVENT_BASE_NAME + "_" + mValue;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
