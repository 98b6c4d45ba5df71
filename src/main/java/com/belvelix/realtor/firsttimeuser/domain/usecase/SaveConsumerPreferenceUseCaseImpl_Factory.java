/*
 * Creates SaveConsumerPreferenceUseCaseImpl objects for Dagger. The factory keeps one provider for
 * the MobileConsumerPrefRepository interface. Each get call reads that provider and passes the
 * repository to newInstance, which calls the use case constructor. create only wraps the provider,
 * so no repository is built until get runs.
 */
package com.belvelix.realtor.firsttimeuser.domain.usecase;

import com.belvelix.realtor.firsttimeuser.data.repository.MobileConsumerPrefRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveConsumerPreferenceUseCaseImpl_Factory implements Factory<SaveConsumerPreferenceUseCaseImpl> {
  // Holds the interface type, so the concrete preference repository comes from whatever binding
  // the graph has for it.
  private final Provider<MobileConsumerPrefRepository> consumerPrefRepositoryProvider;

  public SaveConsumerPreferenceUseCaseImpl_Factory(
      Provider<MobileConsumerPrefRepository> consumerPrefRepositoryProvider) {
    this.consumerPrefRepositoryProvider = consumerPrefRepositoryProvider;
  }

  @Override
  public SaveConsumerPreferenceUseCaseImpl get() {
    // Reads the provider on each call, so whether use cases share a repository depends on that
    // provider's scope.
    return newInstance(consumerPrefRepositoryProvider.get());
  }

  public static SaveConsumerPreferenceUseCaseImpl_Factory create(
      Provider<MobileConsumerPrefRepository> consumerPrefRepositoryProvider) {
    return new SaveConsumerPreferenceUseCaseImpl_Factory(consumerPrefRepositoryProvider);
  }

  // Static, so a use case can be built from a repository directly without a provider.
  public static SaveConsumerPreferenceUseCaseImpl newInstance(
      MobileConsumerPrefRepository consumerPrefRepository) {
    return new SaveConsumerPreferenceUseCaseImpl(consumerPrefRepository);
  }
}
