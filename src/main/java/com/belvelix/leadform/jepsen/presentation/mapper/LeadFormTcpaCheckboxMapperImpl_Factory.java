/*
 * Dagger factory for LeadFormTcpaCheckboxMapperImpl, a binding with no dependencies and empty
 * scope metadata. create returns the same factory object every time, and get and newInstance both
 * construct a new mapper on each call.
 */
package com.belvelix.leadform.jepsen.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeadFormTcpaCheckboxMapperImpl_Factory implements Factory<LeadFormTcpaCheckboxMapperImpl> {
  @Override
  public LeadFormTcpaCheckboxMapperImpl get() {
    return newInstance();
  }

  public static LeadFormTcpaCheckboxMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadFormTcpaCheckboxMapperImpl newInstance() {
    return new LeadFormTcpaCheckboxMapperImpl();
  }

  /**
   * INSTANCE is created lazily on first access, relying on the JVM's one-time class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final LeadFormTcpaCheckboxMapperImpl_Factory INSTANCE = new LeadFormTcpaCheckboxMapperImpl_Factory();
  }
}
