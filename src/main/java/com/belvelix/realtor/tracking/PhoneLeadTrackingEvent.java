/*
 * Lead event for a phone call about a listing, posted to the same lead handler as email inquiries
 * with method call, the formatted number and a reference link chosen from the presenter type. When
 * it is not fabricated, AnalyticTracker also records it in the analytics tracker under category
 * lead and action phone, using the same label name.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.Strings;

import java.util.List;

public class PhoneLeadTrackingEvent extends TrackingEvent
{
  private long listingId;

  private String advertiserId;

  private String phoneNumber;

  private PresenterType callType;

  public PhoneLeadTrackingEvent(long listingId, String advertiserId, String phoneNumber, PresenterType callType)
  {
    super("/handlers/events/lead.ashx");
    this.listingId = listingId;
    this.advertiserId = advertiserId;
    this.phoneNumber = phoneNumber;
    this.callType = callType;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();

    // The label name doubles as fs_reflink, so the server and the analytics tracker get the same
    // value.
    String refLink = getLabelName();

    if (!Strings.isEmptyOrWhiteSpace(advertiserId))
    {
      params.add(Pair.of("advid", advertiserId));
    }
    params.add(Pair.of("lid", String.valueOf(listingId)));

    params.add(Pair.of("mthd", "call"));
    params.add(Pair.of("toph", formatPhone(phoneNumber)));
    params.add(Pair.of("fs_reflink", refLink));
    params.add(Pair.of("ref", "SearchResults"));
    params.add(Pair.of("form", "LdpRequestDetails"));

    // Get and set CampaignName if applicable
    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
    String campaignName = currentUserStore.getCampaignName();
    if (campaignName != null && campaignName.length() > 0 )
    {
        params.add(Pair.of("lbl", campaignName));
    }

    return params;
  }

  /**
   * AGENT maps to AgentCall and BROKER_SHOWCASE maps to OfficeCall. Any other type, null included,
   * falls back to OfficeCallBasic.
   */
  @Override
  public String getLabelName()
  {
    String label = "OfficeCallBasic";
    if (callType == PresenterType.AGENT)
    {
      label = "AgentCall";
    }
    else if (callType == PresenterType.BROKER_SHOWCASE)
    {
      label = "OfficeCall";
    }
    return label;
  }
}
