/*
 * Creates SharedRmnMyListingsDestinationHolder objects with no dependencies. A single stateless
 * factory object is shared through create, while get builds a new holder on every call.
 */
package com.belvelix.realtor.functional.navigation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedRmnMyListingsDestinationHolder_Factory implements Factory<SharedRmnMyListingsDestinationHolder> {
  @Override
  public SharedRmnMyListingsDestinationHolder get() {
    return newInstance();
  }

  /**
   * Every caller receives the same factory object held in InstanceHolder.
   */
  public static SharedRmnMyListingsDestinationHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedRmnMyListingsDestinationHolder newInstance() {
    return new SharedRmnMyListingsDestinationHolder();
  }

  /**
   * INSTANCE is created lazily, the first time create touches this class, and only once.
   */
  private static final class InstanceHolder {
    static final SharedRmnMyListingsDestinationHolder_Factory INSTANCE = new SharedRmnMyListingsDestinationHolder_Factory();
  }
}
