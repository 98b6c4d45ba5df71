/*
 * Click on a listing in the search results, posted to the listing-click handler and always
 * labelled SRP_LISTING_CLICK. The listing id is sent as lid2 of type Property and lid is sent
 * empty.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class ListingClickTrackingEvent extends TrackingEvent
{
  private long listingId;

  public ListingClickTrackingEvent(long listingId)
  {
    super("/handlers/events/listingclick.ashx");
    this.listingId = listingId;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("lbl", TrackingEvent.Label.SRP_LISTING_CLICK.toString()));
    params.add(Pair.of("lid", ""));
    params.add(Pair.of("lid2", String.valueOf(listingId)));
    params.add(Pair.of("ltyp2", "Property"));
    return params;
  }
}
