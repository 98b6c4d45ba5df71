/*
 * Wires dependencies into a NativeLdpActivity instance for the Dagger library. The static create
 * factory captures one Provider per dependency, and injectMembers later takes values from those
 * providers and writes them into the activity. Fields declared on the next-gen LDP base activity
 * are written through NextGenLdpActivity_MembersInjector's static helpers. Six fields declared on
 * NativeLdpActivity itself are written by this class's own static inject methods. Seven base-class
 * dependencies are handed over as lazy wrappers that resolve on first use, and every other one is
 * resolved at once with get(). The only shared state is the final provider fields, set once in the
 * constructor and only read afterwards.
 */
package com.belvelix.realtor.listingdetailnextgen;

import com.google.gson.Gson;
import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.LegacyLdpNavigationViewModel;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.NextGenLdpActivity_MembersInjector;
import com.belvelix.ldplib.card.map.manager.LdpMapOptionsManager;
import com.belvelix.ldplib.data.repository.ISignMapImageRepository;
import com.belvelix.ldplib.domain.usecase.GetAgentBrandingUseCase;
import com.belvelix.ldplib.domain.usecase.GetDPADataUseCase;
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.cdp.GetCommunityListingCountsUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.GetSelfGuidedTourInfoUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackGranularPromotionsExperimentUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionIconExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCommunityDetailPagesExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.GetClaimHomeParityExperimentUseCase;
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper;
import com.belvelix.ldplib.tracking.SellersPDPAnalyticsTracker;
import com.belvelix.ldplib.viewmodel.owners_and_sellers.LdpAnalyticsViewModel;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher;
import com.belvelix.mortgagecalculator.MortgageCalculatorSettings;
import com.belvelix.network.RDCNetworking;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPRedButtonConfigUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.ldp.IsRpsEnabledUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase;
import com.belvelix.realtor.registration_gate.presentation.EmailLoginNudgeDisplayer;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.belvelix.repositories.pcx.BottomSheetRepository;
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The QualifierMetadata marker lists no qualifiers, so every dependency here is matched by its
 * type alone. That is why three types (SavedListingsManager, IUserStore and
 * ViewedPropertiesManager) each need two separate providers further down: one per destination
 * field, not one per distinct binding.
 */
@QualifierMetadata
@DaggerGenerated
public final class NativeLdpActivity_MembersInjector implements MembersInjector<NativeLdpActivity> {
  /**
   * This and the next six providers stay plain Providers in storage, but injectMembers wraps each
   * in DoubleCheck.lazy. The activity therefore receives a Lazy that calls get() only on its first
   * access and then keeps returning that cached value, so these seven objects cost nothing until
   * the activity actually touches them.
   */
  private final Provider<IconFactory> mIconFactoryProvider;

  private final Provider<ListingDetailRepository> mListingDetailRepositoryProvider;

  private final Provider<LdpMapOptionsManager> ldpMapOptionsManagerProvider;

  private final Provider<ISignMapImageRepository> signMapImageRepositoryProvider;

  private final Provider<GetDPADataUseCase> dpaDataUseCaseProvider;

  private final Provider<ISmarterLeadUserHistory> mLeadUserHistoryProvider;

  /**
   * Last of the seven lazily handed-over dependencies. Every provider declared after this one is
   * resolved eagerly with get() inside injectMembers.
   */
  private final Provider<RealEstateListingView.SavedListingAdapter> mSavedListingAdapterProvider;

  /**
   * First of two SavedListingsManager providers. This one feeds the base-class field through
   * NextGenLdpActivity_MembersInjector.injectMSavedListingsManager, while
   * savedListingsManagerProvider feeds the field declared on NativeLdpActivity. The two fields are
   * filled by separate get() calls.
   */
  private final Provider<SavedListingsManager> mSavedListingsManagerProvider;

  /**
   * IUserStore also has two providers. This one goes to the base-class field via injectUserStore,
   * and mUserStoreProvider goes to NativeLdpActivity's own mUserStore field.
   */
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IHideListingRepository> mHideListingRepositoryProvider;

  private final Provider<IGoogleAds> mGoogleAdsProvider;

  /**
   * Feeds the base-class viewed-properties field. A second provider of the same type,
   * viewedPropertiesManagerProvider2, feeds NativeLdpActivity's own field; the trailing 2 is what
   * keeps the two constructor parameters and fields from colliding by name.
   */
  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  private final Provider<IPostConnectionRepository> mPostConnectionRepositoryProvider;

  private final Provider<BottomSheetRepository> mBottomSheetRepositoryProvider;

  private final Provider<IEventRepository> mEventRepositoryProvider;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AuthenticationSettings> mAuthenticationSettingsProvider;

  private final Provider<ISettings> mSettingsProvider;

  private final Provider<MortgageCalculatorSettings> mortgageCalculatorSettingsProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> featureFlagEnabledUseCaseProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  /**
   * Like the surrounding providers, this one is called directly with get() during injection, so
   * its object is built or fetched before injectMembers returns rather than on first use.
   */
  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  private final Provider<MortgageCalculatorLauncher> mortgageCalculatorLauncherProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<LeadFormTcpaCheckboxMapper> tcpaCheckboxMapperProvider;

  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  private final Provider<GetAgentBrandingUseCase> getAgentBrandingUseCaseProvider;

  private final Provider<IsRpsEnabledUseCase> isRpsEnabledUseCaseProvider;

  private final Provider<TrackGranularPromotionsExperimentUseCase> trackGranularPromotionsExperimentUseCaseProvider;

  private final Provider<TrackNewHomesBuilderPromotionIconExposureEventUseCase> trackNewHomesBuilderPromotionIconExposureEventProvider;

  private final Provider<LegacyLdpNavigationViewModel> legacyLdpNavigationViewModelProvider;

  private final Provider<SellersPDPAnalyticsTracker> sellersPDPAnalyticsTrackerProvider;

  private final Provider<GetLDPRedButtonConfigUseCase> getLDPRedButtonConfigUseCaseProvider;

  private final Provider<GetClaimHomeParityExperimentUseCase> getClaimHomeParityExperimentUseCaseProvider;

  private final Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider;

  private final Provider<GetCommunityListingCountsUseCase> getCommunityListingCountsUseCaseProvider;

  private final Provider<GetSelfGuidedTourInfoUseCase> getSelfGuidedTourInfoUseCaseProvider;

  private final Provider<TrackBlueLinksExposureEventUseCase> trackBlueLinksExposureEventUseCaseProvider;

  private final Provider<LdpTFNLeadFormHelper> ldpTFNLeadFormHelperProvider;

  private final Provider<GetLdpWebViewUseCase> getLdpWebViewUseCaseProvider;

  private final Provider<LdpAnalyticsViewModel> ldpAnalyticsViewModelProvider;

  private final Provider<TrackNewHomesCommunityDetailPagesExposureEventUseCase> trackNewHomesCommunityDetailPagesExposureEventUseCaseProvider;

  private final Provider<SearchConversionEventTracker> searchConversionEventTrackerProvider;

  /**
   * Start of the six providers for fields declared directly on NativeLdpActivity. They are
   * consumed by the static inject methods at the bottom of this class rather than by the
   * base-class helper, and their order here matches the order of those calls in injectMembers.
   */
  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  /**
   * Second IUserStore provider, kept apart from userStoreProvider so that the subclass field and
   * the base-class field are each filled by their own get() call.
   */
  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  /**
   * Second ViewedPropertiesManager provider, routed to NativeLdpActivity.viewedPropertiesManager
   * through the unqualified injectViewedPropertiesManager call in injectMembers.
   */
  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider2;

  private final Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider;

  /**
   * Last provider. It must stay last in the constructor parameters, the create parameters and the
   * constructor call inside create, because all three lists are matched purely by position.
   */
  private final Provider<EmailLoginNudgeDisplayer> emailLoginNudgeDisplayerProvider;

  /**
   * Private, so the only way to obtain an injector is through create. The constructor stores each
   * provider exactly as given, with no null checks. A null provider is therefore not detected
   * here, but only later, when injectMembers tries to use it.
   */
  private NativeLdpActivity_MembersInjector(Provider<IconFactory> mIconFactoryProvider,
      Provider<ListingDetailRepository> mListingDetailRepositoryProvider,
      Provider<LdpMapOptionsManager> ldpMapOptionsManagerProvider,
      Provider<ISignMapImageRepository> signMapImageRepositoryProvider,
      Provider<GetDPADataUseCase> dpaDataUseCaseProvider,
      Provider<ISmarterLeadUserHistory> mLeadUserHistoryProvider,
      Provider<RealEstateListingView.SavedListingAdapter> mSavedListingAdapterProvider,
      Provider<SavedListingsManager> mSavedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<IHideListingRepository> mHideListingRepositoryProvider,
      Provider<IGoogleAds> mGoogleAdsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<IPostConnectionRepository> mPostConnectionRepositoryProvider,
      Provider<BottomSheetRepository> mBottomSheetRepositoryProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<RDCNetworking> networkManagerProvider, Provider<Gson> mGsonProvider,
      Provider<AuthenticationSettings> mAuthenticationSettingsProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<MortgageCalculatorSettings> mortgageCalculatorSettingsProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> featureFlagEnabledUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<MortgageCalculatorLauncher> mortgageCalculatorLauncherProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<LeadFormTcpaCheckboxMapper> tcpaCheckboxMapperProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<GetAgentBrandingUseCase> getAgentBrandingUseCaseProvider,
      Provider<IsRpsEnabledUseCase> isRpsEnabledUseCaseProvider,
      Provider<TrackGranularPromotionsExperimentUseCase> trackGranularPromotionsExperimentUseCaseProvider,
      Provider<TrackNewHomesBuilderPromotionIconExposureEventUseCase> trackNewHomesBuilderPromotionIconExposureEventProvider,
      Provider<LegacyLdpNavigationViewModel> legacyLdpNavigationViewModelProvider,
      Provider<SellersPDPAnalyticsTracker> sellersPDPAnalyticsTrackerProvider,
      Provider<GetLDPRedButtonConfigUseCase> getLDPRedButtonConfigUseCaseProvider,
      Provider<GetClaimHomeParityExperimentUseCase> getClaimHomeParityExperimentUseCaseProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<GetCommunityListingCountsUseCase> getCommunityListingCountsUseCaseProvider,
      Provider<GetSelfGuidedTourInfoUseCase> getSelfGuidedTourInfoUseCaseProvider,
      Provider<TrackBlueLinksExposureEventUseCase> trackBlueLinksExposureEventUseCaseProvider,
      Provider<LdpTFNLeadFormHelper> ldpTFNLeadFormHelperProvider,
      Provider<GetLdpWebViewUseCase> getLdpWebViewUseCaseProvider,
      Provider<LdpAnalyticsViewModel> ldpAnalyticsViewModelProvider,
      Provider<TrackNewHomesCommunityDetailPagesExposureEventUseCase> trackNewHomesCommunityDetailPagesExposureEventUseCaseProvider,
      Provider<SearchConversionEventTracker> searchConversionEventTrackerProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider2,
      Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider,
      Provider<EmailLoginNudgeDisplayer> emailLoginNudgeDisplayerProvider) {
    // Each assignment copies one argument into the field of the same name. All fields are final,
    // so the set of providers is fixed after construction and the same injector can be applied to
    // any number of activity instances.
    this.mIconFactoryProvider = mIconFactoryProvider;
    this.mListingDetailRepositoryProvider = mListingDetailRepositoryProvider;
    this.ldpMapOptionsManagerProvider = ldpMapOptionsManagerProvider;
    this.signMapImageRepositoryProvider = signMapImageRepositoryProvider;
    this.dpaDataUseCaseProvider = dpaDataUseCaseProvider;
    this.mLeadUserHistoryProvider = mLeadUserHistoryProvider;
    this.mSavedListingAdapterProvider = mSavedListingAdapterProvider;
    this.mSavedListingsManagerProvider = mSavedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.mHideListingRepositoryProvider = mHideListingRepositoryProvider;
    this.mGoogleAdsProvider = mGoogleAdsProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.mPostConnectionRepositoryProvider = mPostConnectionRepositoryProvider;
    this.mBottomSheetRepositoryProvider = mBottomSheetRepositoryProvider;
    this.mEventRepositoryProvider = mEventRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAuthenticationSettingsProvider = mAuthenticationSettingsProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mortgageCalculatorSettingsProvider = mortgageCalculatorSettingsProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.featureFlagEnabledUseCaseProvider = featureFlagEnabledUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.mortgageCalculatorLauncherProvider = mortgageCalculatorLauncherProvider;
    this.appConfigProvider = appConfigProvider;
    this.tcpaCheckboxMapperProvider = tcpaCheckboxMapperProvider;
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
    this.getAgentBrandingUseCaseProvider = getAgentBrandingUseCaseProvider;
    this.isRpsEnabledUseCaseProvider = isRpsEnabledUseCaseProvider;
    this.trackGranularPromotionsExperimentUseCaseProvider = trackGranularPromotionsExperimentUseCaseProvider;
    this.trackNewHomesBuilderPromotionIconExposureEventProvider = trackNewHomesBuilderPromotionIconExposureEventProvider;
    this.legacyLdpNavigationViewModelProvider = legacyLdpNavigationViewModelProvider;
    this.sellersPDPAnalyticsTrackerProvider = sellersPDPAnalyticsTrackerProvider;
    this.getLDPRedButtonConfigUseCaseProvider = getLDPRedButtonConfigUseCaseProvider;
    this.getClaimHomeParityExperimentUseCaseProvider = getClaimHomeParityExperimentUseCaseProvider;
    this.getRegistrationGateForSavedListingUseCaseProvider = getRegistrationGateForSavedListingUseCaseProvider;
    this.getCommunityListingCountsUseCaseProvider = getCommunityListingCountsUseCaseProvider;
    this.getSelfGuidedTourInfoUseCaseProvider = getSelfGuidedTourInfoUseCaseProvider;
    this.trackBlueLinksExposureEventUseCaseProvider = trackBlueLinksExposureEventUseCaseProvider;
    this.ldpTFNLeadFormHelperProvider = ldpTFNLeadFormHelperProvider;
    this.getLdpWebViewUseCaseProvider = getLdpWebViewUseCaseProvider;
    this.ldpAnalyticsViewModelProvider = ldpAnalyticsViewModelProvider;
    this.trackNewHomesCommunityDetailPagesExposureEventUseCaseProvider = trackNewHomesCommunityDetailPagesExposureEventUseCaseProvider;
    this.searchConversionEventTrackerProvider = searchConversionEventTrackerProvider;
    // The duplicated types meet again here: savedListingsManagerProvider, mUserStoreProvider and
    // viewedPropertiesManagerProvider2 hold the subclass-side providers. Swapping one of them with
    // its base-class twin would still compile, because the types match.
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
    this.viewedPropertiesManagerProvider2 = viewedPropertiesManagerProvider2;
    this.refreshSavedListingsUseCaseProvider = refreshSavedListingsUseCaseProvider;
    this.emailLoginNudgeDisplayerProvider = emailLoginNudgeDisplayerProvider;
  }

  /**
   * Static entry point for building the injector. Arguments are positional, and several share a
   * type: SavedListingsManager, IUserStore and ViewedPropertiesManager each appear twice. Passing
   * two same-typed providers in swapped order still compiles but routes each value into the other
   * field, so the order must follow the field order above.
   */
  public static MembersInjector<NativeLdpActivity> create(Provider<IconFactory> mIconFactoryProvider,
      Provider<ListingDetailRepository> mListingDetailRepositoryProvider,
      Provider<LdpMapOptionsManager> ldpMapOptionsManagerProvider,
      Provider<ISignMapImageRepository> signMapImageRepositoryProvider,
      Provider<GetDPADataUseCase> dpaDataUseCaseProvider,
      Provider<ISmarterLeadUserHistory> mLeadUserHistoryProvider,
      Provider<RealEstateListingView.SavedListingAdapter> mSavedListingAdapterProvider,
      Provider<SavedListingsManager> mSavedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<IHideListingRepository> mHideListingRepositoryProvider,
      Provider<IGoogleAds> mGoogleAdsProvider, Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<IPostConnectionRepository> mPostConnectionRepositoryProvider,
      Provider<BottomSheetRepository> mBottomSheetRepositoryProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<RDCNetworking> networkManagerProvider, Provider<Gson> mGsonProvider,
      Provider<AuthenticationSettings> mAuthenticationSettingsProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<MortgageCalculatorSettings> mortgageCalculatorSettingsProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> featureFlagEnabledUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<MortgageCalculatorLauncher> mortgageCalculatorLauncherProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<LeadFormTcpaCheckboxMapper> tcpaCheckboxMapperProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<GetAgentBrandingUseCase> getAgentBrandingUseCaseProvider,
      Provider<IsRpsEnabledUseCase> isRpsEnabledUseCaseProvider,
      Provider<TrackGranularPromotionsExperimentUseCase> trackGranularPromotionsExperimentUseCaseProvider,
      Provider<TrackNewHomesBuilderPromotionIconExposureEventUseCase> trackNewHomesBuilderPromotionIconExposureEventProvider,
      Provider<LegacyLdpNavigationViewModel> legacyLdpNavigationViewModelProvider,
      Provider<SellersPDPAnalyticsTracker> sellersPDPAnalyticsTrackerProvider,
      Provider<GetLDPRedButtonConfigUseCase> getLDPRedButtonConfigUseCaseProvider,
      Provider<GetClaimHomeParityExperimentUseCase> getClaimHomeParityExperimentUseCaseProvider,
      Provider<GetRegistrationGateForSavedListingUseCase> getRegistrationGateForSavedListingUseCaseProvider,
      Provider<GetCommunityListingCountsUseCase> getCommunityListingCountsUseCaseProvider,
      Provider<GetSelfGuidedTourInfoUseCase> getSelfGuidedTourInfoUseCaseProvider,
      Provider<TrackBlueLinksExposureEventUseCase> trackBlueLinksExposureEventUseCaseProvider,
      Provider<LdpTFNLeadFormHelper> ldpTFNLeadFormHelperProvider,
      Provider<GetLdpWebViewUseCase> getLdpWebViewUseCaseProvider,
      Provider<LdpAnalyticsViewModel> ldpAnalyticsViewModelProvider,
      Provider<TrackNewHomesCommunityDetailPagesExposureEventUseCase> trackNewHomesCommunityDetailPagesExposureEventUseCaseProvider,
      Provider<SearchConversionEventTracker> searchConversionEventTrackerProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> mUserStoreProvider, Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider2,
      Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider,
      Provider<EmailLoginNudgeDisplayer> emailLoginNudgeDisplayerProvider) {
    // Forwards every argument unchanged and in the declared order. Adding or removing a dependency
    // means editing the field list, both parameter lists, the assignments, this call and
    // injectMembers together, or the positions drift apart.
    return new NativeLdpActivity_MembersInjector(mIconFactoryProvider, mListingDetailRepositoryProvider, ldpMapOptionsManagerProvider, signMapImageRepositoryProvider, dpaDataUseCaseProvider, mLeadUserHistoryProvider, mSavedListingAdapterProvider, mSavedListingsManagerProvider, userStoreProvider, mHideListingRepositoryProvider, mGoogleAdsProvider, viewedPropertiesManagerProvider, mPostConnectionRepositoryProvider, mBottomSheetRepositoryProvider, mEventRepositoryProvider, networkManagerProvider, mGsonProvider, mAuthenticationSettingsProvider, mSettingsProvider, mortgageCalculatorSettingsProvider, experimentationManagerProvider, featureFlagEnabledUseCaseProvider, trackerManagerProvider, zalbetiaManagerProvider, mortgageCalculatorLauncherProvider, appConfigProvider, tcpaCheckboxMapperProvider, trackExpExposureUseCaseProvider, getAgentBrandingUseCaseProvider, isRpsEnabledUseCaseProvider, trackGranularPromotionsExperimentUseCaseProvider, trackNewHomesBuilderPromotionIconExposureEventProvider, legacyLdpNavigationViewModelProvider, sellersPDPAnalyticsTrackerProvider, getLDPRedButtonConfigUseCaseProvider, getClaimHomeParityExperimentUseCaseProvider, getRegistrationGateForSavedListingUseCaseProvider, getCommunityListingCountsUseCaseProvider, getSelfGuidedTourInfoUseCaseProvider, trackBlueLinksExposureEventUseCaseProvider, ldpTFNLeadFormHelperProvider, getLdpWebViewUseCaseProvider, ldpAnalyticsViewModelProvider, trackNewHomesCommunityDetailPagesExposureEventUseCaseProvider, searchConversionEventTrackerProvider, savedListingsManagerProvider, mUserStoreProvider, searchStateManagerProvider, viewedPropertiesManagerProvider2, refreshSavedListingsUseCaseProvider, emailLoginNudgeDisplayerProvider);
  }

  /**
   * Injection order is fixed: base-class fields first, then the fields declared on
   * NativeLdpActivity. The get() calls run one after another, so if any provider throws, every
   * field earlier in the sequence is already set and every later one is still unset, leaving the
   * activity only partly injected. The activity must not read these fields before this method has
   * returned.
   */
  @Override
  public void injectMembers(NativeLdpActivity instance) {
    // Fields inherited from the next-gen LDP base activity
    NextGenLdpActivity_MembersInjector.injectMIconFactory(instance, DoubleCheck.lazy(mIconFactoryProvider));
    // Each DoubleCheck.lazy wrapper caches the first value it obtains, so later accesses through
    // the same Lazy never call the provider again. No provider in this lazy group is invoked
    // during injectMembers itself.
    NextGenLdpActivity_MembersInjector.injectMListingDetailRepository(instance, DoubleCheck.lazy(mListingDetailRepositoryProvider));
    NextGenLdpActivity_MembersInjector.injectLdpMapOptionsManager(instance, DoubleCheck.lazy(ldpMapOptionsManagerProvider));
    NextGenLdpActivity_MembersInjector.injectSignMapImageRepository(instance, DoubleCheck.lazy(signMapImageRepositoryProvider));
    NextGenLdpActivity_MembersInjector.injectDpaDataUseCase(instance, DoubleCheck.lazy(dpaDataUseCaseProvider));
    NextGenLdpActivity_MembersInjector.injectMLeadUserHistory(instance, DoubleCheck.lazy(mLeadUserHistoryProvider));
    // Final lazy wrapper. From the next line on, each provider's get() runs immediately, so the
    // construction cost of those objects is paid during injection instead of on first use.
    NextGenLdpActivity_MembersInjector.injectMSavedListingAdapter(instance, DoubleCheck.lazy(mSavedListingAdapterProvider));
    // The base-class SavedListingsManager field gets its own get() call here. Whether it ends up
    // sharing an instance with the subclass field filled further down depends on how that binding
    // is scoped, not on this class.
    NextGenLdpActivity_MembersInjector.injectMSavedListingsManager(instance, mSavedListingsManagerProvider.get());
    NextGenLdpActivity_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    NextGenLdpActivity_MembersInjector.injectMHideListingRepository(instance, mHideListingRepositoryProvider.get());
    NextGenLdpActivity_MembersInjector.injectMGoogleAds(instance, mGoogleAdsProvider.get());
    // Fills the base-class viewed-properties field from viewedPropertiesManagerProvider. The
    // subclass field of the same type is filled later from viewedPropertiesManagerProvider2.
    NextGenLdpActivity_MembersInjector.injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
    NextGenLdpActivity_MembersInjector.injectMPostConnectionRepository(instance, mPostConnectionRepositoryProvider.get());
    NextGenLdpActivity_MembersInjector.injectMBottomSheetRepository(instance, mBottomSheetRepositoryProvider.get());
    NextGenLdpActivity_MembersInjector.injectMEventRepository(instance, mEventRepositoryProvider.get());
    NextGenLdpActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    NextGenLdpActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NextGenLdpActivity_MembersInjector.injectMAuthenticationSettings(instance, mAuthenticationSettingsProvider.get());
    NextGenLdpActivity_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    NextGenLdpActivity_MembersInjector.injectMortgageCalculatorSettings(instance, mortgageCalculatorSettingsProvider.get());
    // Eager get() like its neighbours. If this provider fails, the experimentation manager and
    // every field after it stay unset, while the fields written above keep their values.
    NextGenLdpActivity_MembersInjector.injectExperimentationManager(instance, experimentationManagerProvider.get());
    NextGenLdpActivity_MembersInjector.injectFeatureFlagEnabledUseCase(instance, featureFlagEnabledUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    NextGenLdpActivity_MembersInjector.injectZalbetiaManager(instance, zalbetiaManagerProvider.get());
    NextGenLdpActivity_MembersInjector.injectMortgageCalculatorLauncher(instance, mortgageCalculatorLauncherProvider.get());
    NextGenLdpActivity_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    NextGenLdpActivity_MembersInjector.injectTcpaCheckboxMapper(instance, tcpaCheckboxMapperProvider.get());
    NextGenLdpActivity_MembersInjector.injectTrackExpExposureUseCase(instance, trackExpExposureUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectGetAgentBrandingUseCase(instance, getAgentBrandingUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectIsRpsEnabledUseCase(instance, isRpsEnabledUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectTrackGranularPromotionsExperimentUseCase(instance, trackGranularPromotionsExperimentUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectTrackNewHomesBuilderPromotionIconExposureEvent(instance, trackNewHomesBuilderPromotionIconExposureEventProvider.get());
    NextGenLdpActivity_MembersInjector.injectLegacyLdpNavigationViewModel(instance, legacyLdpNavigationViewModelProvider.get());
    NextGenLdpActivity_MembersInjector.injectSellersPDPAnalyticsTracker(instance, sellersPDPAnalyticsTrackerProvider.get());
    NextGenLdpActivity_MembersInjector.injectGetLDPRedButtonConfigUseCase(instance, getLDPRedButtonConfigUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectGetClaimHomeParityExperimentUseCase(instance, getClaimHomeParityExperimentUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectGetRegistrationGateForSavedListingUseCase(instance, getRegistrationGateForSavedListingUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectGetCommunityListingCountsUseCase(instance, getCommunityListingCountsUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectGetSelfGuidedTourInfoUseCase(instance, getSelfGuidedTourInfoUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectTrackBlueLinksExposureEventUseCase(instance, trackBlueLinksExposureEventUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectLdpTFNLeadFormHelper(instance, ldpTFNLeadFormHelperProvider.get());
    NextGenLdpActivity_MembersInjector.injectGetLdpWebViewUseCase(instance, getLdpWebViewUseCaseProvider.get());
    NextGenLdpActivity_MembersInjector.injectLdpAnalyticsViewModel(instance, ldpAnalyticsViewModelProvider.get());
    NextGenLdpActivity_MembersInjector.injectTrackNewHomesCommunityDetailPagesExposureEventUseCase(instance, trackNewHomesCommunityDetailPagesExposureEventUseCaseProvider.get());
    // Last base-class write. Every call in this block delegates the field write to
    // NextGenLdpActivity_MembersInjector's static helpers, so this class names none of the base
    // activity's fields directly.
    NextGenLdpActivity_MembersInjector.injectSearchConversionEventTracker(instance, searchConversionEventTrackerProvider.get());
    // From here on, values go to fields declared on NativeLdpActivity through this class's own
    // static helpers. Because these calls come after the base-class block, these fields are always
    // the last ones assigned.
    injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    injectMUserStore(instance, mUserStoreProvider.get());
    injectSearchStateManager(instance, searchStateManagerProvider.get());
    // Uses viewedPropertiesManagerProvider2, not viewedPropertiesManagerProvider. The unqualified
    // method name resolves to this class's static injectViewedPropertiesManager, not the
    // base-class helper with the same name.
    injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider2.get());
    injectRefreshSavedListingsUseCase(instance, refreshSavedListingsUseCaseProvider.get());
    // After this call every field handled by this injector has been assigned whatever its provider
    // returned. Nothing here checks that value for null.
    injectEmailLoginNudgeDisplayer(instance, emailLoginNudgeDisplayerProvider.get());
  }

  /**
   * The InjectedFieldSignature string names the exact field this helper writes. The helpers are
   * public and static, so they can be called without an injector instance. The direct assignment
   * needs the target field to be visible from this package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity.savedListingsManager")
  public static void injectSavedListingsManager(NativeLdpActivity instance,
      SavedListingsManager savedListingsManager) {
    // Plain field assignment with no null check and no synchronization. Calling it twice simply
    // overwrites the earlier value.
    instance.savedListingsManager = savedListingsManager;
  }

  /**
   * Writes NativeLdpActivity's own mUserStore, which is separate from the base-class field filled
   * earlier through injectUserStore.
   */
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity.mUserStore")
  public static void injectMUserStore(NativeLdpActivity instance, IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  /**
   * searchStateManager has no counterpart among the base-class writes, so within injectMembers
   * this helper is its only writer.
   */
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity.searchStateManager")
  public static void injectSearchStateManager(NativeLdpActivity instance,
      ISearchStateManager searchStateManager) {
    instance.searchStateManager = searchStateManager;
  }

  /**
   * Shares its name with NextGenLdpActivity_MembersInjector.injectViewedPropertiesManager. Calls
   * from outside must be qualified by class name to reach the intended helper, and the signature
   * string pins this one to NativeLdpActivity's field.
   */
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity.viewedPropertiesManager")
  public static void injectViewedPropertiesManager(NativeLdpActivity instance,
      ViewedPropertiesManager viewedPropertiesManager) {
    instance.viewedPropertiesManager = viewedPropertiesManager;
  }

  /**
   * The value comes from an eager get() in injectMembers, like the other subclass fields, so the
   * use case has already been obtained by the time injection returns.
   */
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity.refreshSavedListingsUseCase")
  public static void injectRefreshSavedListingsUseCase(NativeLdpActivity instance,
      RefreshSavedListingsUseCase refreshSavedListingsUseCase) {
    instance.refreshSavedListingsUseCase = refreshSavedListingsUseCase;
  }

  /**
   * Last helper and the last call in injectMembers. Like the others, it stores whatever object it
   * receives without inspecting it.
   */
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity.emailLoginNudgeDisplayer")
  public static void injectEmailLoginNudgeDisplayer(NativeLdpActivity instance,
      EmailLoginNudgeDisplayer emailLoginNudgeDisplayer) {
    instance.emailLoginNudgeDisplayer = emailLoginNudgeDisplayer;
  }
}
