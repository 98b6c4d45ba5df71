/*
 * Maps a path segment to heating and cooling filters taken from the HeatingCoolingTypeSale enum.
 * apply skips rental searches, then adds each value whose long name appears anywhere in the
 * segment. It then reads the text after the first hyphen as back-to-back two-character short codes
 * and adds each value whose short name matches one. Scoring is delegated to SrpPathProcessors with
 * the same value list.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.HeatingCoolingTypeSale;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.enums.WebFilter;
import com.belvelix.javalib.search.ISrpPathProcessor;
import com.belvelix.javalib.search.SrpPathProcessors;
import com.belvelix.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeatingCoolingTypeSalePathProcessor implements ISrpPathProcessor {

  /**
   * Filled once in the static block with every enum value. It is typed as WebFilter so the shared
   * scorer can take it, and entries are cast back when added.
   */
  private static final List<WebFilter> FEATURES = new ArrayList<>();

  static {
    FEATURES.addAll(Arrays.asList(HeatingCoolingTypeSale.values()));
  }

  @Override
  public int getScore(String path, int index) {
    return SrpPathProcessors.getFeaturePathProcessingScore(path, FEATURES);
  }

  /**
   * A code equal to the short name of several values adds each of them; values with an empty short
   * name never match.
   */
  private void addFeature(String featureName, SearchFilterBuilder searchFilterBuilder) {
    for (WebFilter feature : FEATURES) {
      if (Strings.isNonEmpty(feature.getShortName())
          && feature.getShortName().equals(featureName)) {
        searchFilterBuilder.addHeatingCoolingTypeSale((HeatingCoolingTypeSale) feature);
      }
    }
  }

  private void addSingleFeatures(String path, SearchFilterBuilder searchFilterBuilder) {
    for (WebFilter f : FEATURES) {
      if (Strings.isNonEmpty(f.getLongName()) && path.contains(f.getLongName())) {
        searchFilterBuilder.addHeatingCoolingTypeSale((HeatingCoolingTypeSale) f);
      }
    }
  }

  private void addAbbreviatedFeatures(String path, SearchFilterBuilder searchFilterBuilder) {
    if (!path.contains("-")) {
      return;
    }
    // Limit -1 keeps trailing empty strings, so "x-" yields ["x",""] and an empty code string
    // instead of an index error. Example: "x-abcd" gives "abcd".
    String abbrevAmenitiesString = path.split("-", -1)[1];

    // Length / 2 rounds down, so "abcd" is read as "ab" then "cd", and in "abc" the odd "c" is
    // ignored.
    for (int x = 0; x < abbrevAmenitiesString.length() / 2; x++) {
      int startIndex = x * 2;
      int endIndex = (x * 2) + 2;
      try {
        String test = abbrevAmenitiesString.substring(startIndex, endIndex);
        addFeature(test, searchFilterBuilder);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    // The status must already be on the builder; when it is for_rent, no heating or cooling value
    // is added.
    if (searchFilterBuilder.getPropertyStatus() == PropertyStatus.for_rent) {
      return;
    }
    this.addSingleFeatures(path, searchFilterBuilder);
    this.addAbbreviatedFeatures(path, searchFilterBuilder);
  }
}
