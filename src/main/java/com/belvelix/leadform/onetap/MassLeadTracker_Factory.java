/*
 * Supplies MassLeadTracker instances: create returns one shared factory held in a lazily loaded
 * holder class, and every get builds a new tracker through its no-argument constructor.
 */
package com.belvelix.leadform.onetap;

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
public final class MassLeadTracker_Factory implements Factory<MassLeadTracker> {
  @Override
  public MassLeadTracker get() {
    return newInstance();
  }

  public static MassLeadTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MassLeadTracker newInstance() {
    return new MassLeadTracker();
  }

  private static final class InstanceHolder {
    static final MassLeadTracker_Factory INSTANCE = new MassLeadTracker_Factory();
  }
}
