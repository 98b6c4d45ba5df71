/*
 * Dagger factory that builds TextLeadViewModel from six dependencies: a Context, the user store,
 * the listing detail repository, the lead user history, settings and the saved listings manager.
 * create() stores one provider per dependency in a new factory. Each get() call reads every
 * provider once and passes the results to newInstance(), which calls the view model constructor
 * with the arguments in the same order. The factory holds no state beyond these providers.
 */
package com.belvelix.leadform.viewmodel;

import android.content.Context;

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

/**
 * The qualifier metadata marks the Context dependency as the application context, so the view
 * model gets the application-wide context and not an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextLeadViewModel_Factory implements Factory<TextLeadViewModel> {
  // Storing providers instead of values delays lookup, so each get() call may receive a new
  // instance from any unscoped provider.
  private final Provider<Context> contextProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private TextLeadViewModel_Factory(Provider<Context> contextProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider, Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
    this.settingsProvider = settingsProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
  }

  @Override
  public TextLeadViewModel get() {
    // Each provider is read once per call, left to right, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), userStoreProvider.get(), listingDetailRepositoryProvider.get(), leadUserHistoryProvider.get(), settingsProvider.get(), savedListingsManagerProvider.get());
  }

  public static TextLeadViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider, Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    return new TextLeadViewModel_Factory(contextProvider, userStoreProvider, listingDetailRepositoryProvider, leadUserHistoryProvider, settingsProvider, savedListingsManagerProvider);
  }

  // Static constructor wrapper for callers that already hold all six values and do not go through
  // the providers.
  public static TextLeadViewModel newInstance(Context context, IUserStore userStore,
      ListingDetailRepository listingDetailRepository, ISmarterLeadUserHistory leadUserHistory,
      ISettings settings, SavedListingsManager savedListingsManager) {
    return new TextLeadViewModel(context, userStore, listingDetailRepository, leadUserHistory, settings, savedListingsManager);
  }
}
