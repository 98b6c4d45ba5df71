/*
 * Exposes the fully qualified class name of ShareViewModel as a public static String, so the class
 * is named by text.
 */
package com.obdato.functional.ftue;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class ShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.obdato.functional.ftue.ShareViewModel";
}
