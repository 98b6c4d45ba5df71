package com.belvelix.database.room.constants;

/**
 * The labels the app itself defines. Label's map holds one instance for each id from 1 to 11;
 * firstLabel() to eleventhLabel() hand back those instances, so they compare equal by reference.
 */
public class InternalLabel extends Label {

  public InternalLabel(int labelId, String labelName) {
    super(labelId, labelName);
  }

  public static Label firstLabel() {
    return forId(1);
  }

  public static Label secondLabel() {
    return forId(2);
  }

  public static Label thirdLabel() {
    return forId(3);
  }

  public static Label fourthLabel() {
    return forId(4);
  }

  public static Label fifthLabel() {
    return forId(5);
  }

  public static Label sixthLabel() {
    return forId(6);
  }

  public static Label seventhLabel() {
    return forId(7);
  }

  public static Label eighthLabel() {
    return forId(8);
  }

  public static Label ninthLabel() {
    return forId(9);
  }

  public static Label tenthLabel() {
    return forId(10);
  }

  public static Label eleventhLabel() {
    return forId(11);
  }

  /**
   * The property label for content tracked for updates ("updates_searched_properties_string").
   */
  public static Label getTrackedLabel() {
    return eleventhLabel();
  }

  /**
   * The label of saved searches ("saved_search_string").
   */
  public static Label savedLabel() {
    return ninthLabel();
  }

  /**
   * The label of the saved searches shown in the updates ("updates_saved_searches").
   */
  public static Label updatesLabel() {
    return fifthLabel();
  }

  public static Label savedSearchLabel() {
    return savedLabel();
  }

  /**
   * The label the saved searches of older databases are moved to ("saved_search_string").
   */
  public static Label getSavedSearchLabel() {
    return savedLabel();
  }

  /**
   * The label of recent searches ("updates_recent_searches").
   */
  public static Label recentLabel() {
    return sixthLabel();
  }

  public static Label getRecentSearchLabel() {
    return recentLabel();
  }

  /**
   * The labels table holds one hidden label ("hidden"), for searches hidden from the last 48 hours
   * and from the recent ones alike.
   */
  public static Label getHiddenLast48Label() {
    return eighthLabel();
  }

  public static Label getHiddenRecentLabel() {
    return eighthLabel();
  }
}
