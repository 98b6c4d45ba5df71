/*
 * Copies dependencies into the fields of a SearchResultsActivity. The static create method stores
 * one Provider per field, twenty-seven in all. Later, injectMembers reads each one and passes the
 * value to a public static setter that assigns the matching activity field directly. Two fields,
 * iconFactory and listingManager, receive a caching Lazy wrapper instead of an object, so their
 * providers run only when the activity first asks for them. Every other provider is called right
 * away, in declaration order. The setters can also be called on their own with an already built
 * value.
 */
package com.belvelix.realtor.search.results.ui;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.utils.IHomeDataMapper;
import com.belvelix.network.RDCNetworking;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor_core.domain.usecase.TrackBuilderPromotionOnNewRelicUseCase;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.belvelix.repositories.pcx.BottomSheetRepository;
import com.obdato.functional.agent.domain.usecase.GetChatBadgeStateUseCase;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;
import com.obdato.functional.agent.domain.usecase.UpdateChatLastViewedUseCase;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lists the qualifier annotation names that appear on the activity's injected fields: Named and
 * the IoDispatcher qualifier. It holds names only, and no code in this class reads it. The class
 * itself implements the MembersInjector contract for SearchResultsActivity.
 */
@QualifierMetadata({
    "javax.inject.Named",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
  // Kept as a Provider rather than read during injection. injectMembers wraps it with
  // DoubleCheck.lazy, so get is deferred until the activity first resolves its iconFactory Lazy.
  private final Provider<IconFactory> iconFactoryProvider;

  // Read eagerly in injectMembers, once per injection. Whether repeated injections share one
  // adapter depends on how this Provider was built, not on this class.
  private final Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider;

  private final Provider<AsyncGeocoder> asyncGeoCoderProvider;

  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  private final Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider;

  // Like iconFactoryProvider, this is wrapped lazily rather than read. Building the listing detail
  // repository waits until the activity first calls get on its listingManager field.
  private final Provider<ListingDetailRepository> listingManagerProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<BottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<IHomeDataMapper> homeDataMapperProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<IHideListingRepository> iHideListingRepositoryProvider;

  private final Provider<GetRMNFlagUseCase> getRMNFlagUseCaseProvider;

  private final Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider;

  private final Provider<GetChatBadgeStateUseCase> getChatBadgeStateUseCaseProvider;

  private final Provider<UpdateChatLastViewedUseCase> updateChatLastViewedUseCaseProvider;

  private final Provider<TrackBuilderPromotionOnNewRelicUseCase> trackBuilderPromotionOnNewRelicUseCaseProvider;

  // Shares its exact type with suppressedListingViewModelFactoryProvider, so the compiler cannot
  // catch a swap of these two in create or the constructor. Argument position alone decides which
  // factory reaches which activity field.
  private final Provider<ViewModelProvider.Factory> suppressedListingCountViewModelFactoryProvider;

  // The second ViewModelProvider.Factory. It must stay directly after the count factory in every
  // parameter list to land in suppressedListingViewModelFactory.
  private final Provider<ViewModelProvider.Factory> suppressedListingViewModelFactoryProvider;

  // Read eagerly like the rest and stored on the activity as a plain CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Last in every parameter list and the last value set by injectMembers.
  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  // Private, so instances come only from create. The parameter order here defines which Provider
  // feeds which field, and it must stay aligned with create, the field list and injectMembers.
  private SearchResultsActivity_MembersInjector(Provider<IconFactory> iconFactoryProvider,
      Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider,
      Provider<AsyncGeocoder> asyncGeoCoderProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider,
      Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider,
      Provider<ListingDetailRepository> listingManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<BottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<RDCNetworking> networkManagerProvider, Provider<IEventRepository> eventRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<IHomeDataMapper> homeDataMapperProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IHideListingRepository> iHideListingRepositoryProvider,
      Provider<GetRMNFlagUseCase> getRMNFlagUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<GetChatBadgeStateUseCase> getChatBadgeStateUseCaseProvider,
      Provider<UpdateChatLastViewedUseCase> updateChatLastViewedUseCaseProvider,
      Provider<TrackBuilderPromotionOnNewRelicUseCase> trackBuilderPromotionOnNewRelicUseCaseProvider,
      Provider<ViewModelProvider.Factory> suppressedListingCountViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> suppressedListingViewModelFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
    // Only references are stored here and no get is called. Building the injector therefore
    // constructs none of the dependencies and cannot fail because one of them would.
    this.iconFactoryProvider = iconFactoryProvider;
    this.hiddenListingAdapterProvider = hiddenListingAdapterProvider;
    this.asyncGeoCoderProvider = asyncGeoCoderProvider;
    this.recentlyViewedListingAdapterProvider = recentlyViewedListingAdapterProvider;
    this.savedListingAdapterProvider = savedListingAdapterProvider;
    this.listingManagerProvider = listingManagerProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
    this.homeDataMapperProvider = homeDataMapperProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.iHideListingRepositoryProvider = iHideListingRepositoryProvider;
    this.getRMNFlagUseCaseProvider = getRMNFlagUseCaseProvider;
    this.getRMNExperienceUseCaseProvider = getRMNExperienceUseCaseProvider;
    this.getChatBadgeStateUseCaseProvider = getChatBadgeStateUseCaseProvider;
    this.updateChatLastViewedUseCaseProvider = updateChatLastViewedUseCaseProvider;
    this.trackBuilderPromotionOnNewRelicUseCaseProvider = trackBuilderPromotionOnNewRelicUseCaseProvider;
    this.suppressedListingCountViewModelFactoryProvider = suppressedListingCountViewModelFactoryProvider;
    this.suppressedListingViewModelFactoryProvider = suppressedListingViewModelFactoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
  }

  // Sets all twenty-seven fields in declaration order. If a provider throws, the fields set before
  // it stay set and the later ones keep their previous values. Calling this twice on one activity
  // calls every eager provider again and builds two new Lazy wrappers. The activity then ends up
  // with fresh objects unless a provider itself returns a shared instance.
  @Override
  public void injectMembers(SearchResultsActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and caches that
    // result for later calls. It uses locking, so concurrent first calls still build only one
    // IconFactory. A new wrapper is made on every injection.
    injectIconFactory(instance, DoubleCheck.lazy(iconFactoryProvider));
    // From here on each get runs immediately. Any failure in building one of these dependencies
    // surfaces during injection rather than later, when the activity uses it.
    injectHiddenListingAdapter(instance, hiddenListingAdapterProvider.get());
    injectAsyncGeoCoder(instance, asyncGeoCoderProvider.get());
    injectRecentlyViewedListingAdapter(instance, recentlyViewedListingAdapterProvider.get());
    injectSavedListingAdapter(instance, savedListingAdapterProvider.get());
    // The second and last lazy field. The repository is not built during injection at all, so a
    // failure in its construction appears at the activity's first get call instead.
    injectListingManager(instance, DoubleCheck.lazy(listingManagerProvider));
    injectPostConnectionRepository(instance, postConnectionRepositoryProvider.get());
    injectBottomSheetRepository(instance, bottomSheetRepositoryProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
    injectAuthenticationSettings(instance, authenticationSettingsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    injectSearchStateManager(instance, searchStateManagerProvider.get());
    injectHomeDataMapper(instance, homeDataMapperProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectIHideListingRepository(instance, iHideListingRepositoryProvider.get());
    injectGetRMNFlagUseCase(instance, getRMNFlagUseCaseProvider.get());
    injectGetRMNExperienceUseCase(instance, getRMNExperienceUseCaseProvider.get());
    injectGetChatBadgeStateUseCase(instance, getChatBadgeStateUseCaseProvider.get());
    injectUpdateChatLastViewedUseCase(instance, updateChatLastViewedUseCaseProvider.get());
    injectTrackBuilderPromotionOnNewRelicUseCase(instance, trackBuilderPromotionOnNewRelicUseCaseProvider.get());
    // These two lines read the same-typed factory providers in the order they were given to
    // create. Keeping each one paired with its matching setter is what keeps the two activity
    // fields apart.
    injectSuppressedListingCountViewModelFactory(instance, suppressedListingCountViewModelFactoryProvider.get());
    injectSuppressedListingViewModelFactory(instance, suppressedListingViewModelFactoryProvider.get());
    // Takes whatever dispatcher the Provider supplies; this class neither checks nor changes it.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
  }

  // Public entry point that builds the injector and returns it under the MembersInjector
  // interface. Arguments are taken by position, in field declaration order. Only the two
  // ViewModelProvider.Factory parameters share a type, so they are the one pair a caller could mix
  // up without a compile error.
  public static MembersInjector<SearchResultsActivity> create(
      Provider<IconFactory> iconFactoryProvider,
      Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider,
      Provider<AsyncGeocoder> asyncGeoCoderProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider,
      Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider,
      Provider<ListingDetailRepository> listingManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<BottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<IHomeDataMapper> homeDataMapperProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<IHideListingRepository> iHideListingRepositoryProvider,
      Provider<GetRMNFlagUseCase> getRMNFlagUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<GetChatBadgeStateUseCase> getChatBadgeStateUseCaseProvider,
      Provider<UpdateChatLastViewedUseCase> updateChatLastViewedUseCaseProvider,
      Provider<TrackBuilderPromotionOnNewRelicUseCase> trackBuilderPromotionOnNewRelicUseCaseProvider,
      Provider<ViewModelProvider.Factory> suppressedListingCountViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> suppressedListingViewModelFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
    // Passes every Provider through unchanged and unchecked. A null argument is not rejected here
    // and only causes a failure once injectMembers, or the activity's first Lazy call, uses it.
    return new SearchResultsActivity_MembersInjector(iconFactoryProvider, hiddenListingAdapterProvider, asyncGeoCoderProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, listingManagerProvider, postConnectionRepositoryProvider, bottomSheetRepositoryProvider, networkManagerProvider, eventRepositoryProvider, authenticationSettingsProvider, settingsProvider, userStoreProvider, getFeatureFlagEnabledUseCaseProvider, searchStateManagerProvider, homeDataMapperProvider, trackerManagerProvider, iHideListingRepositoryProvider, getRMNFlagUseCaseProvider, getRMNExperienceUseCaseProvider, getChatBadgeStateUseCaseProvider, updateChatLastViewedUseCaseProvider, trackBuilderPromotionOnNewRelicUseCaseProvider, suppressedListingCountViewModelFactoryProvider, suppressedListingViewModelFactoryProvider, ioDispatcherProvider, viewedPropertiesManagerProvider);
  }

  // The annotation records, as a fully qualified string, which activity field this setter writes.
  // The setter assigns that field by direct access, which compiles only while the field stays
  // visible to this class in the same package.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.iconFactory")
  public static void injectIconFactory(SearchResultsActivity instance,
      Lazy<IconFactory> iconFactory) {
    // Stores the Lazy wrapper, not an IconFactory, so the activity gets the factory by calling get
    // on this field. Any object passed replaces the previous wrapper without checks.
    instance.iconFactory = iconFactory;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.hiddenListingAdapter")
  public static void injectHiddenListingAdapter(SearchResultsActivity instance,
      RealEstateListingView.HiddenListingAdapter hiddenListingAdapter) {
    // Plain assignment with no null check. A null argument leaves the activity field null, and a
    // second call simply overwrites the first value.
    instance.hiddenListingAdapter = hiddenListingAdapter;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.asyncGeoCoder")
  public static void injectAsyncGeoCoder(SearchResultsActivity instance,
      AsyncGeocoder asyncGeoCoder) {
    instance.asyncGeoCoder = asyncGeoCoder;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.recentlyViewedListingAdapter")
  public static void injectRecentlyViewedListingAdapter(SearchResultsActivity instance,
      RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter) {
    instance.recentlyViewedListingAdapter = recentlyViewedListingAdapter;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.savedListingAdapter")
  public static void injectSavedListingAdapter(SearchResultsActivity instance,
      RealEstateListingView.SavedListingAdapter savedListingAdapter) {
    instance.savedListingAdapter = savedListingAdapter;
  }

  // Public and static, so code that already holds a Lazy can set the field without going through
  // injectMembers or any Provider.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.listingManager")
  public static void injectListingManager(SearchResultsActivity instance,
      Lazy<ListingDetailRepository> listingManager) {
    // Same Lazy pattern as iconFactory: the field holds the wrapper, and the repository is
    // resolved on the wrapper's first get.
    instance.listingManager = listingManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.postConnectionRepository")
  public static void injectPostConnectionRepository(SearchResultsActivity instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.bottomSheetRepository")
  public static void injectBottomSheetRepository(SearchResultsActivity instance,
      BottomSheetRepository bottomSheetRepository) {
    instance.bottomSheetRepository = bottomSheetRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.networkManager")
  public static void injectNetworkManager(SearchResultsActivity instance,
      RDCNetworking networkManager) {
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.eventRepository")
  public static void injectEventRepository(SearchResultsActivity instance,
      IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.authenticationSettings")
  public static void injectAuthenticationSettings(SearchResultsActivity instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.settings")
  public static void injectSettings(SearchResultsActivity instance, ISettings settings) {
    // Like every setter in this class, this overwrites the field with whatever is passed,
    // including null. It gives no sign of whether a value was already present.
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.userStore")
  public static void injectUserStore(SearchResultsActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  // The annotation string and the assignment both name the activity field exactly. The setter
  // writes that one field and touches nothing else on the instance.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.getFeatureFlagEnabledUseCase")
  public static void injectGetFeatureFlagEnabledUseCase(SearchResultsActivity instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    instance.getFeatureFlagEnabledUseCase = getFeatureFlagEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.searchStateManager")
  public static void injectSearchStateManager(SearchResultsActivity instance,
      ISearchStateManager searchStateManager) {
    instance.searchStateManager = searchStateManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.homeDataMapper")
  public static void injectHomeDataMapper(SearchResultsActivity instance,
      IHomeDataMapper homeDataMapper) {
    instance.homeDataMapper = homeDataMapper;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.trackerManager")
  public static void injectTrackerManager(SearchResultsActivity instance,
      RDCTrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.iHideListingRepository")
  public static void injectIHideListingRepository(SearchResultsActivity instance,
      IHideListingRepository iHideListingRepository) {
    instance.iHideListingRepository = iHideListingRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.getRMNFlagUseCase")
  public static void injectGetRMNFlagUseCase(SearchResultsActivity instance,
      GetRMNFlagUseCase getRMNFlagUseCase) {
    instance.getRMNFlagUseCase = getRMNFlagUseCase;
  }

  // The field name getRMNExperienceUseCase differs from the parameter type RMNExperienceUseCase.
  // The annotation and the assignment both follow the field name, so renaming the type leaves this
  // setter's target unchanged.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.getRMNExperienceUseCase")
  public static void injectGetRMNExperienceUseCase(SearchResultsActivity instance,
      RMNExperienceUseCase getRMNExperienceUseCase) {
    instance.getRMNExperienceUseCase = getRMNExperienceUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.getChatBadgeStateUseCase")
  public static void injectGetChatBadgeStateUseCase(SearchResultsActivity instance,
      GetChatBadgeStateUseCase getChatBadgeStateUseCase) {
    instance.getChatBadgeStateUseCase = getChatBadgeStateUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.updateChatLastViewedUseCase")
  public static void injectUpdateChatLastViewedUseCase(SearchResultsActivity instance,
      UpdateChatLastViewedUseCase updateChatLastViewedUseCase) {
    instance.updateChatLastViewedUseCase = updateChatLastViewedUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.trackBuilderPromotionOnNewRelicUseCase")
  public static void injectTrackBuilderPromotionOnNewRelicUseCase(SearchResultsActivity instance,
      TrackBuilderPromotionOnNewRelicUseCase trackBuilderPromotionOnNewRelicUseCase) {
    instance.trackBuilderPromotionOnNewRelicUseCase = trackBuilderPromotionOnNewRelicUseCase;
  }

  // Takes a bare ViewModelProvider.Factory, and nothing in the signature ties it to suppressed
  // listing counts. Only the caller's choice of argument decides which factory this activity field
  // receives.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.suppressedListingCountViewModelFactory")
  public static void injectSuppressedListingCountViewModelFactory(SearchResultsActivity instance,
      ViewModelProvider.Factory suppressedListingCountViewModelFactory) {
    instance.suppressedListingCountViewModelFactory = suppressedListingCountViewModelFactory;
  }

  // Same parameter type as the setter above. Passing the two factories to the opposite setters
  // compiles and runs, and would give each activity field the other's factory.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.suppressedListingViewModelFactory")
  public static void injectSuppressedListingViewModelFactory(SearchResultsActivity instance,
      ViewModelProvider.Factory suppressedListingViewModelFactory) {
    instance.suppressedListingViewModelFactory = suppressedListingViewModelFactory;
  }

  // Assigns the dispatcher exactly as given. The IoDispatcher name in the class's qualifier list
  // is metadata only and is not checked when this method runs.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.ioDispatcher")
  public static void injectIoDispatcher(SearchResultsActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // The final setter, matching the last Provider in create and the last step of injectMembers.
  // Adding a field means adding a Provider field, a constructor slot, a create parameter, an
  // injectMembers line and a setter like this, all in the same position.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.ui.SearchResultsActivity.viewedPropertiesManager")
  public static void injectViewedPropertiesManager(SearchResultsActivity instance,
      ViewedPropertiesManager viewedPropertiesManager) {
    instance.viewedPropertiesManager = viewedPropertiesManager;
  }
}
