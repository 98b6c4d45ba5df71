/*
 * Supplies FlyAroundIntents objects to Dagger. The factory keeps a provider of the Application,
 * and on each get() it pulls the Application from that provider and passes it to the
 * FlyAroundIntents constructor through newInstance.
 */
package com.belvelix.realtor.navigation.flyaround;

import android.app.Application;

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
public final class FlyAroundIntents_Factory implements Factory<FlyAroundIntents> {
  private final Provider<Application> applicationProvider;

  private FlyAroundIntents_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlyAroundIntents get() {
    // Builds a fresh instance on every call. No caching happens here, even though the scope
    // metadata names Singleton.
    return newInstance(applicationProvider.get());
  }

  public static FlyAroundIntents_Factory create(Provider<Application> applicationProvider) {
    return new FlyAroundIntents_Factory(applicationProvider);
  }

  public static FlyAroundIntents newInstance(Application application) {
    return new FlyAroundIntents(application);
  }
}
