/*
 * A Dagger factory producing YMALInputDomainToDataMapperImpl. The mapper has no constructor
 * dependencies, so create returns a lazily built singleton factory held in InstanceHolder. Every
 * get call still returns a new mapper through newInstance.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YMALInputDomainToDataMapperImpl_Factory implements Factory<YMALInputDomainToDataMapperImpl> {
  @Override
  public YMALInputDomainToDataMapperImpl get() {
    return newInstance();
  }

  public static YMALInputDomainToDataMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YMALInputDomainToDataMapperImpl newInstance() {
    return new YMALInputDomainToDataMapperImpl();
  }

  private static final class InstanceHolder {
    private static final YMALInputDomainToDataMapperImpl_Factory INSTANCE = new YMALInputDomainToDataMapperImpl_Factory();
  }
}
