/*
 * Copies dependencies into the fields of a NextGenLdpActivity instance that is passed in. Each
 * static method writes its argument straight into one matching field. None of the methods reads,
 * checks or copies the value, so a null argument leaves a null field, and calling a method twice
 * keeps only the second value. Most fields take the object itself. A few take a dagger.Lazy
 * wrapper, which puts off building the dependency until the activity first calls get(). The class
 * holds no state, so the order in which a caller invokes the methods does not change the result.
 */
package com.belvelix.ldplib;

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
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.belvelix.repositories.pcx.BottomSheetRepository;
import com.google.gson.Gson;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of NextGenLdpActivity, one static method a field, for the members
 * injectors of the activities that extend it.
 */
@DaggerGenerated
public final class NextGenLdpActivity_MembersInjector {
  /**
   * Private so that no instance is ever created; every member is static and works only on the
   * activity handed to it.
   */
  private NextGenLdpActivity_MembersInjector() {
  }

  /**
   * The annotation string gives the activity class and the field this method writes. The method
   * name is inject plus that field name with its first letter in upper case, so
   * injectMLeadUserHistory matches mLeadUserHistory.
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.userStore")
  public static void injectUserStore(NextGenLdpActivity instance, IUserStore userStore) {
    // This plain assignment from another class works only because the field is not private; making
    // it private in the activity would stop this line from compiling.
    instance.userStore = userStore;
  }

  /**
   * The parameter is the Lazy wrapper, not the user history. It is stored as is, so no history
   * object exists yet when this method returns.
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mLeadUserHistory")
  public static void injectMLeadUserHistory(NextGenLdpActivity instance, Lazy<ISmarterLeadUserHistory> mLeadUserHistory) {
    // The activity gets the object by calling get() on this wrapper. dagger.Lazy builds the object
    // on the first call and returns that same object on each later call through the same wrapper.
    instance.mLeadUserHistory = mLeadUserHistory;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mSavedListingsManager")
  public static void injectMSavedListingsManager(NextGenLdpActivity instance, SavedListingsManager mSavedListingsManager) {
    // A later call replaces the stored manager. The activity then reads the new value, and nothing
    // here releases the old one.
    instance.mSavedListingsManager = mSavedListingsManager;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mEventRepository")
  public static void injectMEventRepository(NextGenLdpActivity instance, IEventRepository mEventRepository) {
    instance.mEventRepository = mEventRepository;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mGoogleAds")
  public static void injectMGoogleAds(NextGenLdpActivity instance, IGoogleAds mGoogleAds) {
    // Takes the interface type, so whatever implementation the caller binds is what the activity
    // uses.
    instance.mGoogleAds = mGoogleAds;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mSettings")
  public static void injectMSettings(NextGenLdpActivity instance, ISettings mSettings) {
    // Same pattern as the other fields: a direct write with no null check, so a missing binding
    // shows up later, when the activity uses the field.
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mAuthenticationSettings")
  public static void injectMAuthenticationSettings(NextGenLdpActivity instance, AuthenticationSettings mAuthenticationSettings) {
    instance.mAuthenticationSettings = mAuthenticationSettings;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mPostConnectionRepository")
  public static void injectMPostConnectionRepository(NextGenLdpActivity instance, IPostConnectionRepository mPostConnectionRepository) {
    instance.mPostConnectionRepository = mPostConnectionRepository;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mBottomSheetRepository")
  public static void injectMBottomSheetRepository(NextGenLdpActivity instance, BottomSheetRepository mBottomSheetRepository) {
    instance.mBottomSheetRepository = mBottomSheetRepository;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mHideListingRepository")
  public static void injectMHideListingRepository(NextGenLdpActivity instance, IHideListingRepository mHideListingRepository) {
    instance.mHideListingRepository = mHideListingRepository;
  }

  /**
   * One of the Lazy fields. The listing detail repository is not built during injection, only on
   * the activity's first get().
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mListingDetailRepository")
  public static void injectMListingDetailRepository(NextGenLdpActivity instance, Lazy<ListingDetailRepository> mListingDetailRepository) {
    instance.mListingDetailRepository = mListingDetailRepository;
  }

  /**
   * Lazy as well, so the sign map image repository costs nothing if the activity never asks for
   * it.
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.signMapImageRepository")
  public static void injectSignMapImageRepository(NextGenLdpActivity instance, Lazy<ISignMapImageRepository> signMapImageRepository) {
    instance.signMapImageRepository = signMapImageRepository;
  }

  /**
   * The icon factory comes in through Lazy, so it is built only if the activity first reaches for
   * it with get().
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mIconFactory")
  public static void injectMIconFactory(NextGenLdpActivity instance, Lazy<IconFactory> mIconFactory) {
    instance.mIconFactory = mIconFactory;
  }

  /**
   * The type is the nested SavedListingAdapter of RealEstateListingView, wrapped in Lazy. The
   * import of RealEstateListingView is what makes the short nested name resolve here.
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mSavedListingAdapter")
  public static void injectMSavedListingAdapter(NextGenLdpActivity instance, Lazy<RealEstateListingView.SavedListingAdapter> mSavedListingAdapter) {
    instance.mSavedListingAdapter = mSavedListingAdapter;
  }

  /**
   * The map options manager is deferred the same way as the other Lazy fields: stored as a wrapper
   * and built on first get().
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.ldpMapOptionsManager")
  public static void injectLdpMapOptionsManager(NextGenLdpActivity instance, Lazy<LdpMapOptionsManager> ldpMapOptionsManager) {
    instance.ldpMapOptionsManager = ldpMapOptionsManager;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mGson")
  public static void injectMGson(NextGenLdpActivity instance, Gson mGson) {
    // The Gson instance is stored as given. The activity does not get its own copy, so any
    // settings on this instance are the ones it uses.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.appConfig")
  public static void injectAppConfig(NextGenLdpActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.networkManager")
  public static void injectNetworkManager(NextGenLdpActivity instance, RDCNetworking networkManager) {
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.ldpTFNLeadFormHelper")
  public static void injectLdpTFNLeadFormHelper(NextGenLdpActivity instance, LdpTFNLeadFormHelper ldpTFNLeadFormHelper) {
    instance.ldpTFNLeadFormHelper = ldpTFNLeadFormHelper;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.zalbetiaManager")
  public static void injectZalbetiaManager(NextGenLdpActivity instance, ZalbetiaManager zalbetiaManager) {
    // The parameter type comes from the androidlib package, as the import shows, and the field is
    // named after it.
    instance.zalbetiaManager = zalbetiaManager;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.viewedPropertiesManager")
  public static void injectViewedPropertiesManager(NextGenLdpActivity instance, ViewedPropertiesManager viewedPropertiesManager) {
    // The parameter type is imported from a package outside the belvelix packages. It is injected
    // the same way as the rest: a direct field write.
    instance.viewedPropertiesManager = viewedPropertiesManager;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.tcpaCheckboxMapper")
  public static void injectTcpaCheckboxMapper(NextGenLdpActivity instance, LeadFormTcpaCheckboxMapper tcpaCheckboxMapper) {
    instance.tcpaCheckboxMapper = tcpaCheckboxMapper;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.searchConversionEventTracker")
  public static void injectSearchConversionEventTracker(NextGenLdpActivity instance, SearchConversionEventTracker searchConversionEventTracker) {
    instance.searchConversionEventTracker = searchConversionEventTracker;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.trackerManager")
  public static void injectTrackerManager(NextGenLdpActivity instance, RDCTrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.legacyLdpNavigationViewModel")
  public static void injectLegacyLdpNavigationViewModel(NextGenLdpActivity instance, LegacyLdpNavigationViewModel legacyLdpNavigationViewModel) {
    // The view model arrives as a finished object rather than through Lazy or a factory, so it
    // already exists when this method runs.
    instance.legacyLdpNavigationViewModel = legacyLdpNavigationViewModel;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.ldpAnalyticsViewModel")
  public static void injectLdpAnalyticsViewModel(NextGenLdpActivity instance, LdpAnalyticsViewModel ldpAnalyticsViewModel) {
    // Like the navigation view model above, this analytics view model is set directly and is never
    // deferred.
    instance.ldpAnalyticsViewModel = ldpAnalyticsViewModel;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.trackBlueLinksExposureEventUseCase")
  public static void injectTrackBlueLinksExposureEventUseCase(NextGenLdpActivity instance, TrackBlueLinksExposureEventUseCase trackBlueLinksExposureEventUseCase) {
    instance.trackBlueLinksExposureEventUseCase = trackBlueLinksExposureEventUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.getAgentBrandingUseCase")
  public static void injectGetAgentBrandingUseCase(NextGenLdpActivity instance, GetAgentBrandingUseCase getAgentBrandingUseCase) {
    instance.getAgentBrandingUseCase = getAgentBrandingUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.trackExpExposureUseCase")
  public static void injectTrackExpExposureUseCase(NextGenLdpActivity instance, TrackExpExposureUseCase trackExpExposureUseCase) {
    // This type comes from the legacyAnalytics package, unlike the ldplib use cases around it. It
    // is written in the same way.
    instance.trackExpExposureUseCase = trackExpExposureUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.getLdpWebViewUseCase")
  public static void injectGetLdpWebViewUseCase(NextGenLdpActivity instance, GetLdpWebViewUseCase getLdpWebViewUseCase) {
    instance.getLdpWebViewUseCase = getLdpWebViewUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.featureFlagEnabledUseCase")
  public static void injectFeatureFlagEnabledUseCase(NextGenLdpActivity instance, GetFeatureFlagEnabledUseCase featureFlagEnabledUseCase) {
    // Method and annotation names follow the field, featureFlagEnabledUseCase, not the type
    // GetFeatureFlagEnabledUseCase. That is why this method is injectFeatureFlagEnabledUseCase.
    instance.featureFlagEnabledUseCase = featureFlagEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.getLDPRedButtonConfigUseCase")
  public static void injectGetLDPRedButtonConfigUseCase(NextGenLdpActivity instance, GetLDPRedButtonConfigUseCase getLDPRedButtonConfigUseCase) {
    instance.getLDPRedButtonConfigUseCase = getLDPRedButtonConfigUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mortgageCalculatorSettings")
  public static void injectMortgageCalculatorSettings(NextGenLdpActivity instance, MortgageCalculatorSettings mortgageCalculatorSettings) {
    instance.mortgageCalculatorSettings = mortgageCalculatorSettings;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.mortgageCalculatorLauncher")
  public static void injectMortgageCalculatorLauncher(NextGenLdpActivity instance, MortgageCalculatorLauncher mortgageCalculatorLauncher) {
    instance.mortgageCalculatorLauncher = mortgageCalculatorLauncher;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.getClaimHomeParityExperimentUseCase")
  public static void injectGetClaimHomeParityExperimentUseCase(NextGenLdpActivity instance, GetClaimHomeParityExperimentUseCase getClaimHomeParityExperimentUseCase) {
    instance.getClaimHomeParityExperimentUseCase = getClaimHomeParityExperimentUseCase;
  }

  /**
   * Of all the use-case fields set here, this is the only one wrapped in Lazy. The DPA data use
   * case is built on the activity's first get(), while the others already exist when they are
   * injected.
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.dpaDataUseCase")
  public static void injectDpaDataUseCase(NextGenLdpActivity instance, Lazy<GetDPADataUseCase> dpaDataUseCase) {
    // The wrapper is stored rather than the use case, so the activity must call get() on
    // dpaDataUseCase before using it.
    instance.dpaDataUseCase = dpaDataUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.getCommunityListingCountsUseCase")
  public static void injectGetCommunityListingCountsUseCase(NextGenLdpActivity instance, GetCommunityListingCountsUseCase getCommunityListingCountsUseCase) {
    instance.getCommunityListingCountsUseCase = getCommunityListingCountsUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.getSelfGuidedTourInfoUseCase")
  public static void injectGetSelfGuidedTourInfoUseCase(NextGenLdpActivity instance, GetSelfGuidedTourInfoUseCase getSelfGuidedTourInfoUseCase) {
    instance.getSelfGuidedTourInfoUseCase = getSelfGuidedTourInfoUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.trackGranularPromotionsExperimentUseCase")
  public static void injectTrackGranularPromotionsExperimentUseCase(NextGenLdpActivity instance, TrackGranularPromotionsExperimentUseCase trackGranularPromotionsExperimentUseCase) {
    instance.trackGranularPromotionsExperimentUseCase = trackGranularPromotionsExperimentUseCase;
  }

  /**
   * The field name drops the UseCase suffix that its type carries. The annotation and the method
   * name both follow the field name trackNewHomesBuilderPromotionIconExposureEvent.
   */
  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.trackNewHomesBuilderPromotionIconExposureEvent")
  public static void injectTrackNewHomesBuilderPromotionIconExposureEvent(NextGenLdpActivity instance, TrackNewHomesBuilderPromotionIconExposureEventUseCase trackNewHomesBuilderPromotionIconExposureEvent) {
    instance.trackNewHomesBuilderPromotionIconExposureEvent = trackNewHomesBuilderPromotionIconExposureEvent;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.trackNewHomesCommunityDetailPagesExposureEventUseCase")
  public static void injectTrackNewHomesCommunityDetailPagesExposureEventUseCase(NextGenLdpActivity instance, TrackNewHomesCommunityDetailPagesExposureEventUseCase trackNewHomesCommunityDetailPagesExposureEventUseCase) {
    instance.trackNewHomesCommunityDetailPagesExposureEventUseCase = trackNewHomesCommunityDetailPagesExposureEventUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.isRpsEnabledUseCase")
  public static void injectIsRpsEnabledUseCase(NextGenLdpActivity instance, IsRpsEnabledUseCase isRpsEnabledUseCase) {
    // The RPS check is injected as a use case object. The activity asks it for the answer when
    // needed, so nothing is decided at injection time.
    instance.isRpsEnabledUseCase = isRpsEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.sellersPDPAnalyticsTracker")
  public static void injectSellersPDPAnalyticsTracker(NextGenLdpActivity instance, SellersPDPAnalyticsTracker sellersPDPAnalyticsTracker) {
    instance.sellersPDPAnalyticsTracker = sellersPDPAnalyticsTracker;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.getRegistrationGateForSavedListingUseCase")
  public static void injectGetRegistrationGateForSavedListingUseCase(NextGenLdpActivity instance, GetRegistrationGateForSavedListingUseCase getRegistrationGateForSavedListingUseCase) {
    // The registration-gate use case comes from the registration_gate module, and it is stored
    // directly like the other use cases.
    instance.getRegistrationGateForSavedListingUseCase = getRegistrationGateForSavedListingUseCase;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.NextGenLdpActivity.experimentationManager")
  public static void injectExperimentationManager(NextGenLdpActivity instance, ExperimentationManager experimentationManager) {
    // This is the last setter. Its place at the end of the class sets no order; the caller decides
    // the order in which the fields are filled.
    instance.experimentationManager = experimentationManager;
  }
}
