/*
 * Holds the same qualified FeedbackViewModel name as a string, kept as a map key that a code
 * shrinker may rewrite to match renames.
 */
package com.belvelix.feedback.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.belvelix.feedback.presentation.viewmodel.FeedbackViewModel";
}
