/*
 * Fills nine injected fields of a SearchResultsMapFragment from providers stored at create time.
 * injectMembers resolves each provider once per call and assigns the values in a fixed order. It
 * routes seven of them through the static setters of OldSearchResultsMapFragment_MembersInjector.
 * It then writes the dependencies bundle and the recently viewed listing adapter straight into the
 * fragment through the two helpers at the end. Nothing is cached between calls, so injecting the
 * same fragment twice resolves every provider again and overwrites all nine fields.
 */
package com.belvelix.searchresults;

import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.androidlib.vm.RealEstateListingViewModel;
import com.belvelix.functional.rdc_map.domain.usecase.GetGroupedPinLabelUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The empty qualifier metadata records that none of the injected fields carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsMapFragment_MembersInjector implements MembersInjector<SearchResultsMapFragment> {
  // Kept as passed in; whether repeated get() calls share one instance depends on the binding
  // behind each provider.
  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<GetGroupedPinLabelUseCase> getGroupedPinLabelUseCaseProvider;

  private final Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider;

  private final Provider<RealEstateListingViewModel> realEstateListingViewModelProvider;

  private final Provider<PropertyCardLDPNavigationUseCase> ldpNavigationUseCaseProvider;

  private final Provider<SearchResultsMapFragmentDependencies> dependenciesProvider;

  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  // Private; instances come only from create, which returns them typed as the MembersInjector
  // interface.
  private SearchResultsMapFragment_MembersInjector(
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<GetGroupedPinLabelUseCase> getGroupedPinLabelUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<RealEstateListingViewModel> realEstateListingViewModelProvider,
      Provider<PropertyCardLDPNavigationUseCase> ldpNavigationUseCaseProvider,
      Provider<SearchResultsMapFragmentDependencies> dependenciesProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider) {
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.getGroupedPinLabelUseCaseProvider = getGroupedPinLabelUseCaseProvider;
    this.getRMNExperienceUseCaseProvider = getRMNExperienceUseCaseProvider;
    this.realEstateListingViewModelProvider = realEstateListingViewModelProvider;
    this.ldpNavigationUseCaseProvider = ldpNavigationUseCaseProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.recentlyViewedListingAdapterProvider = recentlyViewedListingAdapterProvider;
  }

  public static MembersInjector<SearchResultsMapFragment> create(
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<GetGroupedPinLabelUseCase> getGroupedPinLabelUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<RealEstateListingViewModel> realEstateListingViewModelProvider,
      Provider<PropertyCardLDPNavigationUseCase> ldpNavigationUseCaseProvider,
      Provider<SearchResultsMapFragmentDependencies> dependenciesProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider) {
    return new SearchResultsMapFragment_MembersInjector(viewedPropertiesManagerProvider, experimentationManagerProvider, getFeatureFlagEnabledUseCaseProvider, getGroupedPinLabelUseCaseProvider, getRMNExperienceUseCaseProvider, realEstateListingViewModelProvider, ldpNavigationUseCaseProvider, dependenciesProvider, recentlyViewedListingAdapterProvider);
  }

  @Override
  public void injectMembers(SearchResultsMapFragment instance) {
    // The values come from this injector's providers. The fragment is only handed to the setters
    // of OldSearchResultsMapFragment_MembersInjector, so it must fit their parameter types.
    OldSearchResultsMapFragment_MembersInjector.injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
    OldSearchResultsMapFragment_MembersInjector.injectExperimentationManager(instance, experimentationManagerProvider.get());
    OldSearchResultsMapFragment_MembersInjector.injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    OldSearchResultsMapFragment_MembersInjector.injectGetGroupedPinLabelUseCase(instance, getGroupedPinLabelUseCaseProvider.get());
    OldSearchResultsMapFragment_MembersInjector.injectGetRMNExperienceUseCase(instance, getRMNExperienceUseCaseProvider.get());
    OldSearchResultsMapFragment_MembersInjector.injectRealEstateListingViewModel(instance, realEstateListingViewModelProvider.get());
    OldSearchResultsMapFragment_MembersInjector.injectLdpNavigationUseCase(instance, ldpNavigationUseCaseProvider.get());
    // The dependencies bundle is resolved here, so building it and any provider calls it triggers
    // happen after the seven fields above are set.
    injectDependencies(instance, dependenciesProvider.get());
    injectRecentlyViewedListingAdapter(instance, recentlyViewedListingAdapterProvider.get());
  }

  // Writes the field directly, so it must be visible from this package. The annotation names the
  // target field as a fully qualified string.
  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsMapFragment.dependencies")
  public static void injectDependencies(SearchResultsMapFragment instance,
      SearchResultsMapFragmentDependencies dependencies) {
    instance.dependencies = dependencies;
  }

  // Same pattern as injectDependencies; it can be called on its own to set only the adapter.
  @InjectedFieldSignature("com.belvelix.searchresults.SearchResultsMapFragment.recentlyViewedListingAdapter")
  public static void injectRecentlyViewedListingAdapter(SearchResultsMapFragment instance,
      RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter) {
    instance.recentlyViewedListingAdapter = recentlyViewedListingAdapter;
  }
}
