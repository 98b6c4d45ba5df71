/*
 * Records a successful share of a listing by email. The listing id and the label, sent as form, go
 * in the encoded parameters, while the sender and the recipients go in the parameters left
 * unencoded.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class EmailFriendAgentSuccessTrackingEvent extends TrackingEvent
{
  private TrackingEvent.Label label;

  private long listingId;

  private String fromEmail;

  private List<String> toEmails;

  public EmailFriendAgentSuccessTrackingEvent(long listingId, String fromEmail, List<String> toEmails,
          TrackingEvent.Label label)
  {
    super("/handlers/events/email.ashx");
    this.listingId = listingId;
    this.fromEmail = fromEmail;
    this.toEmails = toEmails;
    this.label = label;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("lid", String.valueOf(listingId)));
    params.add(Pair.of("form", label.toString()));
    return params;
  }

  @Override
  public List<Pair<String, String>> getAdditionalQueryParamsWhichShouldNotBeUrlEncoded()
  {
    List<Pair<String, String>> params = super.getAdditionalQueryParamsWhichShouldNotBeUrlEncoded();
    params.add(Pair.of("fmem", fromEmail));
    // Recipients are joined with commas, so a list holding "a" and "b" is sent as toem=a,b.
    params.add(Pair.of("toem", Join.join(",", toEmails)));
    return params;
  }
}
