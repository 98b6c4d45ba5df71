/*
 * Builds SubmitRentSpecialsLeadUseCaseImpl instances for the dependency graph from five providers.
 * get() resolves the user store, settings and context at once on every call. It wraps the
 * listing-detail repository and lead-user history providers in DoubleCheck.lazy, so those two are
 * resolved only when the use case first calls get() on them, and are then kept for that use case.
 * The annotations record a singleton scope and an application-context qualifier, but the factory
 * itself stores no instance.
 */
package com.belvelix.leadform.rentspecials.domain;

import android.content.Context;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SubmitRentSpecialsLeadUseCaseImpl_Factory implements Factory<SubmitRentSpecialsLeadUseCaseImpl> {
  /**
   * Providers are only stored here; none is queried until get() runs.
   */
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<Context> contextProvider;

  private SubmitRentSpecialsLeadUseCaseImpl_Factory(Provider<IUserStore> userStoreProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<ISettings> settingsProvider, Provider<Context> contextProvider) {
    this.userStoreProvider = userStoreProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubmitRentSpecialsLeadUseCaseImpl get() {
    // Each call builds a new use case with its own pair of Lazy wrappers, because this factory
    // keeps no instance between calls.
    return newInstance(userStoreProvider.get(), DoubleCheck.lazy(listingDetailRepositoryProvider), DoubleCheck.lazy(leadUserHistoryProvider), settingsProvider.get(), contextProvider.get());
  }

  /**
   * Entry point that replaces the private constructor; it stores the providers without calling any
   * of them.
   */
  public static SubmitRentSpecialsLeadUseCaseImpl_Factory create(
      Provider<IUserStore> userStoreProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<ISettings> settingsProvider, Provider<Context> contextProvider) {
    return new SubmitRentSpecialsLeadUseCaseImpl_Factory(userStoreProvider, listingDetailRepositoryProvider, leadUserHistoryProvider, settingsProvider, contextProvider);
  }

  /**
   * Constructs the use case from arguments that are already resolved; the caller must supply the
   * Lazy wrappers itself.
   */
  public static SubmitRentSpecialsLeadUseCaseImpl newInstance(IUserStore userStore,
      Lazy<ListingDetailRepository> listingDetailRepository,
      Lazy<ISmarterLeadUserHistory> leadUserHistory, ISettings settings, Context context) {
    return new SubmitRentSpecialsLeadUseCaseImpl(userStore, listingDetailRepository, leadUserHistory, settings, context);
  }
}
