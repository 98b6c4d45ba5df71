/*
 * A Dagger factory that supplies ConsentInputDomainToDataMapperImpl objects. Each get call builds
 * a new mapper through newInstance, using its no-argument constructor. The mapper needs no
 * dependencies, so create always returns one shared factory rather than a new one.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentInputDomainToDataMapperImpl_Factory implements Factory<ConsentInputDomainToDataMapperImpl> {
  @Override
  public ConsentInputDomainToDataMapperImpl get() {
    return newInstance();
  }

  public static ConsentInputDomainToDataMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsentInputDomainToDataMapperImpl newInstance() {
    return new ConsentInputDomainToDataMapperImpl();
  }

  /**
   * The JVM initializes this nested class only when INSTANCE is first read, so the shared factory
   * is created lazily and at most once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ConsentInputDomainToDataMapperImpl_Factory INSTANCE = new ConsentInputDomainToDataMapperImpl_Factory();
  }
}
