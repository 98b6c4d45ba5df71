/*
 * Produces GetSavedSearchMigrationFeatureFlagUseCaseImpl objects for Dagger from a Provider of
 * ExperimentationManager. Unlike the cleanup factory in the same package, this one has a
 * dependency, so each create call returns a separate factory instead of a shared singleton. The
 * get method resolves the provider and hands the manager to newInstance.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.saved_search;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSavedSearchMigrationFeatureFlagUseCaseImpl_Factory implements Factory<GetSavedSearchMigrationFeatureFlagUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private GetSavedSearchMigrationFeatureFlagUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public GetSavedSearchMigrationFeatureFlagUseCaseImpl get() {
    // Each call makes a new use case object, and the factory keeps no reference to what it
    // returns.
    return newInstance(experimentationManagerProvider.get());
  }

  public static GetSavedSearchMigrationFeatureFlagUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new GetSavedSearchMigrationFeatureFlagUseCaseImpl_Factory(experimentationManagerProvider);
  }

  public static GetSavedSearchMigrationFeatureFlagUseCaseImpl newInstance(
      ExperimentationManager experimentationManager) {
    return new GetSavedSearchMigrationFeatureFlagUseCaseImpl(experimentationManager);
  }
}
