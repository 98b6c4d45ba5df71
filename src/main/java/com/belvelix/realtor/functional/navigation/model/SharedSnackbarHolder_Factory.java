/*
 * Provides SharedSnackbarHolder objects to Dagger. create hands out one shared stateless factory,
 * and each get call builds a new holder with no arguments.
 */
package com.belvelix.realtor.functional.navigation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedSnackbarHolder_Factory implements Factory<SharedSnackbarHolder> {
  @Override
  public SharedSnackbarHolder get() {
    return newInstance();
  }

  public static SharedSnackbarHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedSnackbarHolder newInstance() {
    return new SharedSnackbarHolder();
  }

  /**
   * Loaded on the first create call, so the factory object exists only once anything asks for it.
   */
  private static final class InstanceHolder {
    static final SharedSnackbarHolder_Factory INSTANCE = new SharedSnackbarHolder_Factory();
  }
}
