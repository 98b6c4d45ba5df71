/*
 * Subclasses pass a path to the constructor and override the getters to add parameters and a
 * label. Equality and hashing use only the path, so two events of one class with the same path are
 * equal whatever their parameters.
 */
package com.belvelix.realtor.tracking;

import com.belvelix.realtor.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A tracking event sent to the handler at its path, with the page it comes from and the query
 * parameters its subclasses add.
 */
public abstract class TrackingEvent
{
  public enum PageId
  {
    HOME, LDP, MAP_SRP, SEARCH_DIALOG, SRP, WIDGET
  }

  public enum Label
  {
    REQUEST_DETAILS_INLINE("RequestDetailsInline"),
    REQUEST_DETAILS_PHOTO_INLINE("RequestDetailsPhotoInline"),
    EMAIL_TO_AGENT("iPhoneSendAgent"),
    EMAIL_TO_FRIEND("iPhoneSendFriend"),
    ASK_QUESTION_FOOTER("AskQuestionTop"),
    ASK_QUESTION_INLINE("AskQuestionInline"),
    ASK_QUESTION_PHOTO_INLINE("AskQuestionPhotoInline"),
    SRP_LISTING_CLICK("SrpListingClick"),
    NO_DATA_PAGE("NoDataPage"),
    NO_RESULTS_PAGE("NoResultsPage"),
    PARTIAL_RESULTS_PAGE("PartialResultsPage"),
    NO_LOCATION_PAGE("NoLocationPage"),
    NO_ACCURATE_LOCATION_PAGE("NoAccurateLocationPage"),
    UNKNOWN_LOCATION_PAGE("UnknownLocationPage");

    private final String label;

    Label(String label)
    {
      this.label = label;
    }

    /**
     * Returns the label text, not the constant name: ASK_QUESTION_FOOTER prints as AskQuestionTop.
     * name() still gives the constant.
     */
    @Override
    public String toString()
    {
      return label;
    }
  }

  private final String path;

  protected TrackingEvent(String path)
  {
    this.path = path;
  }

  public String getPath()
  {
    return path;
  }

  /** A new list each call, so subclasses add their own parameters to it. */
  public List<Pair<String, String>> getParams()
  {
    return new ArrayList<>();
  }

  /**
   * Empty unless a subclass overrides it. Like getParams, it returns a new list on each call.
   */
  public List<Pair<String, String>> getAdditionalQueryParamsWhichShouldNotBeUrlEncoded()
  {
    return new ArrayList<>();
  }

  public String getLabelName()
  {
    return "";
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // getClass is compared rather than instanceof, so an event never equals one of a parent or
    // sibling class with the same path.
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }
    // A null path from the constructor makes this and hashCode throw NullPointerException.
    return path.equals(((TrackingEvent) o).path);
  }

  @Override
  public int hashCode()
  {
    // Agrees with equals: events with the same path get the same hash.
    return path.hashCode();
  }
}
