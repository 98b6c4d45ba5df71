/*
 * Fills a SavedHomesFragment's injectable fields from twenty-one providers that the injector holds
 * from construction on. create builds the injector from those providers in a fixed parameter
 * order, and injectMembers then pulls one value from each provider. Twenty values go through the
 * field setters of BaseMyListingsPageFragment_MembersInjector, and the icon factory among them is
 * handed over as a lazy wrapper rather than a resolved instance. The fragment's own
 * viewModelFactory is set last, through injectViewModelFactory. The providers are the only state
 * the injector keeps, and it holds no reference to a fragment after a call returns.
 */
package com.belvelix.realtor.mylistings.savedhomes;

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

/**
 * One injector can serve any number of fragments, and every injectMembers call asks each provider
 * again. Whether two fragments share an instance therefore depends on how each binding is scoped,
 * not on this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class SavedHomesFragment_MembersInjector implements MembersInjector<SavedHomesFragment> {
  /**
   * Never resolved directly by this class; it is only wrapped lazily during injection.
   */
  private final Provider<IconFactory> iconFactoryProvider;

  private final Provider<IEventRepository> mEventRepositoryProvider;

  /**
   * The recently viewed, saved and hidden adapter providers are each read once per injectMembers
   * call, so every injected fragment gets whatever its binding yields at that moment.
   */
  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  private final Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider;

  private final Provider<ListingDetailRepository> listingManagerProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<BottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider;

  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<IHomeDataMapper> homeDataMapperProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The only provider that feeds a field named on SavedHomesFragment itself; the other twenty are
   * set through the base page fragment's injector.
   */
  private final Provider<MyListingsViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from create. It stores the providers and resolves none of
   * them, so a failing binding surfaces in injectMembers rather than here.
   */
  private SavedHomesFragment_MembersInjector(Provider<IconFactory> iconFactoryProvider,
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
   * Every parameter has a distinct Provider type, so passing providers in the wrong order fails to
   * compile instead of wiring the wrong object. No argument is null-checked here; a null provider
   * only fails with NullPointerException once injectMembers calls it.
   */
  public static MembersInjector<SavedHomesFragment> create(
      Provider<IconFactory> iconFactoryProvider, Provider<IEventRepository> mEventRepositoryProvider,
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
    return new SavedHomesFragment_MembersInjector(iconFactoryProvider, mEventRepositoryProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, listingManagerProvider, postConnectionRepositoryProvider, bottomSheetRepositoryProvider, hiddenListingAdapterProvider, networkManagerProvider, savedListingsManagerProvider, authenticationSettingsProvider, settingsProvider, userStoreProvider, coBuyerRepositoryProvider, searchStateManagerProvider, getFeatureFlagEnabledUseCaseProvider, homeDataMapperProvider, trackerManagerProvider, refreshSavedListingsUseCaseProvider, ioDispatcherProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the fields one provider at a time, base-class fields first and viewModelFactory last. If
   * a provider throws, the fields set before it stay set and the later ones stay untouched, so a
   * partly injected fragment is possible.
   */
  @Override
  public void injectMembers(SavedHomesFragment instance) {
    // Only this dependency is passed as a Lazy. DoubleCheck.lazy builds nothing now and caches the
    // result of the first get(), so later calls on the fragment's Lazy return that same instance.
    BaseMyListingsPageFragment_MembersInjector.injectIconFactory(instance, DoubleCheck.lazy(iconFactoryProvider));
    // From here on each dependency is resolved eagerly with get(), so a failure in any of these
    // bindings throws during injection rather than on first use.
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
    BaseMyListingsPageFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectCoBuyerRepository(instance, coBuyerRepositoryProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectSearchStateManager(instance, searchStateManagerProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectGetFeatureFlagEnabledUseCase(instance, getFeatureFlagEnabledUseCaseProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectHomeDataMapper(instance, homeDataMapperProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectRefreshSavedListingsUseCase(instance, refreshSavedListingsUseCaseProvider.get());
    BaseMyListingsPageFragment_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Written after all inherited fields, so the subclass field is the last one assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance, the same way this class
   * calls the base injector's setters. The annotation names the exact field being written.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.savedhomes.SavedHomesFragment.viewModelFactory")
  public static void injectViewModelFactory(SavedHomesFragment instance,
      MyListingsViewModelFactory viewModelFactory) {
    // A plain field write with no null check. It overwrites any earlier value, so injecting the
    // same fragment twice replaces the factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
