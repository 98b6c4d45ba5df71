/*
 * Builds MyListingsViewModel from twelve providers. They cover the saved state handle; the hide,
 * event, notes and co-buyer repositories; the saved and viewed listing stores; settings;
 * ZalbetiaManager; an IO coroutine dispatcher; and two LiveData channels. create only stores the
 * providers. get resolves all twelve in constructor order on each call and forwards them to
 * newInstance, which alone calls the constructor. Nothing is cached here, so each get yields a new
 * view model.
 */
package com.belvelix.realtor.mylistings.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.ISavedListingsStore;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.account.PropertyNotesRepository;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class MyListingsViewModel_Factory implements Factory<MyListingsViewModel> {
  /**
   * The handle belongs to a single view model, so this provider can only be satisfied where a view
   * model component supplies it.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<IHideListingRepository> hideListingRepositoryProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<ISavedListingsStore> savedListingsManagerProvider;

  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  /**
   * Same element type as the parent view model's searching map. If both resolve to one binding,
   * flags written here are seen there.
   */
  private final Provider<MutableLiveData<Map<Object, Boolean>>> allSearchingStatusesProvider;

  /**
   * Same LiveData type the filters sheet receives for analytics. Whether the two share one
   * instance depends on how that binding is scoped.
   */
  private final Provider<MutableLiveData<AnalyticEventBuilder>> trackingEventsProvider;

  /**
   * Takes the concrete PropertyNotesRepository, whereas the parent view model takes
   * IPropertyNotesRepository. A binding for the class itself is therefore needed here.
   */
  private final Provider<PropertyNotesRepository> propertyNotesRepositoryProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * The class metadata records the IoDispatcher qualifier, and this is the only dispatcher
   * dependency. It is therefore resolved from that qualified binding, separate from any
   * unqualified CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private MyListingsViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ISavedListingsStore> savedListingsManagerProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> allSearchingStatusesProvider,
      Provider<MutableLiveData<AnalyticEventBuilder>> trackingEventsProvider,
      Provider<PropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.handleProvider = handleProvider;
    this.hideListingRepositoryProvider = hideListingRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.allSearchingStatusesProvider = allSearchingStatusesProvider;
    this.trackingEventsProvider = trackingEventsProvider;
    this.propertyNotesRepositoryProvider = propertyNotesRepositoryProvider;
    this.coBuyerRepositoryProvider = coBuyerRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MyListingsViewModel get() {
    // Resolves the twelve providers in constructor order. If any provider throws, creation stops
    // before the constructor runs.
    return newInstance(handleProvider.get(), hideListingRepositoryProvider.get(), eventRepositoryProvider.get(), savedListingsManagerProvider.get(), viewedPropertiesManagerProvider.get(), allSearchingStatusesProvider.get(), trackingEventsProvider.get(), propertyNotesRepositoryProvider.get(), coBuyerRepositoryProvider.get(), settingsProvider.get(), zalbetiaManagerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static MyListingsViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ISavedListingsStore> savedListingsManagerProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> allSearchingStatusesProvider,
      Provider<MutableLiveData<AnalyticEventBuilder>> trackingEventsProvider,
      Provider<PropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MyListingsViewModel_Factory(handleProvider, hideListingRepositoryProvider, eventRepositoryProvider, savedListingsManagerProvider, viewedPropertiesManagerProvider, allSearchingStatusesProvider, trackingEventsProvider, propertyNotesRepositoryProvider, coBuyerRepositoryProvider, settingsProvider, zalbetiaManagerProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers supply already resolved dependencies. For example, passing the same
   * searching-flag map here and to the parent view model's newInstance makes both view models
   * share those flags.
   */
  public static MyListingsViewModel newInstance(SavedStateHandle handle,
      IHideListingRepository hideListingRepository, IEventRepository eventRepository,
      ISavedListingsStore savedListingsManager,
      ViewedPropertiesManager viewedPropertiesManager,
      MutableLiveData<Map<Object, Boolean>> allSearchingStatuses,
      MutableLiveData<AnalyticEventBuilder> trackingEvents,
      PropertyNotesRepository propertyNotesRepository, ICoBuyerRepository coBuyerRepository,
      ISettings settings, ZalbetiaManager zalbetiaManager, CoroutineDispatcher ioDispatcher) {
    return new MyListingsViewModel(handle, hideListingRepository, eventRepository, savedListingsManager, viewedPropertiesManager, allSearchingStatuses, trackingEvents, propertyNotesRepository, coBuyerRepository, settings, zalbetiaManager, ioDispatcher);
  }
}
