/*
 * Fills the dependency fields of a SearchResultsActivity from twenty-four javax.inject Providers
 * that are captured once, when the injector is built. The constructor, or the static create
 * factory that only forwards to it, stores the providers. Each later injectMembers call walks them
 * in a fixed order and hands each result to a matching static inject method, which assigns one
 * field on the activity. The icon factory and the listing detail repository are passed as
 * memoizing Lazy wrappers, so they are built on first use; the other twenty-two are resolved right
 * away with get(). The static inject methods can also be called alone to set a single field.
 */
package com.belvelix.realtor.search.results.activity;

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
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetRMNFlagUseCase;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.belvelix.repositories.pcx.BottomSheetRepository;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lists the qualifier annotation types involved in these injections, javax.inject.Named and
 * IoDispatcher, as metadata on the class; no method here reads it.
 */
@QualifierMetadata({
    "javax.inject.Named",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
  // Backs a Lazy rather than a direct value: injectMembers wraps it with DoubleCheck.lazy, so no
  // IconFactory is created during injection, only on the activity's first get().
  private final Provider<IconFactory> iconFactoryProvider;

  // The three listing adapter providers (hidden, recently viewed, saved) are each resolved with
  // get() during injection, so every adapter object exists as soon as injectMembers returns.
  private final Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider;

  private final Provider<AsyncGeocoder> asyncGeoCoderProvider;

  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  private final Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider;

  // Named listingManager but supplies a ListingDetailRepository; like the icon factory it is
  // wrapped in a Lazy during injection, which defers building the repository until first use.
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

  // This provider and the next one share the type ViewModelProvider.Factory, so the compiler
  // cannot tell them apart: swapping their positions in a constructor or create call still
  // compiles and gives each field the other's factory.
  private final Provider<ViewModelProvider.Factory> suppressedListingCountViewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> suppressedListingViewModelFactoryProvider;

  // Supplies the CoroutineDispatcher stored in the activity's ioDispatcher field; it is fetched
  // once per injectMembers call, not each time the activity uses the dispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  // Stores each provider without calling or checking it, so building the injector creates no
  // dependencies. A null argument is not rejected here and only fails later, when injectMembers
  // uses it. Arguments are positional and must stay in the same order as the create parameters.
  public SearchResultsActivity_MembersInjector(Provider<IconFactory> iconFactoryProvider,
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
      Provider<ViewModelProvider.Factory> suppressedListingCountViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> suppressedListingViewModelFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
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
    this.suppressedListingCountViewModelFactoryProvider = suppressedListingCountViewModelFactoryProvider;
    this.suppressedListingViewModelFactoryProvider = suppressedListingViewModelFactoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
  }

  // Static entry point that returns a new injector over the given providers; it adds no caching,
  // so two calls yield two independent injectors that share only the providers passed in.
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
      Provider<ViewModelProvider.Factory> suppressedListingCountViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> suppressedListingViewModelFactoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
    // Forwards the arguments in the constructor's exact order; several of them share a type, so a
    // reordering here would compile and silently misroute dependencies.
    return new SearchResultsActivity_MembersInjector(iconFactoryProvider, hiddenListingAdapterProvider, asyncGeoCoderProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, listingManagerProvider, postConnectionRepositoryProvider, bottomSheetRepositoryProvider, networkManagerProvider, eventRepositoryProvider, authenticationSettingsProvider, settingsProvider, userStoreProvider, getFeatureFlagEnabledUseCaseProvider, searchStateManagerProvider, homeDataMapperProvider, trackerManagerProvider, iHideListingRepositoryProvider, getRMNFlagUseCaseProvider, getRMNExperienceUseCaseProvider, suppressedListingCountViewModelFactoryProvider, suppressedListingViewModelFactoryProvider, ioDispatcherProvider, viewedPropertiesManagerProvider);
  }

  // Assigns all twenty-four fields in declaration order. If a provider throws, the fields before
  // it stay assigned and the ones after it keep their previous values, which leaves the activity
  // partly injected. Calling it again resolves every dependency anew and overwrites the fields.
  @Override
  public void injectMembers(SearchResultsActivity instance) {
    // DoubleCheck.lazy gives a Lazy whose first get() calls the provider and caches the result;
    // later get() calls return that same object.
    injectIconFactory(instance, DoubleCheck.lazy(iconFactoryProvider));
    // From here on each provider is called with get() at injection time; the provider's binding,
    // not this class, decides whether that returns a new or a shared instance.
    injectHiddenListingAdapter(instance, hiddenListingAdapterProvider.get());
    injectAsyncGeoCoder(instance, asyncGeoCoderProvider.get());
    injectRecentlyViewedListingAdapter(instance, recentlyViewedListingAdapterProvider.get());
    injectSavedListingAdapter(instance, savedListingAdapterProvider.get());
    // The second and last Lazy in the sequence; the repository is created when the activity first
    // calls get(), not here.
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
    injectSuppressedListingCountViewModelFactory(instance, suppressedListingCountViewModelFactoryProvider.get());
    injectSuppressedListingViewModelFactory(instance, suppressedListingViewModelFactoryProvider.get());
    // The provider passed in decides which CoroutineDispatcher the activity receives; this method
    // makes no selection of its own.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    // The final assignment, so a failure in any earlier get() means this field is never set.
    injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
  }

  // Stores the Lazy itself, not an IconFactory, so code that reads the field must call get(); with
  // a DoubleCheck-backed Lazy each get() returns the same object. InjectedFieldSignature records
  // the fully qualified field that the method writes.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.iconFactory")
  public static void injectIconFactory(SearchResultsActivity instance,
      Lazy<IconFactory> iconFactory) {
    instance.iconFactory = iconFactory;
  }

  // Writes the field directly, so the field must be visible from this package, not private; the
  // same holds for every inject method below, and each one assigns the value as given, null
  // included.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.hiddenListingAdapter")
  public static void injectHiddenListingAdapter(SearchResultsActivity instance,
      RealEstateListingView.HiddenListingAdapter hiddenListingAdapter) {
    instance.hiddenListingAdapter = hiddenListingAdapter;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.asyncGeoCoder")
  public static void injectAsyncGeoCoder(SearchResultsActivity instance,
      AsyncGeocoder asyncGeoCoder) {
    instance.asyncGeoCoder = asyncGeoCoder;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.recentlyViewedListingAdapter")
  public static void injectRecentlyViewedListingAdapter(SearchResultsActivity instance,
      RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter) {
    instance.recentlyViewedListingAdapter = recentlyViewedListingAdapter;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.savedListingAdapter")
  public static void injectSavedListingAdapter(SearchResultsActivity instance,
      RealEstateListingView.SavedListingAdapter savedListingAdapter) {
    instance.savedListingAdapter = savedListingAdapter;
  }

  // Takes a Lazy of ListingDetailRepository even though the field name says manager; readers reach
  // the repository through get().
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.listingManager")
  public static void injectListingManager(SearchResultsActivity instance,
      Lazy<ListingDetailRepository> listingManager) {
    instance.listingManager = listingManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.postConnectionRepository")
  public static void injectPostConnectionRepository(SearchResultsActivity instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.bottomSheetRepository")
  public static void injectBottomSheetRepository(SearchResultsActivity instance,
      BottomSheetRepository bottomSheetRepository) {
    instance.bottomSheetRepository = bottomSheetRepository;
  }

  // The networkManager field receives an RDCNetworking object with no wrapping, so it is already
  // built when this runs.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.networkManager")
  public static void injectNetworkManager(SearchResultsActivity instance,
      RDCNetworking networkManager) {
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.eventRepository")
  public static void injectEventRepository(SearchResultsActivity instance,
      IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.authenticationSettings")
  public static void injectAuthenticationSettings(SearchResultsActivity instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  // ISettings and IUserStore go to separate fields in separate methods; neither assignment reads
  // or depends on the other.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.settings")
  public static void injectSettings(SearchResultsActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.userStore")
  public static void injectUserStore(SearchResultsActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.getFeatureFlagEnabledUseCase")
  public static void injectGetFeatureFlagEnabledUseCase(SearchResultsActivity instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    instance.getFeatureFlagEnabledUseCase = getFeatureFlagEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.searchStateManager")
  public static void injectSearchStateManager(SearchResultsActivity instance,
      ISearchStateManager searchStateManager) {
    instance.searchStateManager = searchStateManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.homeDataMapper")
  public static void injectHomeDataMapper(SearchResultsActivity instance,
      IHomeDataMapper homeDataMapper) {
    instance.homeDataMapper = homeDataMapper;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.trackerManager")
  public static void injectTrackerManager(SearchResultsActivity instance,
      RDCTrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.iHideListingRepository")
  public static void injectIHideListingRepository(SearchResultsActivity instance,
      IHideListingRepository iHideListingRepository) {
    instance.iHideListingRepository = iHideListingRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.getRMNFlagUseCase")
  public static void injectGetRMNFlagUseCase(SearchResultsActivity instance,
      GetRMNFlagUseCase getRMNFlagUseCase) {
    instance.getRMNFlagUseCase = getRMNFlagUseCase;
  }

  // The field getRMNExperienceUseCase holds the RMNExperienceUseCase object from the provider, not
  // a value produced by calling it.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.getRMNExperienceUseCase")
  public static void injectGetRMNExperienceUseCase(SearchResultsActivity instance,
      RMNExperienceUseCase getRMNExperienceUseCase) {
    instance.getRMNExperienceUseCase = getRMNExperienceUseCase;
  }

  // This method and the next write two different fields of the same type,
  // ViewModelProvider.Factory; only the method names keep the count factory and the listing
  // factory apart.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.suppressedListingCountViewModelFactory")
  public static void injectSuppressedListingCountViewModelFactory(SearchResultsActivity instance,
      ViewModelProvider.Factory suppressedListingCountViewModelFactory) {
    instance.suppressedListingCountViewModelFactory = suppressedListingCountViewModelFactory;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.suppressedListingViewModelFactory")
  public static void injectSuppressedListingViewModelFactory(SearchResultsActivity instance,
      ViewModelProvider.Factory suppressedListingViewModelFactory) {
    instance.suppressedListingViewModelFactory = suppressedListingViewModelFactory;
  }

  // Assigns whatever dispatcher it is given, so calling it directly, for example in a test,
  // substitutes a different CoroutineDispatcher without building the injector.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.ioDispatcher")
  public static void injectIoDispatcher(SearchResultsActivity instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // The last field injectMembers writes; like the others it replaces any value already in the
  // field.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.activity.SearchResultsActivity.viewedPropertiesManager")
  public static void injectViewedPropertiesManager(SearchResultsActivity instance,
      ViewedPropertiesManager viewedPropertiesManager) {
    instance.viewedPropertiesManager = viewedPropertiesManager;
  }
}
