/*
 * Creates RCSAnalyticUtilsImpl objects for Dagger through its no-argument constructor. Because the
 * factory has no fields, create returns one shared instance held in a nested class, and get
 * forwards to newInstance.
 */
package com.belvelix.leadform.realchoiceselling.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded here only as metadata; get itself builds a new object on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RCSAnalyticUtilsImpl_Factory implements Factory<RCSAnalyticUtilsImpl> {
  @Override
  public RCSAnalyticUtilsImpl get() {
    return newInstance();
  }

  public static RCSAnalyticUtilsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RCSAnalyticUtilsImpl newInstance() {
    return new RCSAnalyticUtilsImpl();
  }

  private static final class InstanceHolder {
    static final RCSAnalyticUtilsImpl_Factory INSTANCE = new RCSAnalyticUtilsImpl_Factory();
  }
}
