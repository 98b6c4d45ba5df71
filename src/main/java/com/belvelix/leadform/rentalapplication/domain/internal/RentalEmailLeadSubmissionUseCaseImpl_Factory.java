/*
 * Supplies RentalEmailLeadSubmissionUseCaseImpl instances, which take no dependencies. create
 * returns one shared factory, but get still builds a new use case on every call.
 */
package com.belvelix.leadform.rentalapplication.domain.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RentalEmailLeadSubmissionUseCaseImpl_Factory implements Factory<RentalEmailLeadSubmissionUseCaseImpl> {
  @Override
  public RentalEmailLeadSubmissionUseCaseImpl get() {
    return newInstance();
  }

  public static RentalEmailLeadSubmissionUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RentalEmailLeadSubmissionUseCaseImpl newInstance() {
    return new RentalEmailLeadSubmissionUseCaseImpl();
  }

  /**
   * The holder class creates the shared factory only when create first reads INSTANCE. JVM class
   * initialization runs once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final RentalEmailLeadSubmissionUseCaseImpl_Factory INSTANCE = new RentalEmailLeadSubmissionUseCaseImpl_Factory();
  }
}
