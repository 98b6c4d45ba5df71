/*
 * Builds LeadFormDeeplinks with its no-argument constructor whenever get or newInstance is called,
 * and the factory itself caches nothing. It has no providers, so create always hands back the same
 * InstanceHolder instance. The Singleton scope metadata asks the component to keep one
 * LeadFormDeeplinks.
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
public final class LeadFormDeeplinks_Factory implements Factory<LeadFormDeeplinks> {
  @Override
  public LeadFormDeeplinks get() {
    return newInstance();
  }

  public static LeadFormDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadFormDeeplinks newInstance() {
    return new LeadFormDeeplinks();
  }

  private static final class InstanceHolder {
    static final LeadFormDeeplinks_Factory INSTANCE = new LeadFormDeeplinks_Factory();
  }
}
