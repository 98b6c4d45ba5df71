package com.dorroro.requesttour.presentation.vm;

/**
 * Constant true; the result never varies, so nothing can branch on it.
 */
public abstract class NewHomesRequestTourViewModel_HiltModules$KeyModule {
  // Marks the view model as available in Hilt's view model map.
  public static boolean provide() {
    return true;
  }
}
