/*
 * Supplies the CoroutineDispatcher qualified as the default dispatcher by reading it from the
 * DispatcherModule object and rejecting a null result.
 */
package com.belvelix.realtor_core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope metadata leaves this binding unscoped, so each request calls the module again
 * instead of reusing a cached result.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.DefaultDispatcher")
@DaggerGenerated
public abstract class DispatcherModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDefaultDispatcher());
  }
}
