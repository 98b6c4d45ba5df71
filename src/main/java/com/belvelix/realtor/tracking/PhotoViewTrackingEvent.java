/*
 * Move between a listing's photos, posted to the listing-click handler with the advertiser as the
 * first target and the listing as the second.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.Strings;

import java.util.List;

public class PhotoViewTrackingEvent extends TrackingEvent
{
  private long listingId;

  private String advertiserId;

  private String direction;

  public PhotoViewTrackingEvent(long listingId, String advertiserId, String direction)
  {
    super("/handlers/events/listingclick.ashx");
    this.listingId = listingId;
    this.advertiserId = advertiserId;
    this.direction = direction;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();

    // Only the exact string "next" gives NextImg. Any other direction, including null or "Next",
    // is sent as PrevImg.
    String label = "PrevImg";
    if ("next".equals(direction))
    {
      label = "NextImg";
    }
    params.add(Pair.of("lbl", label));

    if (!Strings.isEmptyOrWhiteSpace(advertiserId))
    {
        params.add(Pair.of("lid", advertiserId));
    }

    params.add(Pair.of("lid2", String.valueOf(listingId)));


    // Both link types are sent even when lid was left out for a blank advertiser id.
    params.add(Pair.of("ltyp", "Advertiser"));
    params.add(Pair.of("ltyp2", "Property"));
    return params;
  }
}
