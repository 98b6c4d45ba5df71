/*
 * Each label pairs an int id with a name. A static insertion-ordered map, built when the class
 * loads, holds eleven predefined entries keyed by id, and the static methods read from it.
 */
package com.belvelix.database.room.constants;

import java.util.LinkedHashMap;

/**
 * Type class for Labels, which allows devs to add their own labels
 */
public abstract class Label {

  private final int labelId;

  private final String labelName;

  public Label(int labelId, String labelName) {
    this.labelId = labelId;
    this.labelName = labelName;
  }

  /**
   * The map is raw-typed, so reads need the casts used in forId and values. Iteration follows
   * insertion order, ids 1 to 11.
   */
  protected static LinkedHashMap labelsById = new LinkedHashMap<Integer, Label>() {{
    put(1, new InternalLabel(1, "updates_saved_listings"));
    put(2, new InternalLabel(2, "updates_recent_listings"));
    put(3, new InternalLabel(3, "updates_open_house_listings"));
    put(4, new InternalLabel(4, "updates_viewport_searches"));
    put(5, new InternalLabel(5, "updates_saved_searches"));
    put(6, new InternalLabel(6, "updates_recent_searches"));
    put(7, new InternalLabel(7, "notifications"));

    put(8, new InternalLabel(8, "hidden"));

    put(9, new InternalLabel(9, "saved_search_string"));

    put(10, new InternalLabel(10, "recently_viewed_search_string"));

    put(11, new InternalLabel(11, "updates_searched_properties_string"));
  }};

  /**
   * Looks up a label by its id.
   */
  public static Label forId(int labelId) {
    // Returns null for an id that has no entry, such as 0 or 12.
    return (Label)labelsById.get(labelId);
  }

  public static Label[] values() {
    // The array follows insertion order, so index 0 holds the label with id 1.
    return (Label[]) labelsById.values().toArray(new Label[0]);
  }

  public final int getId() {
    return this.labelId;
  }

  public final String getName() {
    return this.labelName;
  }
}
