/*
 * Fills every injectable field of a HiddenHomesFragment from twenty-one providers given once at
 * construction. A caller gets the injector through create and then calls injectMembers on an
 * existing fragment. The injector holds only the providers and no fragment state, so one injector
 * can serve many fragments. Twenty of the fields belong to the base my-listings page and are
 * written through the static helpers of BaseMyListingsPageFragment_MembersInjector; the view-model
 * factory is the only field this class writes itself. The icon factory is handed over behind a
 * lazy wrapper, while every other dependency is fetched during the injection call.
 */
package com.belvelix.realtor.mylistings.hiddenhomes;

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
 * Implements Dagger's MembersInjector contract for HiddenHomesFragment. The qualifier metadata is
 * empty, so each provider is matched to its field by type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class HiddenHomesFragment_MembersInjector implements MembersInjector<HiddenHomesFragment> {
  /**
   * This provider is kept as is, but the fragment receives it wrapped in a lazy holder, so no
   * IconFactory is obtained until the fragment first asks for one.
   */
  private final Provider<IconFactory> iconFactoryProvider;

  /**
   * Each of the providers from here through ioDispatcherProvider is called once per injectMembers
   * run, in the order they are declared. Their values land in fields declared on the base page
   * fragment.
   */
  private final Provider<IEventRepository> mEventRepositoryProvider;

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

  /**
   * Supplies the coroutine dispatcher stored in the base fragment's ioDispatcher field. No
   * qualifier is recorded, so the binding is chosen by the CoroutineDispatcher type.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This is the only provider whose value this class writes directly rather than through a
   * base-class helper; the value feeds HiddenHomesFragment.viewModelFactory.
   */
  private final Provider<MyListingsViewModelFactory> viewModelFactoryProvider;

  /**
   * The constructor is private, so instances come only from create. It stores the providers
   * without calling any of them, so nothing is resolved until injectMembers runs.
   */
  private HiddenHomesFragment_MembersInjector(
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
      Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<IHomeDataMapper> homeDataMapperProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MyListingsViewModelFactory> viewModelFactoryProvider) {
    // These are plain assignments. The providers are kept for the injector's lifetime and reused
    // by every injectMembers call.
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
   * Static entry point for obtaining an injector. It forwards all twenty-one providers unchanged
   * to the private constructor. Every parameter has a distinct type, so passing two of them in
   * swapped order fails to compile instead of silently mixing them up.
   */
  public static MembersInjector<HiddenHomesFragment> create(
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
    // The argument order matches the constructor's parameter list one to one.
    return new HiddenHomesFragment_MembersInjector(iconFactoryProvider, mEventRepositoryProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, listingManagerProvider, postConnectionRepositoryProvider, bottomSheetRepositoryProvider, hiddenListingAdapterProvider, networkManagerProvider, savedListingsManagerProvider, authenticationSettingsProvider, settingsProvider, userStoreProvider, coBuyerRepositoryProvider, searchStateManagerProvider, getFeatureFlagEnabledUseCaseProvider, homeDataMapperProvider, trackerManagerProvider, refreshSavedListingsUseCaseProvider, ioDispatcherProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the twenty base-page fields first, in the same order as the provider fields, then the
   * fragment's own view-model factory. Each provider is asked once per call, except the icon
   * factory provider, which is only wrapped. Calling this twice on the same fragment overwrites
   * every field with whatever the providers return on that call. If any provider throws, the
   * fields written before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(HiddenHomesFragment instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and caches
    // the result under double-checked locking. Later get() calls on that Lazy return the same
    // IconFactory.
    BaseMyListingsPageFragment_MembersInjector.injectIconFactory(instance, DoubleCheck.lazy(iconFactoryProvider));
    // From here on each dependency is resolved eagerly by calling get() now. The static helpers
    // write fields declared on the base page fragment, not on HiddenHomesFragment.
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
    // The subclass field is written last, after all base fields. It uses the local helper below
    // because viewModelFactory is declared on HiddenHomesFragment itself.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field written below, so it must stay in step with that field's
   * real class and name.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.hiddenhomes.HiddenHomesFragment.viewModelFactory")
  public static void injectViewModelFactory(HiddenHomesFragment instance,
      MyListingsViewModelFactory viewModelFactory) {
    // This direct field write compiles only while viewModelFactory is not private in
    // HiddenHomesFragment. A null argument is stored as is, since nothing here checks it.
    instance.viewModelFactory = viewModelFactory;
  }
}
