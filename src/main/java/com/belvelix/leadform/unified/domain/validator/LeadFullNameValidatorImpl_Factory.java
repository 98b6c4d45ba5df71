/*
 * Dagger factory for LeadFullNameValidatorImpl: get() and newInstance() return a new validator on
 * every call, and create() always returns the same factory object.
 */
package com.belvelix.leadform.unified.domain.validator;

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
public final class LeadFullNameValidatorImpl_Factory implements Factory<LeadFullNameValidatorImpl> {
  @Override
  public LeadFullNameValidatorImpl get() {
    return newInstance();
  }

  public static LeadFullNameValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadFullNameValidatorImpl newInstance() {
    return new LeadFullNameValidatorImpl();
  }

  // The holder class delays building the single factory until create() first reads INSTANCE.
  private static final class InstanceHolder {
    static final LeadFullNameValidatorImpl_Factory INSTANCE = new LeadFullNameValidatorImpl_Factory();
  }
}
