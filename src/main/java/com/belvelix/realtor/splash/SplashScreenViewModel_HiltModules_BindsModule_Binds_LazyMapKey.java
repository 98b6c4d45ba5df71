/*
 * Holds the class name used as the lazy map key for the BindsModule entry.
 */
package com.belvelix.realtor.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.splash.SplashScreenViewModel";

  @KeepFieldType
  @SuppressWarnings("unused")
  static SplashScreenViewModel keepFieldType;
}
