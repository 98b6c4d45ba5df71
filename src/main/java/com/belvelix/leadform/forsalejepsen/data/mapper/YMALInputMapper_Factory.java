/*
 * Dagger factory for YMALInputMapper, which takes no dependencies. get() and newInstance both call
 * the no-argument constructor.
 */
package com.belvelix.leadform.forsalejepsen.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YMALInputMapper_Factory implements Factory<YMALInputMapper> {
  @Override
  public YMALInputMapper get() {
    return newInstance();
  }

  public static YMALInputMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YMALInputMapper newInstance() {
    return new YMALInputMapper();
  }

  /**
   * Holder idiom: JVM class initialization creates the single shared factory when create() first
   * touches this class, and that step runs only once even across threads.
   */
  private static final class InstanceHolder {
    private static final YMALInputMapper_Factory INSTANCE = new YMALInputMapper_Factory();
  }
}
