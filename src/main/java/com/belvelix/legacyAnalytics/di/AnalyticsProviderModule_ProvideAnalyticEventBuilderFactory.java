/*
 * Dagger factory that obtains an AnalyticEventBuilder by calling provideAnalyticEventBuilder on
 * the AnalyticsProviderModule instance it stores. It has no other dependencies, and each get()
 * goes through the static provide method.
 */
package com.belvelix.legacyAnalytics.di;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsProviderModule_ProvideAnalyticEventBuilderFactory implements Factory<AnalyticEventBuilder> {
  private final AnalyticsProviderModule module;

  private AnalyticsProviderModule_ProvideAnalyticEventBuilderFactory(
      AnalyticsProviderModule module) {
    this.module = module;
  }

  @Override
  public AnalyticEventBuilder get() {
    return provideAnalyticEventBuilder(module);
  }

  public static AnalyticsProviderModule_ProvideAnalyticEventBuilderFactory create(
      AnalyticsProviderModule module) {
    return new AnalyticsProviderModule_ProvideAnalyticEventBuilderFactory(module);
  }

  public static AnalyticEventBuilder provideAnalyticEventBuilder(AnalyticsProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticEventBuilder());
  }
}
