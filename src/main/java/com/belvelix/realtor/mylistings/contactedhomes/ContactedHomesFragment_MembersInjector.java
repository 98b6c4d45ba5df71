/*
 * Injects ContactedHomesFragment with twenty values set through
 * BaseMyListingsPageFragment_MembersInjector's static setters, plus its own viewModelFactory.
 * create stores all twenty-one providers in final fields without calling any of them. Each
 * injectMembers call then runs the base setters in a fixed order and finishes with this class's
 * own setter. Only the icon factory is handed over lazily. Every other dependency is resolved
 * during the call, so building those objects costs time at injection.
 */
package com.belvelix.realtor.mylistings.contactedhomes;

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

@DaggerGenerated
@QualifierMetadata
public final class ContactedHomesFragment_MembersInjector implements MembersInjector<ContactedHomesFragment> {
  /**
   * During injection this provider is wrapped with DoubleCheck.lazy, so the fragment gets a Lazy
   * that calls the provider at most once, on its first get, and then keeps returning that
   * IconFactory.
   */
  private final Provider<IconFactory> iconFactoryProvider;

  /**
   * Feeds the base field named mEventRepository; the name is used exactly as the field signature
   * spells it.
   */
  private final Provider<IEventRepository> mEventRepositoryProvider;

  /**
   * The three adapter providers, for recently viewed, saved and hidden listings, supply types
   * nested in RealEstateListingView. Each injection takes one value from each, and whether
   * separate fragments share an adapter depends on the binding's scope.
   */
  private final Provider<RealEstateListingView.RecentlyViewedListingAdapter> recentlyViewedListingAdapterProvider;

  private final Provider<RealEstateListingView.SavedListingAdapter> savedListingAdapterProvider;

  /**
   * Feeds the base listingManager field with a ListingDetailRepository, so the field name and the
   * value's type name differ.
   */
  private final Provider<ListingDetailRepository> listingManagerProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<BottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<RealEstateListingView.HiddenListingAdapter> hiddenListingAdapterProvider;

  /**
   * Feeds the base networkManager field with an RDCNetworking instance.
   */
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  /**
   * Gives the fragment the feature-flag use case itself, not a flag value, so flags are checked
   * whenever the fragment calls it, not fixed at injection.
   */
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<IHomeDataMapper> homeDataMapperProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<RefreshSavedListingsUseCase> refreshSavedListingsUseCaseProvider;

  /**
   * Which CoroutineDispatcher arrives here is decided by the component's binding for this type;
   * this class passes it through unchanged.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The only provider whose value goes into a field declared on ContactedHomesFragment itself;
   * injectViewModelFactory sets it last.
   */
  private final Provider<MyListingsViewModelFactory> viewModelFactoryProvider;

  /**
   * Private so instances come only from create. It stores the providers without calling them, so
   * nothing is built until injectMembers runs.
   */
  private ContactedHomesFragment_MembersInjector(Provider<IconFactory> iconFactoryProvider,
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
   * Every call resolves the providers again, so injecting the same fragment twice replaces each
   * field with whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(ContactedHomesFragment instance) {
    // A new DoubleCheck wrapper is made on every call, so two fragments never share a cached
    // IconFactory through this wrapper. They can still end up with the same instance if the
    // provider itself is scoped.
    BaseMyListingsPageFragment_MembersInjector.injectIconFactory(instance, DoubleCheck.lazy(iconFactoryProvider));
    // From here on, each base field takes its value from get() at once, in this order. If any
    // provider throws, the fields after it, including viewModelFactory, stay unset.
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
    // The subclass's own field is set after all twenty base fields, so the base setters never see
    // it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Arguments are passed positionally in the constructor's order. Each provider has a distinct
   * type argument, so a misordered call fails to compile instead of silently swapping
   * dependencies.
   */
  public static MembersInjector<ContactedHomesFragment> create(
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
    return new ContactedHomesFragment_MembersInjector(iconFactoryProvider, mEventRepositoryProvider, recentlyViewedListingAdapterProvider, savedListingAdapterProvider, listingManagerProvider, postConnectionRepositoryProvider, bottomSheetRepositoryProvider, hiddenListingAdapterProvider, networkManagerProvider, savedListingsManagerProvider, authenticationSettingsProvider, settingsProvider, userStoreProvider, coBuyerRepositoryProvider, searchStateManagerProvider, getFeatureFlagEnabledUseCaseProvider, homeDataMapperProvider, trackerManagerProvider, refreshSavedListingsUseCaseProvider, ioDispatcherProvider, viewModelFactoryProvider);
  }

  /**
   * The field is written directly with no null check, so it must be reachable from this package.
   * This setter can also be called alone to replace only the view model factory.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.contactedhomes.ContactedHomesFragment.viewModelFactory")
  public static void injectViewModelFactory(ContactedHomesFragment instance,
      MyListingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
