/*
 * Supplies DevAutoLoginUseCaseNoOp objects through a factory that needs no dependencies, so one
 * shared factory serves every caller while get builds a new use case on each call.
 */
package com.belvelix.realtor.splash.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevAutoLoginUseCaseNoOp_Factory implements Factory<DevAutoLoginUseCaseNoOp> {
  @Override
  public DevAutoLoginUseCaseNoOp get() {
    return newInstance();
  }

  public static DevAutoLoginUseCaseNoOp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevAutoLoginUseCaseNoOp newInstance() {
    return new DevAutoLoginUseCaseNoOp();
  }

  // Lazy holder: INSTANCE is created when create first touches this class.
  private static final class InstanceHolder {
    static final DevAutoLoginUseCaseNoOp_Factory INSTANCE = new DevAutoLoginUseCaseNoOp_Factory();
  }
}
