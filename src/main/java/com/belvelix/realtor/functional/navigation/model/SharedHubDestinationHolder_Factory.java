/*
 * Supplies SharedHubDestinationHolder objects to Dagger. The holder needs no dependencies, so the
 * factory keeps no state and every get call creates a fresh holder through newInstance.
 */
package com.belvelix.realtor.functional.navigation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedHubDestinationHolder_Factory implements Factory<SharedHubDestinationHolder> {
  @Override
  public SharedHubDestinationHolder get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory object, because a stateless factory gains nothing from separate
   * copies.
   */
  public static SharedHubDestinationHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedHubDestinationHolder newInstance() {
    return new SharedHubDestinationHolder();
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, once, on first access from create.
   */
  private static final class InstanceHolder {
    static final SharedHubDestinationHolder_Factory INSTANCE = new SharedHubDestinationHolder_Factory();
  }
}
