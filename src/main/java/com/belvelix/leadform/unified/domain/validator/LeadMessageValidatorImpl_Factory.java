/*
 * Dagger factory that makes LeadMessageValidatorImpl through its no-argument constructor; each
 * get() call yields a new validator, and create() shares one factory object.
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
public final class LeadMessageValidatorImpl_Factory implements Factory<LeadMessageValidatorImpl> {
  @Override
  public LeadMessageValidatorImpl get() {
    return newInstance();
  }

  public static LeadMessageValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadMessageValidatorImpl newInstance() {
    return new LeadMessageValidatorImpl();
  }

  // The shared factory is created lazily, when create() first reads INSTANCE and the holder class
  // is initialized.
  private static final class InstanceHolder {
    static final LeadMessageValidatorImpl_Factory INSTANCE = new LeadMessageValidatorImpl_Factory();
  }
}
