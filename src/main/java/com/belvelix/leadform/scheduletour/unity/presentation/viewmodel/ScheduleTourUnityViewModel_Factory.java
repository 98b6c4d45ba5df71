/*
 * Dagger factory that builds a ScheduleTourUnityViewModel from eight dependencies. create stores
 * one Provider per constructor argument. Each get call reads every provider in constructor order
 * and passes the values to newInstance, which calls the constructor directly, so every get returns
 * a new view model. The qualifier metadata records that the Context must be the
 * application-context binding and the CoroutineDispatcher the IoDispatcher-qualified one.
 * Providers passed to create must be bound under those qualifiers.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.viewmodel;

import android.content.Context;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope metadata: the factory keeps no instance between get calls.
 */
@ScopeMetadata
@QualifierMetadata({
  "dagger.hilt.android.qualifiers.ApplicationContext",
  "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class ScheduleTourUnityViewModel_Factory implements Factory<ScheduleTourUnityViewModel> {
  // Qualified as the application context, so this provider cannot supply an activity context.
  private final Provider<Context> contextProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  // Bound under the IoDispatcher qualifier; an unqualified CoroutineDispatcher binding does not
  // match it.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private so factories come only from create.
  private ScheduleTourUnityViewModel_Factory(Provider<Context> contextProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.smarterLeadUserHistoryProvider = smarterLeadUserHistoryProvider;
    this.settingsProvider = settingsProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ScheduleTourUnityViewModel get() {
    // Argument order here must match newInstance's parameter list exactly, since several
    // parameters could otherwise be swapped only where types differ.
    return newInstance(contextProvider.get(), listingDetailRepositoryProvider.get(), userStoreProvider.get(), smarterLeadUserHistoryProvider.get(), settingsProvider.get(), savedListingsManagerProvider.get(), trackerManagerProvider.get(), ioDispatcherProvider.get());
  }

  // Only stores the providers; no dependency is requested until get runs.
  public static ScheduleTourUnityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ScheduleTourUnityViewModel_Factory(contextProvider, listingDetailRepositoryProvider, userStoreProvider, smarterLeadUserHistoryProvider, settingsProvider, savedListingsManagerProvider, trackerManagerProvider, ioDispatcherProvider);
  }

  // Lets callers that already hold concrete values build the view model without providers.
  public static ScheduleTourUnityViewModel newInstance(Context context,
      ListingDetailRepository listingDetailRepository, IUserStore userStore,
      ISmarterLeadUserHistory smarterLeadUserHistory, ISettings settings,
      SavedListingsManager savedListingsManager, RDCTrackerManager trackerManager,
      CoroutineDispatcher ioDispatcher) {
    return new ScheduleTourUnityViewModel(context, listingDetailRepository, userStore, smarterLeadUserHistory, settings, savedListingsManager, trackerManager, ioDispatcher);
  }
}
