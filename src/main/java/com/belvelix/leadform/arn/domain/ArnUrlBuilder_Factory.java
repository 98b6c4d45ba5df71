/*
 * Dagger Factory for ArnUrlBuilder: create hands out one shared factory, while get and newInstance
 * build a new ArnUrlBuilder on every call.
 */
package com.belvelix.leadform.arn.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArnUrlBuilder_Factory implements Factory<ArnUrlBuilder> {
  @Override
  public ArnUrlBuilder get() {
    return newInstance();
  }

  public static ArnUrlBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArnUrlBuilder newInstance() {
    return new ArnUrlBuilder();
  }

  /**
   * The holder creates the shared factory only when create first reads INSTANCE, and class
   * initialization runs that exactly once.
   */
  private static final class InstanceHolder {
    static final ArnUrlBuilder_Factory INSTANCE = new ArnUrlBuilder_Factory();
  }
}
