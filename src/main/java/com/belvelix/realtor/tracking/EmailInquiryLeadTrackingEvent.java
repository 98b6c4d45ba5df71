/*
 * Lead event for an email inquiry about a listing, posted to the lead handler, and the parent of
 * the ask-question and request-details leads. Ids, phone, method and campaign go in the encoded
 * parameters, and the from and to addresses go unencoded.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.Strings;

import java.util.List;

public class EmailInquiryLeadTrackingEvent extends TrackingEvent
{
  protected String toEmail;

  protected String phoneNumber;

  protected String advertiserId;

  protected long listingId;

  protected String fromEmail;

  public EmailInquiryLeadTrackingEvent(long listingId, String toEmail, String phoneNumber, String advertiserId)
  {
    super("/handlers/events/lead.ashx");
    this.toEmail = toEmail;
    this.listingId = listingId;
    this.phoneNumber = phoneNumber;
    this.advertiserId = advertiserId;
    // A blank or whitespace-only recipient marks the event fabricated. AnalyticTracker still
    // queues it for the server but does not record it in the analytics tracker.
    if (Strings.isEmptyOrWhiteSpace(this.toEmail))
    {
      setFabricated(true);
    }
  }

  /**
   * fromEmail starts null and is set only here, so it must be called before the unencoded
   * parameters are read for fmem to carry a sender.
   */
  public void setFrom(String fromEmail)
  {
    this.fromEmail = fromEmail;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    // advid is left out for a blank advertiser id, while lid, mthd, toph and ref are always sent.
    if (!Strings.isEmptyOrWhiteSpace(advertiserId))
    {
      params.add(Pair.of("advid", advertiserId));
    }
    params.add(Pair.of("lid", String.valueOf(listingId)));
    params.add(Pair.of("mthd", "email"));
    params.add(Pair.of("toph", formatPhone(phoneNumber)));
    params.add(Pair.of("ref", "SearchResults"));

    // Get and set CampaignName if applicable
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    String campaignName = currentUserStore.getCampaignName();
    if (campaignName != null && campaignName.length() > 0 )
    {
        params.add(Pair.of("lbl", campaignName));
    }

    return params;
  }

  @Override
  public List<Pair<String, String>> getAdditionalQueryParamsWhichShouldNotBeUrlEncoded()
  {
    List<Pair<String, String>> params = super.getAdditionalQueryParamsWhichShouldNotBeUrlEncoded();
    params.add(Pair.of("fmem", fromEmail));
    params.add(Pair.of("toem", toEmail));

    return params;
  }
}
