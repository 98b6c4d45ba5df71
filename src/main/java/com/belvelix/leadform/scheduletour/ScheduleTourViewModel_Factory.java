/*
 * Builds ScheduleTourViewModel objects from five dependency providers. The static create method
 * wraps the providers in a factory. Each get call then asks every provider for a value in
 * constructor order and hands the results to newInstance, which calls the constructor directly.
 * The providers are set once and never replaced, so one factory can serve any number of get calls.
 */
package com.belvelix.leadform.scheduletour;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleTourViewModel_Factory implements Factory<ScheduleTourViewModel> {
  // The provider fields are read only inside get, so no dependency is resolved until a view model
  // is actually requested.
  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  // The constructor is private, so callers must obtain a factory through create, which passes the
  // five providers through unchanged.
  private ScheduleTourViewModel_Factory(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.smarterLeadUserHistoryProvider = smarterLeadUserHistoryProvider;
    this.settingsProvider = settingsProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
  }

  @Override
  public ScheduleTourViewModel get() {
    // The providers are asked in this order: repository, user store, lead history, settings, saved
    // listings. Each call asks all five again and builds a new view model, so two get calls never
    // return the same instance.
    return newInstance(listingDetailRepositoryProvider.get(), userStoreProvider.get(), smarterLeadUserHistoryProvider.get(), settingsProvider.get(), savedListingsManagerProvider.get());
  }

  public static ScheduleTourViewModel_Factory create(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    return new ScheduleTourViewModel_Factory(listingDetailRepositoryProvider, userStoreProvider, smarterLeadUserHistoryProvider, settingsProvider, savedListingsManagerProvider);
  }

  // Because this method is static, code that already holds the five resolved dependencies can
  // build the view model without a factory or any providers.
  public static ScheduleTourViewModel newInstance(
      ListingDetailRepository listingDetailRepository, IUserStore userStore,
      ISmarterLeadUserHistory smarterLeadUserHistory, ISettings settings,
      SavedListingsManager savedListingsManager) {
    return new ScheduleTourViewModel(listingDetailRepository, userStore, smarterLeadUserHistory, settings, savedListingsManager);
  }
}
