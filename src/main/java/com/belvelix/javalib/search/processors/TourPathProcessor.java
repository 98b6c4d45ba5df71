/*
 * Sets the tour flag when a segment mentions a tour-related keyword. getScore checks five
 * lowercase keywords with contains, so short ones like "3d" and "vt" also match inside longer
 * words. apply sets the flag without rechecking the segment.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;

public class TourPathProcessor implements ISrpPathProcessor {

  /**
   * These fields are package-private, not private, so other classes in this package can read them.
   */
  static final String PATH_IDENTIFIER_MATTERPORT = "matterport";
  static final String PATH_IDENTIFIER_3D = "3d";
  static final String PATH_IDENTIFIER_VT = "vt";
  static final String PATH_IDENTIFIER_VIRTUAL = "virtual";
  static final String PATH_IDENTIFIER_TOUR = "tour";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_MATTERPORT) || path.contains(PATH_IDENTIFIER_3D)
        || path.contains(PATH_IDENTIFIER_VT)
        || path.contains(PATH_IDENTIFIER_VIRTUAL)
        || path.contains(PATH_IDENTIFIER_TOUR)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    searchFilterBuilder.setTour(true);
  }
}
