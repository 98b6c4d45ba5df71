/*
 * Base for link-click events on a path given by the subclass. The advertiser, when known, is the
 * first link target, the listing is always the second, and the label is sent as lbl.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.Strings;

import java.util.List;

public abstract class LinkClickTrackingEvent extends TrackingEvent
{
  protected String advertiserId;

  protected long listingId;

  protected TrackingEvent.Label label;

  public LinkClickTrackingEvent(String path, long listingId, String advertiserId, TrackingEvent.Label label)
  {
    super(path);
    this.advertiserId = advertiserId;
    this.listingId = listingId;
    this.label = label;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();

    // With a blank advertiser id both ltyp and lid are omitted, leaving only lbl, ltyp2 and lid2
    // from this method.
    if (!Strings.isEmptyOrWhiteSpace(advertiserId))
    {
      params.add(Pair.of("ltyp", "Advertiser"));
      params.add(Pair.of("lid", advertiserId));
    }
    params.add(Pair.of("lbl", label.toString()));
    params.add(Pair.of("ltyp2", "Property"));
    params.add(Pair.of("lid2", String.valueOf(listingId)));

    return params;
  }

  @Override
  public String getLabelName()
  {
    return label.toString();
  }
}
