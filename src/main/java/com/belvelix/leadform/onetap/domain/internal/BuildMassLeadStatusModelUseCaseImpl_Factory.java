/*
 * Supplies BuildMassLeadStatusModelUseCaseImpl instances, which need no dependencies, through one
 * shared stateless factory.
 */
package com.belvelix.leadform.onetap.domain.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuildMassLeadStatusModelUseCaseImpl_Factory implements Factory<BuildMassLeadStatusModelUseCaseImpl> {
  @Override
  public BuildMassLeadStatusModelUseCaseImpl get() {
    // A new use case object is built on every call, because the Singleton scope recorded above is
    // not applied inside this class.
    return newInstance();
  }

  public static BuildMassLeadStatusModelUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildMassLeadStatusModelUseCaseImpl newInstance() {
    return new BuildMassLeadStatusModelUseCaseImpl();
  }

  // The JVM initialises this holder once, on the first create() call, so every create() returns
  // the same factory.
  private static final class InstanceHolder {
    static final BuildMassLeadStatusModelUseCaseImpl_Factory INSTANCE = new BuildMassLeadStatusModelUseCaseImpl_Factory();
  }
}
