/*
 * Keeps FeedbackViewModel's fully qualified class name as a string key, and @IdentifierNameString
 * lets a shrinker rewrite it when the class is renamed.
 */
package com.belvelix.feedback.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.belvelix.feedback.presentation.viewmodel.FeedbackViewModel";
}
