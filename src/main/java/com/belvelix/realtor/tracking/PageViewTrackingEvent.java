/*
 * Generic page view posted to the view handler with the given label as lbl. Two events are equal
 * when the parent's equality holds and their labels match.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.List;

public class PageViewTrackingEvent extends TrackingEvent
{
  private Label label;

  public PageViewTrackingEvent(TrackingEvent.Label label)
  {
    super("/handlers/events/View.ashx");
    this.label = label;
  }

  @Override
  public List<Pair<String, String>> getParams()
  {
    List<Pair<String, String>> params = super.getParams();
    params.add(Pair.of("lbl", label.toString()));
    return params;
  }

  @Override
  public boolean equals(final Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }

    final PageViewTrackingEvent that = (PageViewTrackingEvent) o;

    return label != null ? label.equals(that.label) : that.label == null;

  }

  @Override
  public int hashCode()
  {
    // Combines the parent hash with the label's hash, using 0 for a null label, so events that are
    // equal also hash the same. For example, a parent hash of 7 with a null label gives 31 * 7 + 0
    // = 217.
    int result = super.hashCode();
    result = 31 * result + (label != null ? label.hashCode() : 0);
    return result;
  }

  @Override
  public String toString()
  {
    return "PageViewTrackingEvent{" +
            "lbl='" + label + '\'' +
            '}';
  }
}
