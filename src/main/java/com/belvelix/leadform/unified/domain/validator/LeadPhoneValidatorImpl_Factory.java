/*
 * Dagger factory for LeadPhoneValidatorImpl; create() returns one shared factory, and get() and
 * newInstance() each build a new validator.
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
public final class LeadPhoneValidatorImpl_Factory implements Factory<LeadPhoneValidatorImpl> {
  @Override
  public LeadPhoneValidatorImpl get() {
    return newInstance();
  }

  public static LeadPhoneValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadPhoneValidatorImpl newInstance() {
    return new LeadPhoneValidatorImpl();
  }

  // The holder class is initialized on the first create() call, which builds the single factory at
  // that point.
  private static final class InstanceHolder {
    static final LeadPhoneValidatorImpl_Factory INSTANCE = new LeadPhoneValidatorImpl_Factory();
  }
}
