/*
 * A Dagger factory for SendLeadTrackingEventEventUseCaseImpl, which has no constructor
 * dependencies. create hands out a single factory kept in a holder class, while get and
 * newInstance each construct a new use case.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendLeadTrackingEventEventUseCaseImpl_Factory implements Factory<SendLeadTrackingEventEventUseCaseImpl> {
  @Override
  public SendLeadTrackingEventEventUseCaseImpl get() {
    return newInstance();
  }

  public static SendLeadTrackingEventEventUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendLeadTrackingEventEventUseCaseImpl newInstance() {
    return new SendLeadTrackingEventEventUseCaseImpl();
  }

  /**
   * The instance is built the first time create reads INSTANCE, and the JVM's class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final SendLeadTrackingEventEventUseCaseImpl_Factory INSTANCE = new SendLeadTrackingEventEventUseCaseImpl_Factory();
  }
}
