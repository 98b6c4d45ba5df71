/*
 * Fills seven dependency fields of an OldSearchResultsMapFragment. create stores one provider per
 * dependency. injectMembers asks each provider for a value in a fixed order and hands it to the
 * matching static inject method, which assigns it straight to the fragment's field. Because these
 * are plain field writes, the target fields must be visible from this package, and each
 * injectMembers call overwrites them. The static methods can also be called on their own to set a
 * single field.
 */
package com.belvelix.searchresults;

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

@QualifierMetadata
@DaggerGenerated
public final class OldSearchResultsMapFragment_MembersInjector implements MembersInjector<OldSearchResultsMapFragment> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until injectMembers runs.
   */
  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<GetGroupedPinLabelUseCase> getGroupedPinLabelUseCaseProvider;

  private final Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider;

  private final Provider<RealEstateListingViewModel> realEstateListingViewModelProvider;

  private final Provider<PropertyCardLDPNavigationUseCase> ldpNavigationUseCaseProvider;

  /**
   * Private, so instances come only from create, which passes the providers through in the same
   * order.
   */
  private OldSearchResultsMapFragment_MembersInjector(
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<GetGroupedPinLabelUseCase> getGroupedPinLabelUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<RealEstateListingViewModel> realEstateListingViewModelProvider,
      Provider<PropertyCardLDPNavigationUseCase> ldpNavigationUseCaseProvider) {
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.getGroupedPinLabelUseCaseProvider = getGroupedPinLabelUseCaseProvider;
    this.getRMNExperienceUseCaseProvider = getRMNExperienceUseCaseProvider;
    this.realEstateListingViewModelProvider = realEstateListingViewModelProvider;
    this.ldpNavigationUseCaseProvider = ldpNavigationUseCaseProvider;
  }

  /**
   * No null checks are made, so a null provider surfaces only later, when injectMembers calls get
   * on it.
   */
  public static MembersInjector<OldSearchResultsMapFragment> create(
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<GetGroupedPinLabelUseCase> getGroupedPinLabelUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<RealEstateListingViewModel> realEstateListingViewModelProvider,
      Provider<PropertyCardLDPNavigationUseCase> ldpNavigationUseCaseProvider) {
    return new OldSearchResultsMapFragment_MembersInjector(viewedPropertiesManagerProvider, experimentationManagerProvider, getFeatureFlagEnabledUseCaseProvider, getGroupedPinLabelUseCaseProvider, getRMNExperienceUseCaseProvider, realEstateListingViewModelProvider, ldpNavigationUseCaseProvider);
  }

  /**
   * Calls each provider's get once per invocation, top to bottom, so a provider that builds new
   * objects gives every injected fragment its own. If one provider throws, the fields set before
   * it keep their new values and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(OldSearchResultsMapFragment instance) {
    injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
    injectExperimentationManager(instance, experimentationManagerProvider.get());
    injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    injectGetGroupedPinLabelUseCase(instance, getGroupedPinLabelUseCaseProvider.get());
    injectGetRMNExperienceUseCase(instance, getRMNExperienceUseCaseProvider.get());
    injectRealEstateListingViewModel(instance, realEstateListingViewModelProvider.get());
    injectLdpNavigationUseCase(instance, ldpNavigationUseCaseProvider.get());
  }

  /**
   * The annotation records the full name of the target field. The method only assigns, so whatever
   * the provider returned, including null, is stored as is.
   */
  @InjectedFieldSignature("com.belvelix.searchresults.OldSearchResultsMapFragment.viewedPropertiesManager")
  public static void injectViewedPropertiesManager(OldSearchResultsMapFragment instance,
      ViewedPropertiesManager viewedPropertiesManager) {
    // Overwrites any earlier value, so injecting the same fragment twice replaces this field with
    // a second provider result.
    instance.viewedPropertiesManager = viewedPropertiesManager;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.OldSearchResultsMapFragment.experimentationManager")
  public static void injectExperimentationManager(OldSearchResultsMapFragment instance,
      ExperimentationManager experimentationManager) {
    instance.experimentationManager = experimentationManager;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.OldSearchResultsMapFragment.getFeatureFlagEnabledUseCase")
  public static void injectGetFeatureFlagEnabledUseCase(OldSearchResultsMapFragment instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    instance.getFeatureFlagEnabledUseCase = getFeatureFlagEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.OldSearchResultsMapFragment.getGroupedPinLabelUseCase")
  public static void injectGetGroupedPinLabelUseCase(OldSearchResultsMapFragment instance,
      GetGroupedPinLabelUseCase getGroupedPinLabelUseCase) {
    instance.getGroupedPinLabelUseCase = getGroupedPinLabelUseCase;
  }

  @InjectedFieldSignature("com.belvelix.searchresults.OldSearchResultsMapFragment.getRMNExperienceUseCase")
  public static void injectGetRMNExperienceUseCase(OldSearchResultsMapFragment instance,
      RMNExperienceUseCase getRMNExperienceUseCase) {
    instance.getRMNExperienceUseCase = getRMNExperienceUseCase;
  }

  /**
   * The view model is assigned from its provider like the other fields, so which instance the
   * fragment holds depends on that provider's binding.
   */
  @InjectedFieldSignature("com.belvelix.searchresults.OldSearchResultsMapFragment.realEstateListingViewModel")
  public static void injectRealEstateListingViewModel(OldSearchResultsMapFragment instance,
      RealEstateListingViewModel realEstateListingViewModel) {
    instance.realEstateListingViewModel = realEstateListingViewModel;
  }

  /**
   * This is the last step in injectMembers, so when it runs the other six fields have already been
   * assigned.
   */
  @InjectedFieldSignature("com.belvelix.searchresults.OldSearchResultsMapFragment.ldpNavigationUseCase")
  public static void injectLdpNavigationUseCase(OldSearchResultsMapFragment instance,
      PropertyCardLDPNavigationUseCase ldpNavigationUseCase) {
    instance.ldpNavigationUseCase = ldpNavigationUseCase;
  }
}
