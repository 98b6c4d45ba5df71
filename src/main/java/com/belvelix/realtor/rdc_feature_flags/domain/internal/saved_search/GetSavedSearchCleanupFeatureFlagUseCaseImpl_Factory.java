/*
 * Supplies GetSavedSearchCleanupFeatureFlagUseCaseImpl objects, which need no dependencies. The
 * factory therefore holds no state, and one shared factory instance serves every caller.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.saved_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSavedSearchCleanupFeatureFlagUseCaseImpl_Factory implements Factory<GetSavedSearchCleanupFeatureFlagUseCaseImpl> {
  @Override
  public GetSavedSearchCleanupFeatureFlagUseCaseImpl get() {
    return newInstance();
  }

  public static GetSavedSearchCleanupFeatureFlagUseCaseImpl_Factory create() {
    // InstanceHolder is a nested class that is loaded lazily, so the single factory is created the
    // first time create runs. JVM class initialization makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static GetSavedSearchCleanupFeatureFlagUseCaseImpl newInstance() {
    return new GetSavedSearchCleanupFeatureFlagUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final GetSavedSearchCleanupFeatureFlagUseCaseImpl_Factory INSTANCE = new GetSavedSearchCleanupFeatureFlagUseCaseImpl_Factory();
  }
}
