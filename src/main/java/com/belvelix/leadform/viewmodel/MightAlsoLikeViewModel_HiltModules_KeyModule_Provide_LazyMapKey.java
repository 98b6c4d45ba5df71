package com.belvelix.leadform.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A utility class to get the key for Lazy&lt;Map&lt;Key, Value&gt;&gt; in Hilt Modules.
 */
@DaggerGenerated
@IdentifierNameString
public final class MightAlsoLikeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.leadform.viewmodel.MightAlsoLikeViewModel";

  @KeepFieldType
  static MightAlsoLikeViewModel keepFieldType;
}
