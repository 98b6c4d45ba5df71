/*
 * Supplies CrashTestHelper objects: create hands back one shared factory, and get and newInstance
 * both build a helper with its no-argument constructor.
 */
package com.belvelix.hiddensettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; this factory does not cache, so each get call returns
 * a new helper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrashTestHelper_Factory implements Factory<CrashTestHelper> {
  @Override
  public CrashTestHelper get() {
    return newInstance();
  }

  public static CrashTestHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashTestHelper newInstance() {
    return new CrashTestHelper();
  }

  /**
   * The holder class is initialized on the first create call, so the shared factory is built
   * lazily and once, by Java class initialization rules.
   */
  private static final class InstanceHolder {
    static final CrashTestHelper_Factory INSTANCE = new CrashTestHelper_Factory();
  }
}
