/*
 * Email-inquiry lead from the ask-a-question form. It adds its label as fs_reflink and the form
 * LdpAskQuestion to the parent's parameters, and reports the label as its name, which the
 * analytics tracker uses as the event label.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class AskQuestionLeadTrackingEvent extends EmailInquiryLeadTrackingEvent
{
  private TrackingEvent.Label label;

  public AskQuestionLeadTrackingEvent(long listingId, String advertiserId, String toEmail, String phoneNumber, TrackingEvent.Label label)
  {
    // The arguments are reordered because the parent takes toEmail and phoneNumber before
    // advertiserId.
    super(listingId, toEmail, phoneNumber, advertiserId);

    this.label = label;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("fs_reflink", label.toString()));
    params.add(Pair.of("form", "LdpAskQuestion"));
    return params;
  }

  @Override
  public String getLabelName()
  {
    return label.toString();
  }
}
