/*
 * Recognises school page segments and turns them into a for-sale search by school id. getScore
 * scores 200 when any one of a list of case-sensitive keywords appears in the segment. apply takes
 * the last hyphen-separated piece as the id when it is numeric, and clears city and state on the
 * builder. A segment with no hyphen, or whose last piece is not numeric, leaves the builder
 * unchanged.
 */
package com.belvelix.javalib.search.processors;

import com.belvelix.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.search.ISrpPathProcessor;
import com.belvelix.javalib.search.SrpPathProcessors;

public class SchoolPathProcessor implements ISrpPathProcessor {

  /**
   * Every identifier is matched with String.contains, so case matters and partial words count. A
   * segment containing "Schools", "PreSchool" or "Middle-School" also contains "School".
   */
  private final static String PATH_IDENTIFIER_SCHOOL = "School";
  private final static String PATH_IDENTIFIER_HIGH_SCHOOL = "High";
  private final static String PATH_IDENTIFIER_ELEMENTARY_SCHOOL = "Elementary";
  private final static String PATH_IDENTIFIER_PREP_SCHOOL = "Prep";
  private final static String PATH_IDENTIFIER_PREP_SCHOOL_LONG_FORM = "Preparatory";
  private final static String PATH_IDENTIFIER_KINDER_CARE = "KinderCare";
  private final static String PATH_IDENTIFIER_HORIZONS = "Horizons";
  private final static String PATH_IDENTIFIER_SCHOOLS_PLURAL = "Schools";
  private final static String PATH_IDENTIFIER_CHARTER = "Charter";
  private final static String PATH_IDENTIFIER_STUDENTS = "Students";
  private final static String PATH_IDENTIFIER_MIDDLE_SCHOOL = "Middle-School";
  private final static String PATH_IDENTIFIER_ACADEMY = "Academy";
  private final static String PATH_IDENTIFIER_COLLEGE = "College";
  private final static String PATH_IDENTIFIER_MAGNET = "Magnet";
  private final static String PATH_IDENTIFIER_EDUCATION = "Education";
  private final static String PATH_IDENTIFIER_STUDIES = "Studies";
  private final static String PATH_IDENTIFIER_SCIENCES = "Sciences";
  private final static String PATH_IDENTIFIER_KIPP_AUSTIN = "KIPP-Austin";
  private final static String PATH_IDENTIFIER_LEARNING_CENTER = "Learning-Center";
  private final static String PATH_IDENTIFIER_PRESCHOOL = "PreSchool";
  private final static String PATH_IDENTIFIER_BRIDGES_TRANSITION = "Bridges-Transition";
  private final static String PATH_IDENTIFIER_SNOHOMISH_CENTER = "Snohomish-Center";
  private final static String PATH_IDENTIFIER_JUSTICE_CENTER = "Justice-Center";
  private final static String PATH_IDENTIFIER_CAMPUS = "Campus";

  @Override
  public int getScore(String path, int index) {
    // Every hit returns the same 200, so the order of these checks does not change the result.
    // Example: "Lincoln-High-1234" scores through "High".
    if (path.contains(PATH_IDENTIFIER_SCHOOL)
        || path.contains(PATH_IDENTIFIER_HIGH_SCHOOL)
        || path.contains(PATH_IDENTIFIER_ELEMENTARY_SCHOOL)
        || path.contains(PATH_IDENTIFIER_PREP_SCHOOL)
        || path.contains(PATH_IDENTIFIER_PREP_SCHOOL_LONG_FORM)
        || path.contains(PATH_IDENTIFIER_ACADEMY)
        || path.contains(PATH_IDENTIFIER_SCHOOLS_PLURAL)
        || path.contains(PATH_IDENTIFIER_MIDDLE_SCHOOL)
        || path.contains(PATH_IDENTIFIER_STUDIES)
        || path.contains(PATH_IDENTIFIER_COLLEGE)
        || path.contains(PATH_IDENTIFIER_EDUCATION)
        || path.contains(PATH_IDENTIFIER_MAGNET)
        || path.contains(PATH_IDENTIFIER_SCIENCES)
        || path.contains(PATH_IDENTIFIER_CHARTER)
        || path.contains(PATH_IDENTIFIER_KIPP_AUSTIN)
        || path.contains(PATH_IDENTIFIER_LEARNING_CENTER)
        || path.contains(PATH_IDENTIFIER_CAMPUS)
        || path.contains(PATH_IDENTIFIER_BRIDGES_TRANSITION)
        || path.contains(PATH_IDENTIFIER_SNOHOMISH_CENTER)
        || path.contains(PATH_IDENTIFIER_JUSTICE_CENTER)
        || path.contains(PATH_IDENTIFIER_STUDENTS)
        || path.contains(PATH_IDENTIFIER_KINDER_CARE)
        || path.contains(PATH_IDENTIFIER_HORIZONS)
        || path.contains(PATH_IDENTIFIER_PRESCHOOL)) {
      return 200;
    }
    return 0;
  }

  @Override
  public void apply(String path, SearchFilterBuilder searchFilterBuilder) {
    // A segment without a hyphen cannot carry a trailing id, so it returns before splitting.
    if(path == null || !path.contains("-")) {
      return;
    }
    // Example: "Lincoln-High-School-0612345" splits into four pieces, and the last one, "0612345",
    // is passed to setSchoolId as a string.
    String[] results = path.split("-");
    try {
      if (results.length > 0 && SrpPathProcessors.isNumeric(results[results.length -1]) &&
            results[results.length -1] != null) {
          searchFilterBuilder.setPropertyStatus(PropertyStatus.for_sale);
          searchFilterBuilder.setSchoolId(results[results.length - 1]);
          // Clearing city and state means values set earlier from location segments do not stay on
          // the builder alongside the school id.
          searchFilterBuilder.setCity(null);
          searchFilterBuilder.setState(null);
      }
    } catch(Exception exception) {
      // a malformed school path is ignored
    }
  }
}
