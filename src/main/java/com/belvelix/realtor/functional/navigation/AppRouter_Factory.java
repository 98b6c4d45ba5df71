/*
 * Supplies AppRouter objects to Dagger. Each get call reads the RouteMatcher set from the stored
 * provider and hands it to newInstance, which runs the AppRouter constructor.
 */
package com.belvelix.realtor.functional.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link AppRouter} instances with injected {@link RouteMatcher}
 * instances.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class AppRouter_Factory implements Factory<AppRouter> {
  // The provider is asked again on every get call, so each AppRouter receives the set returned at
  // that moment.
  private final Provider<Set<RouteMatcher>> routeMatchersProvider;

  public AppRouter_Factory(Provider<Set<RouteMatcher>> routeMatchersProvider) {
    this.routeMatchersProvider = routeMatchersProvider;
  }

  @Override
  public AppRouter get() {
    return newInstance(routeMatchersProvider.get());
  }

  public static AppRouter_Factory create(Provider<Set<RouteMatcher>> routeMatchersProvider) {
    return new AppRouter_Factory(routeMatchersProvider);
  }

  // Takes an already resolved set, so an AppRouter can be built without any provider.
  public static AppRouter newInstance(Set<RouteMatcher> routeMatchers) {
    return new AppRouter(routeMatchers);
  }
}
