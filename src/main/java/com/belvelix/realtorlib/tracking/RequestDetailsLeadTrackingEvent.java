/*
 * Lead tracking event whose label name is the text of the TrackingEvent.Label given to its
 * constructor, instead of the empty default.
 */
package com.belvelix.realtorlib.tracking;

public class RequestDetailsLeadTrackingEvent extends EmailInquiryLeadTrackingEvent
{
	private com.belvelix.realtorlib.tracking.TrackingEvent.Label label;
	
	public RequestDetailsLeadTrackingEvent( com.belvelix.realtorlib.tracking.TrackingEvent.Label label )
	{
		this.label = label;
	}
	
	@Override
	public String getLabelName()
	{
		// A null label passed to the constructor throws here, not at construction.
		return label.toString();
	}

	
}
