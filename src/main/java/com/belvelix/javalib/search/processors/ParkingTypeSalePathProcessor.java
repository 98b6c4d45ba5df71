package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.ParkingTypeSale;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.enums.WebFilter;
import com.belvelix.javalib.search.ISrpPathProcessor;
import com.belvelix.javalib.search.SrpPathProcessors;
import com.belvelix.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParkingTypeSalePathProcessor implements ISrpPathProcessor {

  /**
   * Filled once from every ParkingTypeSale value and shared by scoring and both matchers.
   */
  private static final List<WebFilter> FEATURES = new ArrayList<>();

  static {
    FEATURES.addAll(Arrays.asList(ParkingTypeSale.values()));
  }

  @Override
  public int getScore(String path, int index) {
    return SrpPathProcessors.getFeaturePathProcessingScore(path, FEATURES);
  }

  /**
   * Exact match on short names. Entries with an empty short name never match.
   */
  private void addFeature(String featureName, SearchFilterBuilder searchFilterBuilder) {
    for (WebFilter feature : FEATURES) {
      if (Strings.isNonEmpty(feature.getShortName())
          && feature.getShortName().equals(featureName)) {
        searchFilterBuilder.addParkingTypeSale((ParkingTypeSale) feature);
      }
    }
  }

  /**
   * Long names match anywhere in the segment, so several features can be added at once.
   */
  private void addSingleFeatures(String path, SearchFilterBuilder searchFilterBuilder) {
    for (WebFilter f : FEATURES) {
      if (Strings.isNonEmpty(f.getLongName()) && path.contains(f.getLongName())) {
        searchFilterBuilder.addParkingTypeSale((ParkingTypeSale) f);
      }
    }
  }

  private void addAbbreviatedFeatures(String path, SearchFilterBuilder searchFilterBuilder) {
    if (!path.contains("-")) {
      return;
    }
    // Only the text between the first and second hyphen is read, as two-character short names. For
    // example "x-abcd" gives "ab" and "cd", and an odd last character is dropped.
    String abbrevAmenitiesString = path.split("-", -1)[1];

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
    // Sale filters only. Skipped when an earlier segment set for_rent.
    if (searchFilterBuilder.getPropertyStatus() == PropertyStatus.for_rent) {
      return;
    }
    this.addSingleFeatures(path, searchFilterBuilder);
    this.addAbbreviatedFeatures(path, searchFilterBuilder);
  }
}
