/*
 * Fills every injectable field of a RecentHomesFragment. create captures twenty-one Providers, and
 * injectMembers resolves them one by one. It delegates twenty of them to
 * BaseMyListingsPageFragment_MembersInjector's static setters and sets only the view model factory
 * through its own setter. The icon factory is the one dependency handed over as a Lazy rather than
 * as a resolved value. A dependency added to the base injector reaches this fragment only after it
 * has a provider here, in both the constructor and create, and a matching setter call in
 * injectMembers.
 */
package com.belvelix.realtor.mylistings.recenthomes;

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
import com.belvelix.realtor.mylistings.BaseMyListingsPageFragment_MembersInjector;
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;
import com.belvelix.repositories.pcx.BottomSheetRepository;
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
public final class RecentHomesFragment_MembersInjector implements MembersInjector<RecentHomesFragment> {
  /**
   * This is kept as a raw Provider so injectMembers can wrap it in DoubleCheck.lazy; this class
   * never calls get on it.
   */
  private final Provider<IconFactory> iconFactoryProvider;

  private final Provider<IEventRepository> mEventRepositoryProvider;

  /**
   * This is one of three adapter providers, each for a different nested adapter type of
   * RealEstateListingView. Because the setters take those exact types, mixing two of them up in
   * injectMembers would fail to compile.
   */
  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  private final Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider;

  /**
   * Bound by the type ListingDetailRepository and written through injectListingManager; trace it
   * by either name.
   */
  private final Provider<ListingDetailRepository> listingManagerProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<BottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider;

  /**
   * Bound by the type RDCNetworking and written through injectNetworkManager.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<IHomeDataMapper> homeDataMapperProvider;

  /**
   * This is named trackerManager here and rdcTrackerManager in PropertyNotesViewModel_Factory;
   * both are RDCTrackerManager bindings, resolved by type.
   */
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This is the only provider whose value goes to a field this class sets itself, through
   * injectViewModelFactory.
   */
  private final Provider<MyListingsViewModelFactory> viewModelFactoryProvider;

  /**
   * The constructor is private, so construction goes through create. It only stores the providers
   * and resolves none of them, so building the injector creates no dependencies.
   */
  private RecentHomesFragment_MembersInjector(Provider<IconFactory> iconFactoryProvider,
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
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MyListingsViewModelFactory> viewModelFactoryProvider) {
    // Only assignments happen here. With every field final, the injector cannot change after
    // construction and can be reused on many fragment instances.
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each parameter has a distinct Provider type, so passing them out of order fails to compile
   * rather than assigning the wrong dependency.
   */
  public static MembersInjector<RecentHomesFragment> create(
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
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MyListingsViewModelFactory> viewModelFactoryProvider) {
    // Returns a new injector on every call; nothing is cached here.
    return new RecentHomesFragment_MembersInjector(iconFactoryProvider, mEventRepositoryProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, listingManagerProvider, postConnectionRepositoryProvider, bottomSheetRepositoryProvider, hiddenListingAdapterProvider, networkManagerProvider, savedListingsManagerProvider, authenticationSettingsProvider, settingsProvider, userStoreProvider, coBuyerRepositoryProvider, searchStateManagerProvider, getFeatureFlagEnabledUseCaseProvider, homeDataMapperProvider, trackerManagerProvider, refreshSavedListingsUseCaseProvider, ioDispatcherProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentHomesFragment instance) {
    // DoubleCheck.lazy wraps the provider so the icon factory is not created now. The first get on
    // the Lazy resolves it, and later calls return that same cached instance.
    BaseMyListingsPageFragment_MembersInjector.injectIconFactory(instance, DoubleCheck.lazy(iconFactoryProvider));
    BaseMyListingsPageFragment_MembersInjector.injectMEventRepository(instance, mEventRepositoryProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectRecentlyViewedListingAdapter(instance, recentlyViewedListingAdapterProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectSavedListingAdapter(instance, savedListingAdapterProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectListingManager(instance, listingManagerProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectPostConnectionRepository(instance, postConnectionRepositoryProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectBottomSheetRepository(instance, bottomSheetRepositoryProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectHiddenListingAdapter(instance, hiddenListingAdapterProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectAuthenticationSettings(instance, authenticationSettingsProvider.get());
    // Settings and the user store go through the base setters here, as
    // PropertyNotesActivity_MembersInjector does for the activity. Each injector holds its own
    // providers for them, and whether they return the same objects depends on how those bindings
    // are scoped.
    BaseMyListingsPageFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectCoBuyerRepository(instance, coBuyerRepositoryProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectSearchStateManager(instance, searchStateManagerProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectHomeDataMapper(instance, homeDataMapperProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectRefreshSavedListingsUseCase(instance, refreshSavedListingsUseCaseProvider.get());
    // The dispatcher is passed already resolved, not lazily as the icon factory is.
    BaseMyListingsPageFragment_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // This is the only call to this class's own setter, and it runs last, after all base-class
    // injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This setter is public and static, so the factory can be set alone without the other twenty
   * dependencies. It assigns the field directly, so RecentHomesFragment.viewModelFactory must stay
   * visible from this package.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.recenthomes.RecentHomesFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentHomesFragment instance,
      MyListingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
