/*
 * Dagger factory that builds SellersVeteransUnitedTrackingUtils through its no-argument
 * constructor; create() returns one shared factory, while get() and newInstance() each return a
 * new object on every call.
 */
package com.belvelix.leadform.sellers.veteransunited.utils;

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
public final class SellersVeteransUnitedTrackingUtils_Factory implements Factory<SellersVeteransUnitedTrackingUtils> {
  @Override
  public SellersVeteransUnitedTrackingUtils get() {
    return newInstance();
  }

  public static SellersVeteransUnitedTrackingUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellersVeteransUnitedTrackingUtils newInstance() {
    return new SellersVeteransUnitedTrackingUtils();
  }

  // The holder class builds the shared factory only when create() first reads INSTANCE, because
  // Java initializes the nested class lazily.
  private static final class InstanceHolder {
    static final SellersVeteransUnitedTrackingUtils_Factory INSTANCE = new SellersVeteransUnitedTrackingUtils_Factory();
  }
}
