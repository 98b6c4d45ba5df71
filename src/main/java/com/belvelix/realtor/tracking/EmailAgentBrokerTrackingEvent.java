/*
 * Link-click event posted to the link-click handler path, with all of its parameters built by
 * LinkClickTrackingEvent.
 */
package com.belvelix.realtor.tracking;

public class EmailAgentBrokerTrackingEvent extends LinkClickTrackingEvent
{
  public EmailAgentBrokerTrackingEvent(long listingId, String advertiserId, TrackingEvent.Label label)
  {
    super("/handlers/events/linkclick.ashx", listingId, advertiserId, label);
  }
}
