/*
 * Supplies FlyAroundRouteMatcher objects to Dagger by chaining off a provider of FlyAroundIntents.
 * get() asks that provider for an intents object and hands it to newInstance, which calls the
 * matcher constructor.
 */
package com.belvelix.realtor.navigation.flyaround;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlyAroundRouteMatcher_Factory implements Factory<FlyAroundRouteMatcher> {
  // Whether each matcher receives a shared or a new FlyAroundIntents depends on this provider, not
  // on this factory.
  private final Provider<FlyAroundIntents> flyAroundIntentsProvider;

  private FlyAroundRouteMatcher_Factory(
      Provider<FlyAroundIntents> flyAroundIntentsProvider) {
    this.flyAroundIntentsProvider = flyAroundIntentsProvider;
  }

  @Override
  public FlyAroundRouteMatcher get() {
    return newInstance(flyAroundIntentsProvider.get());
  }

  public static FlyAroundRouteMatcher_Factory create(
      Provider<FlyAroundIntents> flyAroundIntentsProvider) {
    return new FlyAroundRouteMatcher_Factory(flyAroundIntentsProvider);
  }

  public static FlyAroundRouteMatcher newInstance(FlyAroundIntents flyAroundIntents) {
    return new FlyAroundRouteMatcher(flyAroundIntents);
  }
}
