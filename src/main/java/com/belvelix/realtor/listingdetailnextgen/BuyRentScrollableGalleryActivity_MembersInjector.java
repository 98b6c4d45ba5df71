/*
 * Fills a BuyRentScrollableGalleryActivity's injected fields from Dagger providers. create stores
 * 23 providers in a fixed order, and injectMembers later resolves each one for a given activity.
 * Nineteen values go through the static setters of ScrollableGalleryActivity_MembersInjector, two
 * of them as Lazy wrappers. The last four go through this class's own static setters, which assign
 * fields declared on BuyRentScrollableGalleryActivity. No value is resolved before injectMembers
 * runs.
 */
package com.belvelix.realtor.listingdetailnextgen;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.gallery.domain.usecase.GetForSalePhotoGalleryStickyFooterEligibleUseCase;
import com.belvelix.ldplib.gallery.presentation.ui.ScrollableGalleryActivity_MembersInjector;
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper;
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetNewHomesStickyFooterExperimentEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * QualifierMetadata records the IoDispatcher qualifier among the bindings this class consumes.
 */
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuyRentScrollableGalleryActivity_MembersInjector implements MembersInjector<BuyRentScrollableGalleryActivity> {
  // Each provider is kept unresolved; get() is called once per injectMembers call, and whether it
  // returns a shared object or a new one depends on how the binding is scoped, not on this class.
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  // Has the same type as listingDetailRepositoryProvider but feeds a different field, and it is
  // resolved at injection time while the other is wrapped in a Lazy.
  private final Provider<ListingDetailRepository> listingManagerProvider;

  private final Provider<IHideListingRepository> hideListingRepositoryProvider;

  // Wrapped in a Lazy at injection, so the user history is not obtained until the activity first
  // asks for it.
  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<LeadFormDataMapper> leadFormDataMapperProvider;

  private final Provider<IGoogleAds> googleAdsProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<GetPhotoGalleryLeadFormExperimentUseCase> getPhotoGalleryLeadFormExperimentUseCaseProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<RmnPropertyInfoMapper> rmnPropertyInfoMapperProvider;

  private final Provider<GetNewHomesStickyFooterExperimentEnabledUseCase> newHomesStickyFooterExperimentEnabledUseCaseProvider;

  private final Provider<GetForSalePhotoGalleryStickyFooterEligibleUseCase> forSalePhotoGalleryStickyFooterEligibleUseCaseProvider;

  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  private final Provider<TrackBlueLinksExposureEventUseCase> trackBlueLinksExposureEventUseCaseProvider;

  private final Provider<LdpTFNLeadFormHelper> ldpTFNLeadFormHelperProvider;

  // This provider and the three after it feed fields declared on BuyRentScrollableGalleryActivity
  // itself rather than going through ScrollableGalleryActivity_MembersInjector.
  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider;

  // Supplies the CoroutineDispatcher assigned to the activity's ioDispatcher field.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Reached only through create. The parameters, the field assignments and the create call all use
  // one order. Because listingManagerProvider and listingDetailRepositoryProvider share a type,
  // swapping them would still compile but send each value to the other field.
  private BuyRentScrollableGalleryActivity_MembersInjector(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ListingDetailRepository> listingManagerProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<LeadFormDataMapper> leadFormDataMapperProvider,
      Provider<IGoogleAds> googleAdsProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider,
      Provider<GetPhotoGalleryLeadFormExperimentUseCase> getPhotoGalleryLeadFormExperimentUseCaseProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<RmnPropertyInfoMapper> rmnPropertyInfoMapperProvider,
      Provider<GetNewHomesStickyFooterExperimentEnabledUseCase> newHomesStickyFooterExperimentEnabledUseCaseProvider,
      Provider<GetForSalePhotoGalleryStickyFooterEligibleUseCase> forSalePhotoGalleryStickyFooterEligibleUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<TrackBlueLinksExposureEventUseCase> trackBlueLinksExposureEventUseCaseProvider,
      Provider<LdpTFNLeadFormHelper> ldpTFNLeadFormHelperProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores providers; nothing is resolved or checked here, so a null provider would only
    // show up as a NullPointerException when injectMembers calls get() on it.
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.listingManagerProvider = listingManagerProvider;
    this.hideListingRepositoryProvider = hideListingRepositoryProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.leadFormDataMapperProvider = leadFormDataMapperProvider;
    this.googleAdsProvider = googleAdsProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.getPhotoGalleryLeadFormExperimentUseCaseProvider = getPhotoGalleryLeadFormExperimentUseCaseProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.rmnPropertyInfoMapperProvider = rmnPropertyInfoMapperProvider;
    this.newHomesStickyFooterExperimentEnabledUseCaseProvider = newHomesStickyFooterExperimentEnabledUseCaseProvider;
    this.forSalePhotoGalleryStickyFooterEligibleUseCaseProvider = forSalePhotoGalleryStickyFooterEligibleUseCaseProvider;
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
    this.trackBlueLinksExposureEventUseCaseProvider = trackBlueLinksExposureEventUseCaseProvider;
    this.ldpTFNLeadFormHelperProvider = ldpTFNLeadFormHelperProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.refreshSavedListingsUseCaseProvider = refreshSavedListingsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Public factory; forwards its arguments to the private constructor unchanged and in the same
  // order.
  public static MembersInjector<BuyRentScrollableGalleryActivity> create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ListingDetailRepository> listingManagerProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<LeadFormDataMapper> leadFormDataMapperProvider,
      Provider<IGoogleAds> googleAdsProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider,
      Provider<GetPhotoGalleryLeadFormExperimentUseCase> getPhotoGalleryLeadFormExperimentUseCaseProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<RmnPropertyInfoMapper> rmnPropertyInfoMapperProvider,
      Provider<GetNewHomesStickyFooterExperimentEnabledUseCase> newHomesStickyFooterExperimentEnabledUseCaseProvider,
      Provider<GetForSalePhotoGalleryStickyFooterEligibleUseCase> forSalePhotoGalleryStickyFooterEligibleUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<TrackBlueLinksExposureEventUseCase> trackBlueLinksExposureEventUseCaseProvider,
      Provider<LdpTFNLeadFormHelper> ldpTFNLeadFormHelperProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BuyRentScrollableGalleryActivity_MembersInjector(getFeatureFlagEnabledUseCaseProvider, listingManagerProvider, hideListingRepositoryProvider, leadUserHistoryProvider, listingDetailRepositoryProvider, leadFormDataMapperProvider, googleAdsProvider, postConnectionRepositoryProvider, authenticationSettingsProvider, settingsProvider, getPhotoGalleryLeadFormExperimentUseCaseProvider, experimentationManagerProvider, rdcTrackerManagerProvider, rmnPropertyInfoMapperProvider, newHomesStickyFooterExperimentEnabledUseCaseProvider, forSalePhotoGalleryStickyFooterEligibleUseCaseProvider, trackExpExposureUseCaseProvider, trackBlueLinksExposureEventUseCaseProvider, ldpTFNLeadFormHelperProvider, savedListingsManagerProvider, eventRepositoryProvider, refreshSavedListingsUseCaseProvider, ioDispatcherProvider);
  }

  // Resolves dependencies in declaration order, the ScrollableGalleryActivity_MembersInjector
  // setters first and then this class's own. Every get() happens here, so a provider that throws
  // stops injection partway and leaves the later fields unset.
  @Override
  public void injectMembers(BuyRentScrollableGalleryActivity instance) {
    ScrollableGalleryActivity_MembersInjector.injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectListingManager(instance, listingManagerProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectHideListingRepository(instance, hideListingRepositoryProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get() on first use and caches the
    // result, using double-checked locking so concurrent first calls still see one instance.
    ScrollableGalleryActivity_MembersInjector.injectLeadUserHistory(instance, DoubleCheck.lazy(leadUserHistoryProvider));
    // Same lazy wrapping as above, for the second ListingDetailRepository field; the
    // listingManager value set just before is a separate, eager resolution.
    ScrollableGalleryActivity_MembersInjector.injectListingDetailRepository(instance, DoubleCheck.lazy(listingDetailRepositoryProvider));
    ScrollableGalleryActivity_MembersInjector.injectLeadFormDataMapper(instance, leadFormDataMapperProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectGoogleAds(instance, googleAdsProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectPostConnectionRepository(instance, postConnectionRepositoryProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectAuthenticationSettings(instance, authenticationSettingsProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectGetPhotoGalleryLeadFormExperimentUseCase(instance, getPhotoGalleryLeadFormExperimentUseCaseProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectExperimentationManager(instance, experimentationManagerProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectRdcTrackerManager(instance, rdcTrackerManagerProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectRmnPropertyInfoMapper(instance, rmnPropertyInfoMapperProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectNewHomesStickyFooterExperimentEnabledUseCase(instance, newHomesStickyFooterExperimentEnabledUseCaseProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectForSalePhotoGalleryStickyFooterEligibleUseCase(instance, forSalePhotoGalleryStickyFooterEligibleUseCaseProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectTrackExpExposureUseCase(instance, trackExpExposureUseCaseProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectTrackBlueLinksExposureEventUseCase(instance, trackBlueLinksExposureEventUseCaseProvider.get());
    ScrollableGalleryActivity_MembersInjector.injectLdpTFNLeadFormHelper(instance, ldpTFNLeadFormHelperProvider.get());
    // These four setters are defined below and write the activity's fields directly, so those
    // fields must stay visible from this package.
    injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
    injectRefreshSavedListingsUseCase(instance, refreshSavedListingsUseCaseProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  // InjectedFieldSignature names the field this setter writes. The setter is public and static, so
  // another injector can reuse it the way this class reuses
  // ScrollableGalleryActivity_MembersInjector's setters.
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.BuyRentScrollableGalleryActivity.savedListingsManager")
  public static void injectSavedListingsManager(BuyRentScrollableGalleryActivity instance,
      SavedListingsManager savedListingsManager) {
    instance.savedListingsManager = savedListingsManager;
  }

  // Plain field assignment with no null check; the value comes straight from
  // eventRepositoryProvider.
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.BuyRentScrollableGalleryActivity.eventRepository")
  public static void injectEventRepository(BuyRentScrollableGalleryActivity instance,
      IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  // Assigns the use case resolved in injectMembers; like the other setters here, it can be called
  // on its own to set just this one field.
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.BuyRentScrollableGalleryActivity.refreshSavedListingsUseCase")
  public static void injectRefreshSavedListingsUseCase(BuyRentScrollableGalleryActivity instance,
      RefreshSavedListingsUseCase refreshSavedListingsUseCase) {
    instance.refreshSavedListingsUseCase = refreshSavedListingsUseCase;
  }

  // Assigns the dispatcher resolved from ioDispatcherProvider. It is the last field written, so
  // every other injected field is already set when it lands.
  @InjectedFieldSignature("com.belvelix.realtor.listingdetailnextgen.BuyRentScrollableGalleryActivity.ioDispatcher")
  public static void injectIoDispatcher(BuyRentScrollableGalleryActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
