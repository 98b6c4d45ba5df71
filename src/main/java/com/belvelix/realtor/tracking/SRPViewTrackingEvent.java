/*
 * Load of the search results page, posted to the view handler with the fixed label SrpLoadingPg
 * and an empty ref.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class SRPViewTrackingEvent extends TrackingEvent
{

  public SRPViewTrackingEvent()
  {
    super("/handlers/events/View.ashx");
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("lbl", "SrpLoadingPg"));
    params.add(Pair.of("ref", ""));
    return params;
  }
}
