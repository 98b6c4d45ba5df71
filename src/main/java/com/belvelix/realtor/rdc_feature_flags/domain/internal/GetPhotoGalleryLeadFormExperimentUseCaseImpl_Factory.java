/*
 * Builds GetPhotoGalleryLeadFormExperimentUseCaseImpl objects for Dagger. create stores an
 * ExperimentationManager provider. get then resolves the manager at call time and passes it to
 * newInstance, which returns a new use case on every call.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPhotoGalleryLeadFormExperimentUseCaseImpl_Factory implements Factory<GetPhotoGalleryLeadFormExperimentUseCaseImpl> {
  // The manager is read through this provider each time get runs, never earlier, so the factory
  // holds only the provider.
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetPhotoGalleryLeadFormExperimentUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetPhotoGalleryLeadFormExperimentUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get());
  }

  // The only way to obtain the factory, because the constructor is private. The provider is stored
  // without being resolved.
  public static GetPhotoGalleryLeadFormExperimentUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetPhotoGalleryLeadFormExperimentUseCaseImpl_Factory(experimentationManagerProvider);
  }

  // Builds one use case from a manager the caller already has. No provider is involved and nothing
  // is cached.
  public static GetPhotoGalleryLeadFormExperimentUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetPhotoGalleryLeadFormExperimentUseCaseImpl(experimentationManager);
  }
}
