/*
 * Exposes KeyModule.provide as a Factory<Boolean> for the key-set binding named in the qualifier
 * metadata. create returns one shared instance. get and the static provide both delegate to
 * KeyModule.provide, so every call yields true.
 */
package com.belvelix.leadform.rentalapplication.presentation.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RentalApplicationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RentalApplicationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RentalApplicationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared factory is created on first use of create, and class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final RentalApplicationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalApplicationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
