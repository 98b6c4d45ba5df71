package com.belvelix.realtor.school;

/**
 * Criteria for searching for schools.
 */
public class SchoolSearchCriteria extends AbstractSchoolSearchCriteria {
  /**
   * Adds no fields. It only labels the subclass ahead of the base description.
   */
  @Override
  public String toString() {
    return "SchoolSearchCriteria [] -> " + super.toString();
  }
}
