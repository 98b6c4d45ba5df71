/*
 * Supplies ValidateRentSpecialsFormUseCaseImpl, which takes no dependencies, so every get()
 * constructs a fresh instance. create() hands out one shared stateless factory from a holder
 * class.
 */
package com.belvelix.leadform.rentspecials.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ValidateRentSpecialsFormUseCaseImpl_Factory implements Factory<ValidateRentSpecialsFormUseCaseImpl> {
  @Override
  public ValidateRentSpecialsFormUseCaseImpl get() {
    return newInstance();
  }

  public static ValidateRentSpecialsFormUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateRentSpecialsFormUseCaseImpl newInstance() {
    return new ValidateRentSpecialsFormUseCaseImpl();
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, which gives lazy,
   * thread-safe creation without a lock.
   */
  private static final class InstanceHolder {
    static final ValidateRentSpecialsFormUseCaseImpl_Factory INSTANCE = new ValidateRentSpecialsFormUseCaseImpl_Factory();
  }
}
