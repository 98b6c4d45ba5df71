/*
 * Supplies the CoroutineDispatcher qualified as the main dispatcher by delegating to the
 * DispatcherModule object.
 */
package com.belvelix.realtor_core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.MainDispatcher")
@DaggerGenerated
public abstract class DispatcherModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * The qualifier metadata separates this binding from the default and IO dispatchers, which share
   * the same CoroutineDispatcher type.
   */
  public static CoroutineDispatcher provideMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainDispatcher());
  }
}
