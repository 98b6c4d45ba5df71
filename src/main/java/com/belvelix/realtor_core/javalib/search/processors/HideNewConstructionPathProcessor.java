/*
 * Clears the new-construction and new-home-plan flags when the segment is exactly "nc-hide".
 * getScore accepts any segment containing that text, while apply returns early on an empty segment
 * and otherwise needs an exact match. Unlike NewConstructionPathProcessor, it leaves the property
 * status untouched.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.utils.Strings;

public class HideNewConstructionPathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_HIDE_NEW_CONSTRUCTIONS = "nc-hide";

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_HIDE_NEW_CONSTRUCTIONS)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    if (Strings.isEmpty(path)) {
      return;
    }
    if (path.equals(PATH_IDENTIFIER_HIDE_NEW_CONSTRUCTIONS)) {
      searchFilterBuilder.setIsNewConstruction(false);
      searchFilterBuilder.setIsNewHomePlan(false);
    }
  }
}
