/*
 * Wraps ExperimentationHiltModule.providesWhiteListProvider as an unqualified Dagger Factory for
 * WhiteListProvider, the type the experimentation manager factory requests. get() needs only the
 * module and forwards to the static helper, which checks that the returned object is non-null.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import com.belvelix.realtor.rdc_feature_flags.data.whitelist.WhiteListProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationHiltModule_ProvidesWhiteListProviderFactory implements Factory<WhiteListProvider> {
  private final ExperimentationHiltModule module;

  private ExperimentationHiltModule_ProvidesWhiteListProviderFactory(
      ExperimentationHiltModule module) {
    this.module = module;
  }

  @Override
  public WhiteListProvider get() {
    return providesWhiteListProvider(module);
  }

  public static ExperimentationHiltModule_ProvidesWhiteListProviderFactory create(
      ExperimentationHiltModule module) {
    return new ExperimentationHiltModule_ProvidesWhiteListProviderFactory(module);
  }

  public static WhiteListProvider providesWhiteListProvider(ExperimentationHiltModule instance) {
    // Each call asks the module again, and a null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWhiteListProvider());
  }
}
