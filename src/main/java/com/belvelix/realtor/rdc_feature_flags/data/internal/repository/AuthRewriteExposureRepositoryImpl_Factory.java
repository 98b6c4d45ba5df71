/*
 * Supplies AuthRewriteExposureRepositoryImpl objects to Dagger through the Factory interface. The
 * repository takes no dependencies, so one shared factory object serves every request, and get()
 * builds a new repository through newInstance() on each call.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthRewriteExposureRepositoryImpl_Factory implements Factory<AuthRewriteExposureRepositoryImpl> {
  @Override
  public AuthRewriteExposureRepositoryImpl get() {
    return newInstance();
  }

  public static AuthRewriteExposureRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthRewriteExposureRepositoryImpl newInstance() {
    return new AuthRewriteExposureRepositoryImpl();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested holder class so the JVM creates the shared factory only once, on the first
     * create() call.
     */
    static final AuthRewriteExposureRepositoryImpl_Factory INSTANCE = new AuthRewriteExposureRepositoryImpl_Factory();
  }
}
