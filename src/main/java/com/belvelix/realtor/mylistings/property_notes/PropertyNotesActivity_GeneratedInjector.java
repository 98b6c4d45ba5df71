/*
 * Declares the method Hilt's component implements to field-inject a PropertyNotesActivity.
 */
package com.belvelix.realtor.mylistings.property_notes;

public interface PropertyNotesActivity_GeneratedInjector {
  void injectPropertyNotesActivity(PropertyNotesActivity propertyNotesActivity);
}
