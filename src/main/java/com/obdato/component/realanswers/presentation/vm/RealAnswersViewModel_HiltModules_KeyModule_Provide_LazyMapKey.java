/*
 * Holds the same RealAnswersViewModel class name string as the binds-module key class, in its own
 * public static field.
 */
package com.obdato.component.realanswers.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class RealAnswersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.obdato.component.realanswers.presentation.vm.RealAnswersViewModel";
}
