/*
 * View of a listing page or one of its forms, posted to the listing-view handler. The listing is
 * sent as a Property target and the chosen ViewLabel as lbl.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class ListingViewTrackingEvent extends TrackingEvent
{
  private long listingId;

  private ViewLabel label;

  public enum ViewLabel
  {
    LDP_PAGE("LdpPg"),
    LISTING_IMPRESSION("LstgImp"),
    ASK_A_QUESTION("AskQstnPg"),
    REQUEST_DETAILS("RqstDtlsPg"),
    SEND_LISTING("SndLstgPg");

    private String name;

    ViewLabel(String name)
    {
      this.name = name;
    }

    /**
     * Returns the short wire name, not the constant's name, so LDP_PAGE is sent as lbl=LdpPg.
     */
    @Override
    public String toString()
    {
      return name;
    }
  }

  public ListingViewTrackingEvent(long listingId, ViewLabel label)
  {
    super("/handlers/events/ListingView.ashx");
    this.listingId = listingId;
    this.label = label;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("ltyp", "Property"));
    params.add(Pair.of("lid", String.valueOf(listingId)));
    params.add(Pair.of("lbl", label.toString()));
    return params;
  }
}
