/*
 * Fills six fields of a SearchResultsListFragment from Dagger providers. create stores one
 * provider per dependency, and injectMembers later asks each provider for a value and passes it to
 * a matching static setter that writes one field. The only state is the six providers, fixed at
 * construction. Fields are written in a fixed order: userStore, settings, mapStateManager,
 * experimentationManager, getFeatureFlagEnabledUseCase, then realEstateListingViewModel.
 */
package com.belvelix.searchresults;

import com.belvelix.androidlib.vm.RealEstateListingViewModel;
import com.belvelix.functional.rdc_map.domain.manager.MapStateManager;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The unchecked and raw-type warnings are suppressed for the whole class; the providers are final,
 * so one injector always draws from the same six sources.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultsListFragment_MembersInjector implements MembersInjector<SearchResultsListFragment> {
  // Each provider is read only in injectMembers, and get is called again on every injection, so
  // whether a fragment receives a shared or a fresh object depends on the provider's binding
  // scope.
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<MapStateManager> mapStateManagerProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<RealEstateListingViewModel> realEstateListingViewModelProvider;

  // The constructor is private, so instances come only from create.
  private SearchResultsListFragment_MembersInjector(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<MapStateManager> mapStateManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<RealEstateListingViewModel> realEstateListingViewModelProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.mapStateManagerProvider = mapStateManagerProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.realEstateListingViewModelProvider = realEstateListingViewModelProvider;
  }

  // The providers are passed through without checks, so a null provider fails only later, when
  // injectMembers calls get on it.
  public static MembersInjector<SearchResultsListFragment> create(
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<MapStateManager> mapStateManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<RealEstateListingViewModel> realEstateListingViewModelProvider) {
    return new SearchResultsListFragment_MembersInjector(userStoreProvider, settingsProvider, mapStateManagerProvider, experimentationManagerProvider, getFeatureFlagEnabledUseCaseProvider, realEstateListingViewModelProvider);
  }

  @Override
  public void injectMembers(SearchResultsListFragment instance) {
    // Each provider is resolved just before its field is set, so if a later get throws, the fields
    // before it are already set on the fragment.
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectMapStateManager(instance, mapStateManagerProvider.get());
    injectExperimentationManager(instance, experimentationManagerProvider.get());
    injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    injectRealEstateListingViewModel(instance, realEstateListingViewModelProvider.get());
  }

  // The annotation records the target field by its full name. The setter assigns the field
  // directly, which requires userStore to be visible from this package, that is, not private.
  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsListFragment.userStore")
  public static void injectUserStore(SearchResultsListFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  // The setters are static and need no injector instance, so each one writes its single field on
  // any fragment passed to it.
  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsListFragment.settings")
  public static void injectSettings(SearchResultsListFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsListFragment.mapStateManager")
  public static void injectMapStateManager(SearchResultsListFragment instance,
      MapStateManager mapStateManager) {
    instance.mapStateManager = mapStateManager;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsListFragment.experimentationManager")
  public static void injectExperimentationManager(SearchResultsListFragment instance,
      ExperimentationManager experimentationManager) {
    instance.experimentationManager = experimentationManager;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsListFragment.getFeatureFlagEnabledUseCase")
  public static void injectGetFeatureFlagEnabledUseCase(SearchResultsListFragment instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    instance.getFeatureFlagEnabledUseCase = getFeatureFlagEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsListFragment.realEstateListingViewModel")
  public static void injectRealEstateListingViewModel(SearchResultsListFragment instance,
      RealEstateListingViewModel realEstateListingViewModel) {
    // This is the last assignment in injectMembers; once it returns, all six fields hold values
    // taken from their providers.
    instance.realEstateListingViewModel = realEstateListingViewModel;
  }
}
