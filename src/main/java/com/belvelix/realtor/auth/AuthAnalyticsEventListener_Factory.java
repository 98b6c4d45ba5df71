/*
 * Builds AuthAnalyticsEventListener objects from an AnalyticEventBuilder supplied through a
 * Provider. create wraps the provider once, each get() asks it for a builder, and newInstance
 * passes that builder to the constructor.
 */
package com.belvelix.realtor.auth;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get() still returns a new listener on every call, so
 * keeping a single instance is up to whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthAnalyticsEventListener_Factory implements Factory<AuthAnalyticsEventListener> {
  private final Provider<AnalyticEventBuilder> analyticEventBuilderProvider;
  private AuthAnalyticsEventListener_Factory(
      Provider<AnalyticEventBuilder> analyticEventBuilderProvider) {
    this.analyticEventBuilderProvider = analyticEventBuilderProvider;
  }

  @Override
  public AuthAnalyticsEventListener get() {
    return newInstance(analyticEventBuilderProvider.get());
  }

  public static AuthAnalyticsEventListener_Factory create(
      Provider<AnalyticEventBuilder> analyticEventBuilderProvider) {
    return new AuthAnalyticsEventListener_Factory(analyticEventBuilderProvider);
  }

  public static AuthAnalyticsEventListener newInstance(
      AnalyticEventBuilder analyticEventBuilder) {
    return new AuthAnalyticsEventListener(analyticEventBuilder);
  }
}
