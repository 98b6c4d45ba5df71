/*
 * Dagger factory that builds LeadFormDataMapper with its no-argument constructor; each get() call
 * returns a new mapper, and create() returns one shared factory.
 */
package com.belvelix.leadform.util;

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
public final class LeadFormDataMapper_Factory implements Factory<LeadFormDataMapper> {
  @Override
  public LeadFormDataMapper get() {
    return newInstance();
  }

  public static LeadFormDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadFormDataMapper newInstance() {
    return new LeadFormDataMapper();
  }

  // INSTANCE is created lazily, when create() first touches the holder class.
  private static final class InstanceHolder {
    static final LeadFormDataMapper_Factory INSTANCE = new LeadFormDataMapper_Factory();
  }
}
