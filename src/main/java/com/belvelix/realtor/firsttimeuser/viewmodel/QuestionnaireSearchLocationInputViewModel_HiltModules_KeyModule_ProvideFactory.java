/*
 * Wraps KeyModule.provide() in a Factory<Boolean> that gives the key-set entry for
 * QuestionnaireSearchLocationInputViewModel. create() always returns the same stateless instance
 * instead of allocating a new one.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuestionnaireSearchLocationInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionnaireSearchLocationInputViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionnaireSearchLocationInputViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Uses lazy class initialization so the single instance is built on the first call to create()
   * and reused after that.
   */
  private static final class InstanceHolder {
    private static final QuestionnaireSearchLocationInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionnaireSearchLocationInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
