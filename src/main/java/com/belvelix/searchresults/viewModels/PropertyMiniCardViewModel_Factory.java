/*
 * Builds PropertyMiniCardViewModel instances for dependency injection from ten providers, one for
 * each constructor argument. Each get() resolves every provider again and forwards the values, in
 * constructor order, to newInstance(), which calls the constructor. The scope metadata is empty,
 * so the factory caches nothing and each request yields a new view model. create() hands the graph
 * a factory that holds only providers, so no dependency is touched until a view model is actually
 * needed.
 */
package com.belvelix.searchresults.viewModels;

import com.belvelix.realtor.common.haptics.HapticManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;
import com.obdato.functional.search_business.domain.SearchManager;
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase;
import com.obdato.functional.search_business.domain.usecase.SendCrabWalkClickAnalyticsUseCase;
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase;
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that one injected dependency carries the listed qualifier, so the
 * graph has to supply that dependency under the same qualifier for this factory to resolve.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor.di.FOTCRegistrationGate")
@DaggerGenerated
public final class PropertyMiniCardViewModel_Factory implements Factory<PropertyMiniCardViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved on each get()
   * call and not when the factory is created.
   */
  private final Provider<PropertyCardUseCaseWrapper> propertyCardUseCaseWrapperProvider;

  private final Provider<SendSaveItemToAnalyticsUseCase> sendSaveItemAnalyticsUseCaseProvider;

  private final Provider<SendCardImpressionAnalyticsUseCase> sendCardImpressionAnalyticsUseCaseProvider;

  private final Provider<SendCrabWalkClickAnalyticsUseCase> sendCrabWalkClickAnalyticsUseCaseProvider;

  private final Provider<GetHapticsFeatureFlagUseCase> getHapticsFeatureFlagUseCaseProvider;

  /**
   * The search manager and user store are passed through as given; whether callers share one
   * instance depends on how the graph binds them, not on this factory.
   */
  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<HapticManager> hapticManagerProvider;

  private final Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider;

  private final Provider<GetRegistrationGateForSavedListingUseCase> getSearchRegistrationGateForSavedListingUseCaseProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  /**
   * This constructor is private, so the graph can obtain factories only through create(); it
   * stores the providers and resolves none of them.
   */
  private PropertyMiniCardViewModel_Factory(
      Provider<PropertyCardUseCaseWrapper> propertyCardUseCaseWrapperProvider,
      Provider<SendSaveItemToAnalyticsUseCase> sendSaveItemAnalyticsUseCaseProvider,
      Provider<SendCardImpressionAnalyticsUseCase> sendCardImpressionAnalyticsUseCaseProvider,
      Provider<SendCrabWalkClickAnalyticsUseCase> sendCrabWalkClickAnalyticsUseCaseProvider,
      Provider<GetHapticsFeatureFlagUseCase> getHapticsFeatureFlagUseCaseProvider,
      Provider<SearchManager> searchManagerProvider, Provider<HapticManager> hapticManagerProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getSearchRegistrationGateForSavedListingUseCaseProvider,
      Provider<IUserStore> mUserStoreProvider) {
    this.propertyCardUseCaseWrapperProvider = propertyCardUseCaseWrapperProvider;
    this.sendSaveItemAnalyticsUseCaseProvider = sendSaveItemAnalyticsUseCaseProvider;
    this.sendCardImpressionAnalyticsUseCaseProvider = sendCardImpressionAnalyticsUseCaseProvider;
    this.sendCrabWalkClickAnalyticsUseCaseProvider = sendCrabWalkClickAnalyticsUseCaseProvider;
    this.getHapticsFeatureFlagUseCaseProvider = getHapticsFeatureFlagUseCaseProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.hapticManagerProvider = hapticManagerProvider;
    this.rmnExperienceUseCaseProvider = rmnExperienceUseCaseProvider;
    this.getSearchRegistrationGateForSavedListingUseCaseProvider = getSearchRegistrationGateForSavedListingUseCaseProvider;
    this.mUserStoreProvider = mUserStoreProvider;
  }

  @Override
  public PropertyMiniCardViewModel get() {
    // Calls each provider once per request, in field order; if a provider throws, creation stops
    // before the constructor runs and no partial view model exists.
    return newInstance(propertyCardUseCaseWrapperProvider.get(), sendSaveItemAnalyticsUseCaseProvider.get(), sendCardImpressionAnalyticsUseCaseProvider.get(), sendCrabWalkClickAnalyticsUseCaseProvider.get(), getHapticsFeatureFlagUseCaseProvider.get(), searchManagerProvider.get(), hapticManagerProvider.get(), rmnExperienceUseCaseProvider.get(), getSearchRegistrationGateForSavedListingUseCaseProvider.get(), mUserStoreProvider.get());
  }

  public static PropertyMiniCardViewModel_Factory create(
      Provider<PropertyCardUseCaseWrapper> propertyCardUseCaseWrapperProvider,
      Provider<SendSaveItemToAnalyticsUseCase> sendSaveItemAnalyticsUseCaseProvider,
      Provider<SendCardImpressionAnalyticsUseCase> sendCardImpressionAnalyticsUseCaseProvider,
      Provider<SendCrabWalkClickAnalyticsUseCase> sendCrabWalkClickAnalyticsUseCaseProvider,
      Provider<GetHapticsFeatureFlagUseCase> getHapticsFeatureFlagUseCaseProvider,
      Provider<SearchManager> searchManagerProvider, Provider<HapticManager> hapticManagerProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getSearchRegistrationGateForSavedListingUseCaseProvider,
      Provider<IUserStore> mUserStoreProvider) {
    // Returns a new factory each time; the ten providers must follow the constructor's parameter
    // order, which the generic types enforce at compile time.
    return new PropertyMiniCardViewModel_Factory(propertyCardUseCaseWrapperProvider, sendSaveItemAnalyticsUseCaseProvider, sendCardImpressionAnalyticsUseCaseProvider, sendCrabWalkClickAnalyticsUseCaseProvider, getHapticsFeatureFlagUseCaseProvider, searchManagerProvider, hapticManagerProvider, rmnExperienceUseCaseProvider, getSearchRegistrationGateForSavedListingUseCaseProvider, mUserStoreProvider);
  }

  /**
   * Builds a view model straight from resolved dependencies, so callers can skip providers; it
   * adds no checks, and any null passed here reaches the constructor unchanged.
   */
  public static PropertyMiniCardViewModel newInstance(
      PropertyCardUseCaseWrapper propertyCardUseCaseWrapper,
      SendSaveItemToAnalyticsUseCase sendSaveItemAnalyticsUseCase,
      SendCardImpressionAnalyticsUseCase sendCardImpressionAnalyticsUseCase,
      SendCrabWalkClickAnalyticsUseCase sendCrabWalkClickAnalyticsUseCase,
      GetHapticsFeatureFlagUseCase getHapticsFeatureFlagUseCase,
      SearchManager searchManager, HapticManager hapticManager,
      RMNExperienceUseCase rmnExperienceUseCase,
      GetRegistrationGateForSavedListingUseCase getSearchRegistrationGateForSavedListingUseCase,
      IUserStore mUserStore) {
    // Argument order mirrors the view model constructor exactly, so adding or reordering a
    // constructor dependency means changing the fields, the constructor, create(), get() and this
    // call together.
    return new PropertyMiniCardViewModel(propertyCardUseCaseWrapper, sendSaveItemAnalyticsUseCase, sendCardImpressionAnalyticsUseCase, sendCrabWalkClickAnalyticsUseCase, getHapticsFeatureFlagUseCase, searchManager, hapticManager, rmnExperienceUseCase, getSearchRegistrationGateForSavedListingUseCase, mUserStore);
  }
}
