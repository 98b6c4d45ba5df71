/*
 * Dagger factory that builds LeadEmailValidatorImpl with its no-argument constructor; create()
 * returns one shared factory, and each get() call returns a new validator.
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
public final class LeadEmailValidatorImpl_Factory implements Factory<LeadEmailValidatorImpl> {
  @Override
  public LeadEmailValidatorImpl get() {
    return newInstance();
  }

  public static LeadEmailValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadEmailValidatorImpl newInstance() {
    return new LeadEmailValidatorImpl();
  }

  // INSTANCE is built on first use of create(), through lazy initialization of the holder class.
  private static final class InstanceHolder {
    static final LeadEmailValidatorImpl_Factory INSTANCE = new LeadEmailValidatorImpl_Factory();
  }
}
