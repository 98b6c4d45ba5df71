package com.belvelix.feedback.presentation.viewmodel;

public abstract class FeedbackViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; the result never depends on runtime state.
   */
  public static boolean isEnabled() {
    return true;
  }
}
