/*
 * Factory for HubDeeplinks with no inputs. get forwards to newInstance, which calls the
 * no-argument constructor and so returns a fresh object each time. create gives back the one
 * stateless factory held in InstanceHolder, and the Singleton scope metadata marks HubDeeplinks as
 * a single-instance binding.
 */
package com.belvelix.realtor.functional.navigation.deeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class HubDeeplinks_Factory implements Factory<HubDeeplinks> {
  @Override
  public HubDeeplinks get() {
    return newInstance();
  }

  public static HubDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HubDeeplinks newInstance() {
    return new HubDeeplinks();
  }

  private static final class InstanceHolder {
    static final HubDeeplinks_Factory INSTANCE = new HubDeeplinks_Factory();
  }
}
