/*
 * Email-inquiry lead from the phone popup form. It adds its label as fs_reflink and the form
 * PhonePopup to the parent's parameters, and reports the label as its name for the analytics
 * tracker.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class RequestDetailsLeadTrackingEvent extends EmailInquiryLeadTrackingEvent
{
  private TrackingEvent.Label label;

  public RequestDetailsLeadTrackingEvent(long listingId, String advertiserId, String toEmail, String phoneNumber, TrackingEvent.Label label)
  {
    // The arguments are reordered to the parent's order, which puts advertiserId last.
    super(listingId, toEmail, phoneNumber, advertiserId);

    this.label = label;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("fs_reflink", label.toString()));
    params.add(Pair.of("form", "PhonePopup"));
    return params;
  }

  @Override
  public String getLabelName()
  {
    return label.toString();
  }
}
