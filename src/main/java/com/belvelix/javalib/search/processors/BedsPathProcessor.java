/*
 * Turns a beds path segment into bed-count bounds on a SearchFilterBuilder. getScore gives any
 * segment containing "beds" a fixed 200. apply splits the segment on hyphens, reads a minimum from
 * the second piece and, when there is a third piece, a maximum from it. "studio" counts as zero
 * beds, and numbers that fail to parse are printed and skipped, which leaves that bound unset.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.search.ISrpPathProcessor;
import com.belvelix.javalib.search.SrpPathProcessors;

public class BedsPathProcessor implements ISrpPathProcessor {

  private static final String PATH_IDENTIFIER_BEDS = "beds";
  private static final String STUDIO_IDENTIFIER_BEDS = "studio";
  /**
   * These are indexes into the hyphen-split array, so a split length of INDEX_END_RANGE + 1 (three
   * pieces) means a range was given.
   */
  private static final int INDEX_END_RANGE = 2;
  private static final int INDEX_START_RANGE = 1;

  @Override
  public int getScore(String path, int index) {
    if (path.contains(PATH_IDENTIFIER_BEDS)) {
      return 200;
    }
    return 0;
  }

  /**
   * The match ignores case, so "Studio" and "STUDIO" both count; null returns false.
   */
  private boolean isParamStudio(String value) {
    if (value != null && value.equalsIgnoreCase(STUDIO_IDENTIFIER_BEDS)) {
      return true;
    }
    return false;
  }

  /**
   * Integer.valueOf can still throw for a value isNumeric accepts, such as one too large for int.
   * The catch then leaves the maximum unset instead of failing the whole segment.
   */
  private void setBedMax(SearchFilterBuilder filterBuilder, String value) {
    try {
      filterBuilder.setBedsMax(Integer.valueOf(value));
    } catch (NumberFormatException nfe) {
      nfe.printStackTrace();
    }
  }

  private void setBedMin(SearchFilterBuilder filterBuilder, String value) {
    try {
      filterBuilder.setBedsMin(Integer.valueOf(value));
    } catch (NumberFormatException nfe) {
      nfe.printStackTrace();
    }
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {

    // Example: "beds-2-4" splits into ["beds","2","4"], length 3, which gives min 2 and max 4;
    // "beds-3" gives only min 3. Any other piece count sets nothing.
    String[] beds = path.split("-");
    switch (beds.length) {
      // -beds/x
      case INDEX_START_RANGE + 1:
        if (SrpPathProcessors.isNumeric(beds[INDEX_START_RANGE])) {
          this.setBedMin(searchFilterBuilder, beds[INDEX_START_RANGE]);
        } else if (isParamStudio(beds[INDEX_START_RANGE])) {
          searchFilterBuilder.setBedsMin(0);
          searchFilterBuilder.setBedsMax(0);
        }
        break;
      // -beds/x-y
      case INDEX_END_RANGE + 1:
        if (SrpPathProcessors.isNumeric(beds[INDEX_START_RANGE])) {
          this.setBedMin(searchFilterBuilder, beds[INDEX_START_RANGE]);
          this.setBedMax(searchFilterBuilder, beds[INDEX_END_RANGE]);
        } else if (isParamStudio(beds[INDEX_START_RANGE])) {
          searchFilterBuilder.setBedsMin(0);
          if (isParamStudio(beds[INDEX_END_RANGE])) {
            searchFilterBuilder.setBedsMax(0);
          } else if (SrpPathProcessors.isNumeric(beds[INDEX_END_RANGE])) {
            this.setBedMax(searchFilterBuilder, beds[INDEX_END_RANGE]);
          }
        }
    }
  }
}
