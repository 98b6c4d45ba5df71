package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;
import com.belvelix.utils.Strings;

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
    // Clears both new-construction and new-home-plan flags. Property status is left as it is.
    if (path.equals(PATH_IDENTIFIER_HIDE_NEW_CONSTRUCTIONS)) {
      searchFilterBuilder.setIsNewConstruction(false);
      searchFilterBuilder.setIsNewHomePlan(false);
    }
  }
}
