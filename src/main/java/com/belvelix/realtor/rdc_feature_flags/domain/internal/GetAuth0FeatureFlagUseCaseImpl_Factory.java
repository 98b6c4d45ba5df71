/*
 * Builds GetAuth0FeatureFlagUseCaseImpl with its no-argument constructor, so this factory needs no
 * providers.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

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
public final class GetAuth0FeatureFlagUseCaseImpl_Factory implements Factory<GetAuth0FeatureFlagUseCaseImpl> {
  @Override
  public GetAuth0FeatureFlagUseCaseImpl get() {
    // Each call makes a new object through newInstance.
    return newInstance();
  }

  public static GetAuth0FeatureFlagUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAuth0FeatureFlagUseCaseImpl newInstance() {
    return new GetAuth0FeatureFlagUseCaseImpl();
  }

  // Loaded on the first create call, so the single shared factory is built lazily and only once.
  private static final class InstanceHolder {
    static final GetAuth0FeatureFlagUseCaseImpl_Factory INSTANCE = new GetAuth0FeatureFlagUseCaseImpl_Factory();
  }
}
