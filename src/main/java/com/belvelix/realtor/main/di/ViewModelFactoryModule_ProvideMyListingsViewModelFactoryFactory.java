/*
 * Produces a MyListingsViewModelFactory by resolving eleven dependencies, among them two
 * MutableLiveData holders and an IO dispatcher, and passing them to ViewModelFactoryModule's
 * provideMyListingsViewModelFactory. The module is reached through its static INSTANCE, so unlike
 * factories that take a module object, this one needs no module argument. create wires the
 * providers, get resolves them on every call, and the static provideMyListingsViewModelFactory
 * performs the null-checked delegation for callers that already have the values.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.MutableLiveData;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.account.PropertyNotesRepository;
import com.belvelix.realtor.mylistings.vm.MyListingsViewModelFactory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.cobuyer.ICoBuyerRepository;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two qualifiers are listed: Named, which separates bindings of the same type, and IoDispatcher
 * for the dispatcher; the scope metadata is empty, so each get can return a new factory object.
 */
@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class ViewModelFactoryModule_ProvideMyListingsViewModelFactoryFactory implements Factory<MyListingsViewModelFactory> {
  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<IHideListingRepository> hideListingRepositoryProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  // Supplies the MutableLiveData of Map<Object, Boolean> that the static method receives as
  // hiddenListingsLiveData; the differing name is why arguments must stay in position.
  private final Provider<MutableLiveData<Map<Object, Boolean>>> mutableLiveDataProvider;

  // A second MutableLiveData binding, told apart from the one above by its type argument
  // AnalyticEventBuilder; it arrives at the static method as analyticEventsLiveData.
  private final Provider<MutableLiveData<AnalyticEventBuilder>> analyticEventBuilderMutableLiveDataProvider;

  private final Provider<PropertyNotesRepository> propertyNotesRepositoryProvider;

  private final Provider<ICoBuyerRepository> coBuyerRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  // Expected to carry the IoDispatcher-qualified dispatcher, per the metadata above.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private; create is the only caller, storing each provider in the same position it was given.
  private ViewModelFactoryModule_ProvideMyListingsViewModelFactoryFactory(
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> mutableLiveDataProvider,
      Provider<MutableLiveData<AnalyticEventBuilder>> analyticEventBuilderMutableLiveDataProvider,
      Provider<PropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.hideListingRepositoryProvider = hideListingRepositoryProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.mutableLiveDataProvider = mutableLiveDataProvider;
    this.analyticEventBuilderMutableLiveDataProvider = analyticEventBuilderMutableLiveDataProvider;
    this.propertyNotesRepositoryProvider = propertyNotesRepositoryProvider;
    this.coBuyerRepositoryProvider = coBuyerRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MyListingsViewModelFactory get() {
    // Calls every provider once, in the order of the static method's parameters; each resolved
    // value goes positionally into the matching parameter, so reordering either the fields here or
    // the parameters below without the other would misroute values of the same type.
    return provideMyListingsViewModelFactory(eventRepositoryProvider.get(), hideListingRepositoryProvider.get(), savedListingsManagerProvider.get(), viewedPropertiesManagerProvider.get(), mutableLiveDataProvider.get(), analyticEventBuilderMutableLiveDataProvider.get(), propertyNotesRepositoryProvider.get(), coBuyerRepositoryProvider.get(), settingsProvider.get(), zalbetiaManagerProvider.get(), ioDispatcherProvider.get());
  }

  // Takes the same eleven providers, in the same order, as the constructor and resolves none of
  // them.
  public static ViewModelFactoryModule_ProvideMyListingsViewModelFactoryFactory create(
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IHideListingRepository> hideListingRepositoryProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MutableLiveData<Map<Object, Boolean>>> mutableLiveDataProvider,
      Provider<MutableLiveData<AnalyticEventBuilder>> analyticEventBuilderMutableLiveDataProvider,
      Provider<PropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<ICoBuyerRepository> coBuyerRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ViewModelFactoryModule_ProvideMyListingsViewModelFactoryFactory(eventRepositoryProvider, hideListingRepositoryProvider, savedListingsManagerProvider, viewedPropertiesManagerProvider, mutableLiveDataProvider, analyticEventBuilderMutableLiveDataProvider, propertyNotesRepositoryProvider, coBuyerRepositoryProvider, settingsProvider, zalbetiaManagerProvider, ioDispatcherProvider);
  }

  // Usable without the providers: a caller holding all eleven values gets the same result and the
  // same null check as get.
  public static MyListingsViewModelFactory provideMyListingsViewModelFactory(
      IEventRepository eventRepository, IHideListingRepository hideListingRepository,
      SavedListingsManager savedListingsManager, ViewedPropertiesManager viewedPropertiesManager,
      MutableLiveData<Map<Object, Boolean>> hiddenListingsLiveData,
      MutableLiveData<AnalyticEventBuilder> analyticEventsLiveData,
      PropertyNotesRepository propertyNotesRepository, ICoBuyerRepository coBuyerRepository,
      ISettings settings, ZalbetiaManager zalbetiaManager, CoroutineDispatcher ioDispatcher) {
    // ViewModelFactoryModule.INSTANCE is a static single module object, so no module parameter is
    // threaded through; a null result makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideMyListingsViewModelFactory(eventRepository, hideListingRepository, savedListingsManager, viewedPropertiesManager, hiddenListingsLiveData, analyticEventsLiveData, propertyNotesRepository, coBuyerRepository, settings, zalbetiaManager, ioDispatcher));
  }
}
