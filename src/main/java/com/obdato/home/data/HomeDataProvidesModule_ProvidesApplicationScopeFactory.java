/*
 * Provides the CoroutineScope qualified as CoroutineIOScope by calling
 * HomeDataProvidesModule.provideCoroutineScope with no inputs. It is recorded as Singleton, so one
 * scope is shared within its component. A null scope throws when it is provided.
 */
package com.obdato.home.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.obdato.home.data.CoroutineIOScope")
@DaggerGenerated
public abstract class HomeDataProvidesModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  public static CoroutineScope providesApplicationScope() {
    return Preconditions.checkNotNullFromProvides(HomeDataProvidesModule.INSTANCE.provideCoroutineScope());
  }
}
