package com.obdato.feature.properties_collection.presentation.vm;

public abstract class PropertiesCollectionLeadFormViewModel_HiltModules$KeyModule {
  /**
   * Always returns true, so this view model's key module is never switched off.
   */
  public static boolean isEnabled() {
    return true;
  }
}
