/*
 * Builds PropertyNotesViewModel instances for Dagger. The factory holds six Providers. Each get
 * call resolves all six at that moment and passes them, in constructor order, to newInstance.
 * newInstance always calls the constructor, so every get yields a distinct view model. The
 * CoroutineDispatcher argument is the one bound under the IoDispatcher qualifier, as the class's
 * qualifier metadata records. create and newInstance are static, so wiring code can either build
 * the factory once or construct a view model directly from already-resolved values.
 */
package com.belvelix.realtor.mylistings.property_notes;

import com.belvelix.androidlib.repository.IPropertyNotesRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.agent.domain.usecase.RefreshPropertyNotesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata means the view model binding carries no scope annotation, so this
 * factory caches nothing between get calls.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class PropertyNotesViewModel_Factory implements Factory<PropertyNotesViewModel> {
  private final Provider<IPropertyNotesRepository> propertyNotesRepositoryProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  /**
   * This provider is resolved under the IoDispatcher qualifier, so an unqualified
   * CoroutineDispatcher binding would not satisfy it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RefreshPropertyNotesUseCase> refreshPropertyNotesUseCaseProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private PropertyNotesViewModel_Factory(
      Provider<IPropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RefreshPropertyNotesUseCase> refreshPropertyNotesUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.propertyNotesRepositoryProvider = propertyNotesRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.refreshPropertyNotesUseCaseProvider = refreshPropertyNotesUseCaseProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public PropertyNotesViewModel get() {
    // Providers are resolved left to right in argument order. If any of them throws, no view model
    // is built, and the providers after it are never asked.
    return newInstance(propertyNotesRepositoryProvider.get(), userStoreProvider.get(), rdcTrackerManagerProvider.get(), ioDispatcherProvider.get(), refreshPropertyNotesUseCaseProvider.get(), getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static PropertyNotesViewModel_Factory create(
      Provider<IPropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<IUserStore> userStoreProvider, Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RefreshPropertyNotesUseCase> refreshPropertyNotesUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new PropertyNotesViewModel_Factory(propertyNotesRepositoryProvider, userStoreProvider, rdcTrackerManagerProvider, ioDispatcherProvider, refreshPropertyNotesUseCaseProvider, getFeatureFlagEnabledUseCaseProvider);
  }

  public static PropertyNotesViewModel newInstance(
      IPropertyNotesRepository propertyNotesRepository, IUserStore userStore,
      RDCTrackerManager rdcTrackerManager, CoroutineDispatcher ioDispatcher,
      RefreshPropertyNotesUseCase refreshPropertyNotesUseCase,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    // Arguments are passed by position, so this list must stay in step with the
    // PropertyNotesViewModel constructor's parameter order.
    return new PropertyNotesViewModel(propertyNotesRepository, userStore, rdcTrackerManager, ioDispatcher, refreshPropertyNotesUseCase, getFeatureFlagEnabledUseCase);
  }
}
