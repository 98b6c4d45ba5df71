/*
 * Builds MyListingsParentViewModel from seven providers: the event and notes repositories, the
 * unread-count and bell-flag use cases, the router, settings and a LiveData map of searching
 * flags. create only stores the providers. Each get call pulls a value from every provider and
 * passes them through newInstance, the one place that calls the constructor. Nothing is cached
 * here, so two get calls yield two separate view models, each with whatever its providers
 * returned.
 */
package com.belvelix.realtor.mylistings.vm;

import androidx.lifecycle.MutableLiveData;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPropertyNotesRepository;
import com.belvelix.realtor.functional.navigation.Router;
import com.belvelix.realtor_core.settings.ISettings;
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase;
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MyListingsParentViewModel_Factory implements Factory<MyListingsParentViewModel> {
  /**
   * The class's Named qualifier metadata means at least one of these providers comes from a Named
   * binding, so swapping a provider must keep its qualifier.
   */
  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<IPropertyNotesRepository> propertyNotesRepositoryProvider;

  private final Provider<GetUnreadNotificationCountUseCase> getUnreadNotificationCountUseCaseProvider;

  private final Provider<GetMyListingsNotificationsBellFeatureFlagUseCase> getMyListingsNotificationsBellFeatureFlagUseCaseProvider;

  private final Provider<Router> appRouterProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * Searching flags keyed by arbitrary objects. If this resolves to the same binding as the list
   * view model's map, a flag written by one view model is seen by the other.
   */
  private final Provider<MutableLiveData<Map<Object, Boolean>>> _searchingProvider;

  private MyListingsParentViewModel_Factory(Provider<IEventRepository> eventRepositoryProvider,
      Provider<IPropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<GetUnreadNotificationCountUseCase> getUnreadNotificationCountUseCaseProvider,
      Provider<GetMyListingsNotificationsBellFeatureFlagUseCase> getMyListingsNotificationsBellFeatureFlagUseCaseProvider,
      Provider<Router> appRouterProvider, Provider<ISettings> settingsProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> _searchingProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.propertyNotesRepositoryProvider = propertyNotesRepositoryProvider;
    this.getUnreadNotificationCountUseCaseProvider = getUnreadNotificationCountUseCaseProvider;
    this.getMyListingsNotificationsBellFeatureFlagUseCaseProvider = getMyListingsNotificationsBellFeatureFlagUseCaseProvider;
    this.appRouterProvider = appRouterProvider;
    this.settingsProvider = settingsProvider;
    this._searchingProvider = _searchingProvider;
  }

  @Override
  public MyListingsParentViewModel get() {
    // Resolves every provider in constructor order on each call. If a provider throws, creation
    // stops before the constructor runs, so no partly built view model escapes.
    return newInstance(eventRepositoryProvider.get(), propertyNotesRepositoryProvider.get(), getUnreadNotificationCountUseCaseProvider.get(), getMyListingsNotificationsBellFeatureFlagUseCaseProvider.get(), appRouterProvider.get(), settingsProvider.get(), _searchingProvider.get());
  }

  /**
   * Entry point for wiring. It only stores the providers, so no dependency is resolved until get
   * is called.
   */
  public static MyListingsParentViewModel_Factory create(
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IPropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<GetUnreadNotificationCountUseCase> getUnreadNotificationCountUseCaseProvider,
      Provider<GetMyListingsNotificationsBellFeatureFlagUseCase> getMyListingsNotificationsBellFeatureFlagUseCaseProvider,
      Provider<Router> appRouterProvider, Provider<ISettings> settingsProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> _searchingProvider) {
    return new MyListingsParentViewModel_Factory(eventRepositoryProvider, propertyNotesRepositoryProvider, getUnreadNotificationCountUseCaseProvider, getMyListingsNotificationsBellFeatureFlagUseCaseProvider, appRouterProvider, settingsProvider, _searchingProvider);
  }

  /**
   * Lets callers that already hold resolved values build the view model without providers. get
   * also goes through here, so both paths share one constructor call whose argument order must
   * match the constructor.
   */
  public static MyListingsParentViewModel newInstance(IEventRepository eventRepository,
      IPropertyNotesRepository propertyNotesRepository,
      GetUnreadNotificationCountUseCase getUnreadNotificationCountUseCase,
      GetMyListingsNotificationsBellFeatureFlagUseCase getMyListingsNotificationsBellFeatureFlagUseCase,
      Router appRouter, ISettings settings,
      MutableLiveData<Map<Object, Boolean>> _searching) {
    return new MyListingsParentViewModel(eventRepository, propertyNotesRepository, getUnreadNotificationCountUseCase, getMyListingsNotificationsBellFeatureFlagUseCase, appRouter, settings, _searching);
  }
}
