/*
 * Builds AppRouter objects for the Dagger graph. create stores two providers, and each get call
 * reads the current route matcher set and tracker manager from them and hands both to newInstance,
 * which calls the AppRouter constructor.
 */
package com.belvelix.realtor.functional.navigation.internal;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.functional.navigation.RouteMatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 * The singleton scope is recorded only as metadata, and get does no caching of its own, so every
 * get call constructs a new AppRouter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppRouter_Factory implements Factory<AppRouter> {
  private final Provider<Set<RouteMatcher>> routeMatchersProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private AppRouter_Factory(Provider<Set<RouteMatcher>> routeMatchersProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    this.routeMatchersProvider = routeMatchersProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
  }

  @Override
  public AppRouter get() {
    return newInstance(routeMatchersProvider.get(), rdcTrackerManagerProvider.get());
  }

  public static AppRouter_Factory create(Provider<Set<RouteMatcher>> routeMatchersProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    return new AppRouter_Factory(routeMatchersProvider, rdcTrackerManagerProvider);
  }

  /**
   * Takes ready values rather than providers, so an AppRouter can be built without any providers.
   */
  public static AppRouter newInstance(Set<RouteMatcher> routeMatchers,
      RDCTrackerManager rdcTrackerManager) {
    return new AppRouter(routeMatchers, rdcTrackerManager);
  }
}
