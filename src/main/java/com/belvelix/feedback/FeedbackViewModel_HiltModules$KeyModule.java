/*
 * Exposes one static provide method that takes no input and always returns true.
 */
package com.belvelix.feedback;

public abstract class FeedbackViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
