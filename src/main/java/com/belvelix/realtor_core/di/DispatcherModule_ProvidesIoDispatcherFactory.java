/*
 * Supplies the CoroutineDispatcher qualified as the IO dispatcher from the DispatcherModule
 * object, unscoped and null-checked like the other dispatcher providers.
 */
package com.belvelix.realtor_core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public abstract class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public static CoroutineDispatcher provideIoDispatcher() {
    // A null from the module throws here, so an injected IO dispatcher is never null.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
  }
}
