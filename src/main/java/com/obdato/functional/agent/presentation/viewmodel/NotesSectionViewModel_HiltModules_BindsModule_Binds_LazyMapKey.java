/*
 * Exposes the fully qualified class name of NotesSectionViewModel as a public static String that
 * is not final.
 */
package com.obdato.functional.agent.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class NotesSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.obdato.functional.agent.presentation.viewmodel.NotesSectionViewModel";
}
