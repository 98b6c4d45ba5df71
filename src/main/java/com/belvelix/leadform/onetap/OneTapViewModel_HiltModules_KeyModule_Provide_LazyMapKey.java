/*
 * Records OneTapViewModel's qualified class name as the lazy key of the key-set entry, with a
 * field that keeps the type referenced.
 */
package com.belvelix.leadform.onetap;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class OneTapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.leadform.onetap.OneTapViewModel";

  @KeepFieldType
  static OneTapViewModel keepFieldType;
}
