/*
 * Tracking event for an ask-question email inquiry whose label name is the text of the label given
 * at construction.
 */
package com.belvelix.realtorlib.tracking;

public class AskQuestionLeadTrackingEvent extends EmailInquiryLeadTrackingEvent {

	private TrackingEvent.Label label;

	public AskQuestionLeadTrackingEvent(TrackingEvent.Label label) {
		this.label = label;
	}
	
    @Override
    public String getLabelName() {
        return label.toString();
    }

}
