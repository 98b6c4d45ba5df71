/*
 * Dagger factory for MightAlsoLikeTrackingMapper, which takes no dependencies. create hands out
 * one shared factory object, while each get call still builds a fresh mapper through newInstance.
 */
package com.belvelix.leadform.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MightAlsoLikeTrackingMapper_Factory implements Factory<MightAlsoLikeTrackingMapper> {
  @Override
  public MightAlsoLikeTrackingMapper get() {
    return newInstance();
  }

  public static MightAlsoLikeTrackingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MightAlsoLikeTrackingMapper newInstance() {
    return new MightAlsoLikeTrackingMapper();
  }

  /**
   * The holder class defers creating the shared factory until create first reads INSTANCE, and JVM
   * class initialization runs that setup only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MightAlsoLikeTrackingMapper_Factory INSTANCE = new MightAlsoLikeTrackingMapper_Factory();
  }
}
