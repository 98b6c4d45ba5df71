/*
 * Fills the dependency fields of a BaseMyListingsPageFragment from twenty providers held since
 * construction. A caller builds the injector with create, passing one provider per field, and then
 * calls injectMembers on each fragment instance. That method asks each provider for a value and
 * hands it to the matching public static setter, which writes the fragment field directly. The
 * icon factory is the one exception: the fragment receives a Lazy wrapper instead of a value, so
 * no IconFactory is produced until the fragment first asks for one. Because the setters are static
 * and public, code holding a fragment can assign a single field without going through an injector
 * object.
 */
package com.belvelix.realtor.mylistings;

import com.belvelix.androidlib.delegation.SavedListingsManager;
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
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;
import com.belvelix.repositories.pcx.BottomSheetRepository;
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that one of the fragment's injected dependencies carries the IoDispatcher qualifier; the
 * CoroutineDispatcher held by ioDispatcherProvider is the dependency of that kind in this class.
 */
@QualifierMetadata(
    "com.belvelix.realtor_core.di.IoDispatcher"
)
@DaggerGenerated
public final class BaseMyListingsPageFragment_MembersInjector implements MembersInjector<BaseMyListingsPageFragment> {
  /**
   * Every provider field is final and set once, and each injectMembers call asks it again, so one
   * injector can fill any number of fragment instances.
   */
  private final Provider<IconFactory> iconFactoryProvider;

  private final Provider<IEventRepository> mEventRepositoryProvider;

  /**
   * The recently viewed, saved and hidden listing adapters each come from their own provider, so a
   * fragment gets whatever object its provider returns at injection time.
   */
  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  private final Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider;

  /**
   * Feeds the fragment field named listingManager even though the type is ListingDetailRepository;
   * provider, setter and field are all named after the field, not the type.
   */
  private final Provider<ListingDetailRepository> listingManagerProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<BottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider;

  /**
   * Feeds the field named networkManager, whose type is RDCNetworking.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  /**
   * Supplies the feature flag use case object itself, not a flag value, so the fragment decides
   * when to ask it.
   */
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<IHomeDataMapper> homeDataMapperProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider;

  /**
   * Supplies the dispatcher under the IoDispatcher qualifier named on the class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so create is the only way to obtain an injector; the constructor only stores
   * references and calls no provider, so nothing is built until injectMembers runs.
   */
  private BaseMyListingsPageFragment_MembersInjector(
      Provider<IconFactory> iconFactoryProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider,
      Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider,
      Provider<ListingDetailRepository> listingManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<BottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<IHomeDataMapper> homeDataMapperProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.iconFactoryProvider = iconFactoryProvider;
    this.mEventRepositoryProvider = mEventRepositoryProvider;
    this.recentlyViewedListingAdapterProvider = recentlyViewedListingAdapterProvider;
    this.savedListingAdapterProvider = savedListingAdapterProvider;
    this.listingManagerProvider = listingManagerProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.hiddenListingAdapterProvider = hiddenListingAdapterProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.coBuyerRepositoryProvider = coBuyerRepositoryProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.homeDataMapperProvider = homeDataMapperProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.refreshSavedListingsUseCaseProvider = refreshSavedListingsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Static factory used in place of the private constructor; it passes the twenty providers
   * straight through in the same order.
   */
  public static MembersInjector<BaseMyListingsPageFragment> create(
      Provider<IconFactory> iconFactoryProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider,
      Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider,
      Provider<ListingDetailRepository> listingManagerProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider,
      Provider<BottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider,
      Provider<RDCNetworking> networkManagerProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<IHomeDataMapper> homeDataMapperProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // All twenty provider types differ from one another, so putting an argument in the wrong
    // position is a compile error rather than a silent swap of two fields.
    return new BaseMyListingsPageFragment_MembersInjector(iconFactoryProvider, mEventRepositoryProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, listingManagerProvider, postConnectionRepositoryProvider, bottomSheetRepositoryProvider, hiddenListingAdapterProvider, networkManagerProvider, savedListingsManagerProvider, authenticationSettingsProvider, settingsProvider, userStoreProvider, coBuyerRepositoryProvider, searchStateManagerProvider, getFeatureFlagEnabledUseCaseProvider, homeDataMapperProvider, trackerManagerProvider, refreshSavedListingsUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Must run on a fragment before the fragment reads any of these fields. Each call reassigns all
   * twenty fields, so calling it a second time replaces the earlier values with fresh ones from
   * the providers.
   */
  @Override
  public void injectMembers(BaseMyListingsPageFragment instance) {
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy calls the provider and
    // later calls return that same object; for example, three get() calls on one fragment's Lazy
    // lead to one provider call.
    injectIconFactory(instance, DoubleCheck.lazy(iconFactoryProvider));
    // From here on each provider's get() runs immediately, so these nineteen dependencies are all
    // obtained during injection. A provider that throws stops injection and leaves every later
    // field, down to ioDispatcher, unassigned.
    injectMEventRepository(instance, mEventRepositoryProvider.get());
    injectRecentlyViewedListingAdapter(instance, recentlyViewedListingAdapterProvider.get());
    injectSavedListingAdapter(instance, savedListingAdapterProvider.get());
    injectListingManager(instance, listingManagerProvider.get());
    injectPostConnectionRepository(instance, postConnectionRepositoryProvider.get());
    injectBottomSheetRepository(instance, bottomSheetRepositoryProvider.get());
    injectHiddenListingAdapter(instance, hiddenListingAdapterProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    injectAuthenticationSettings(instance, authenticationSettingsProvider.get());
    // Settings, user store and authentication settings come from separate providers, so each one
    // is obtained on its own at injection time.
    injectSettings(instance, settingsProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectCoBuyerRepository(instance, coBuyerRepositoryProvider.get());
    injectSearchStateManager(instance, searchStateManagerProvider.get());
    injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    injectHomeDataMapper(instance, homeDataMapperProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectRefreshSavedListingsUseCase(instance, refreshSavedListingsUseCaseProvider.get());
    // Last assignment; once it returns, all twenty fields on the instance have been written.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * The annotation names the fragment field this setter writes. Since the setter assigns the field
   * directly, that field must be accessible from this package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.iconFactory")
  public static void injectIconFactory(BaseMyListingsPageFragment instance,
      Lazy<IconFactory> iconFactory) {
    // Stores the Lazy itself; the fragment reaches the IconFactory through get(), and only the
    // first such call runs the provider.
    instance.iconFactory = iconFactory;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.mEventRepository")
  public static void injectMEventRepository(BaseMyListingsPageFragment instance,
      IEventRepository mEventRepository) {
    // Like every setter here, it performs no null check, so a null argument simply ends up in the
    // field.
    instance.mEventRepository = mEventRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.recentlyViewedListingAdapter")
  public static void injectRecentlyViewedListingAdapter(BaseMyListingsPageFragment instance,
      RealEstateListingView.RecentlyViewedListingAdapter recentlyViewedListingAdapter) {
    instance.recentlyViewedListingAdapter = recentlyViewedListingAdapter;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.savedListingAdapter")
  public static void injectSavedListingAdapter(BaseMyListingsPageFragment instance,
      RealEstateListingView.SavedListingAdapter savedListingAdapter) {
    instance.savedListingAdapter = savedListingAdapter;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.listingManager")
  public static void injectListingManager(BaseMyListingsPageFragment instance,
      ListingDetailRepository listingManager) {
    // Writes listingManager with a ListingDetailRepository; no separate manager type is involved.
    instance.listingManager = listingManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.postConnectionRepository")
  public static void injectPostConnectionRepository(BaseMyListingsPageFragment instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.bottomSheetRepository")
  public static void injectBottomSheetRepository(BaseMyListingsPageFragment instance,
      BottomSheetRepository bottomSheetRepository) {
    instance.bottomSheetRepository = bottomSheetRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.hiddenListingAdapter")
  public static void injectHiddenListingAdapter(BaseMyListingsPageFragment instance,
      RealEstateListingView.HiddenListingAdapter hiddenListingAdapter) {
    instance.hiddenListingAdapter = hiddenListingAdapter;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.networkManager")
  public static void injectNetworkManager(BaseMyListingsPageFragment instance,
      RDCNetworking networkManager) {
    // Writes networkManager, typed RDCNetworking; the field name and the type differ, so search by
    // field name when tracing uses.
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.savedListingsManager")
  public static void injectSavedListingsManager(BaseMyListingsPageFragment instance,
      SavedListingsManager savedListingsManager) {
    instance.savedListingsManager = savedListingsManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.authenticationSettings")
  public static void injectAuthenticationSettings(BaseMyListingsPageFragment instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.settings")
  public static void injectSettings(BaseMyListingsPageFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.userStore")
  public static void injectUserStore(BaseMyListingsPageFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.coBuyerRepository")
  public static void injectCoBuyerRepository(BaseMyListingsPageFragment instance,
      ICoBuyerRepository coBuyerRepository) {
    instance.coBuyerRepository = coBuyerRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.searchStateManager")
  public static void injectSearchStateManager(BaseMyListingsPageFragment instance,
      ISearchStateManager searchStateManager) {
    instance.searchStateManager = searchStateManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.getFeatureFlagEnabledUseCase")
  public static void injectGetFeatureFlagEnabledUseCase(BaseMyListingsPageFragment instance,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    // Stores the use case object, so each flag check in the fragment happens whenever the fragment
    // calls it, not at injection time.
    instance.getFeatureFlagEnabledUseCase = getFeatureFlagEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.homeDataMapper")
  public static void injectHomeDataMapper(BaseMyListingsPageFragment instance,
      IHomeDataMapper homeDataMapper) {
    instance.homeDataMapper = homeDataMapper;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.trackerManager")
  public static void injectTrackerManager(BaseMyListingsPageFragment instance,
      RDCTrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.refreshSavedListingsUseCase")
  public static void injectRefreshSavedListingsUseCase(BaseMyListingsPageFragment instance,
      RefreshSavedListingsUseCase refreshSavedListingsUseCase) {
    // Stores the use case; nothing is refreshed by injecting it.
    instance.refreshSavedListingsUseCase = refreshSavedListingsUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMyListingsPageFragment.ioDispatcher")
  public static void injectIoDispatcher(BaseMyListingsPageFragment instance,
      CoroutineDispatcher ioDispatcher) {
    // Writes the dispatcher that injectMembers obtained from the provider under the IoDispatcher
    // qualifier.
    instance.ioDispatcher = ioDispatcher;
  }
}
