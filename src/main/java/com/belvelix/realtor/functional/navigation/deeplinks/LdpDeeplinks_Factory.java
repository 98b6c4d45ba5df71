/*
 * Supplies LdpDeeplinks as a Singleton-scoped binding with no dependencies. newInstance calls the
 * empty constructor, get delegates to it, and create returns the shared factory kept in
 * InstanceHolder.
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
public final class LdpDeeplinks_Factory implements Factory<LdpDeeplinks> {
  @Override
  public LdpDeeplinks get() {
    return newInstance();
  }

  public static LdpDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LdpDeeplinks newInstance() {
    return new LdpDeeplinks();
  }

  // The holder class is initialized on the first create call, giving one thread-safe factory
  // instance.
  private static final class InstanceHolder {
    static final LdpDeeplinks_Factory INSTANCE = new LdpDeeplinks_Factory();
  }
}
