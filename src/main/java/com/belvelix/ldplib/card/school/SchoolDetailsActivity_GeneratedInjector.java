/*
 * Entry point through which a SchoolDetailsActivity gets its injected fields.
 */
package com.belvelix.ldplib.card.school;

public interface SchoolDetailsActivity_GeneratedInjector {
  void injectSchoolDetailsActivity(SchoolDetailsActivity activity);
}
