/*
 * Produces OverrideDeeplinkParserImpl objects for Dagger. Each parser is built around a Gson taken
 * from the provider at the moment get is called.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverrideDeeplinkParserImpl_Factory implements Factory<OverrideDeeplinkParserImpl> {
  private final Provider<Gson> gsonProvider;

  private OverrideDeeplinkParserImpl_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OverrideDeeplinkParserImpl get() {
    return newInstance(gsonProvider.get());
  }

  public static OverrideDeeplinkParserImpl_Factory create(Provider<Gson> gsonProvider) {
    return new OverrideDeeplinkParserImpl_Factory(gsonProvider);
  }

  // Builds a parser from any Gson passed in directly, without the provider.
  public static OverrideDeeplinkParserImpl newInstance(Gson gson) {
    return new OverrideDeeplinkParserImpl(gson);
  }
}
