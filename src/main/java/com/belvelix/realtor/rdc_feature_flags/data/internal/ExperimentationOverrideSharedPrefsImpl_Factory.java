/*
 * Builds ExperimentationOverrideSharedPrefsImpl objects from a Context provider, and the
 * annotations mark that context as the application-qualified one. get() asks the provider for a
 * Context and passes it to newInstance, so each call to get() constructs a new instance.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ExperimentationOverrideSharedPrefsImpl_Factory implements Factory<ExperimentationOverrideSharedPrefsImpl> {
  private final Provider<Context> contextProvider;

  private ExperimentationOverrideSharedPrefsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentationOverrideSharedPrefsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ExperimentationOverrideSharedPrefsImpl_Factory create(
      Provider<Context> contextProvider) {
    return new ExperimentationOverrideSharedPrefsImpl_Factory(contextProvider);
  }

  // Can be called without a factory when a Context is already at hand; it does no caching of its
  // own.
  public static ExperimentationOverrideSharedPrefsImpl newInstance(Context context) {
    return new ExperimentationOverrideSharedPrefsImpl(context);
  }
}
