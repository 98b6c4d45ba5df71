/*
 * View of a listing's open-house page, posted to the same listing-view handler as
 * ListingViewTrackingEvent but with the fixed label OpenHousePg instead of a ViewLabel.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class OpenHouseViewTrackingEvent extends TrackingEvent
{
  private long listingId;

  public OpenHouseViewTrackingEvent(long listingId)
  {
    super("/handlers/events/ListingView.ashx");
    this.listingId = listingId;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("lbl", "OpenHousePg"));
    params.add(Pair.of("lid", String.valueOf(listingId)));
    params.add(Pair.of("ltyp", "Property"));
    return params;
  }
}
