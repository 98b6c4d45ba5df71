/*
 * Static entry point that asks a DirectSendProviderModule for its coroutine dispatcher and fails
 * on null. The metadata gives it the IoDispatcher qualifier and no scope.
 */
package com.belvelix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.di.dispatcherannotations.IoDispatcher")
@DaggerGenerated
public abstract class DirectSendProviderModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public static CoroutineDispatcher providesIoDispatcher(DirectSendProviderModule instance) {
    // The module method called is provideDispatcher. A null result throws instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }
}
