/*
 * Supplies the ViewModelProvider.Factory that AppModule.provideTextLeadViewModelProviderFactory
 * builds, wrapped as a Dagger Factory. The constructor keeps the module and six providers
 * unresolved. get() hands them to provideInstance, which resolves each one and passes the values
 * to proxyProvideTextLeadViewModelProviderFactory. That method calls the module and rejects a null
 * result. Nothing is cached here, so every get() runs the module method again with newly resolved
 * dependencies.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTextLeadViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module does the real construction, and this class only forwards arguments to it. The
   * module is held by reference, so any state it keeps is shared by every get() call.
   */
  private final AppModule module;

  /**
   * Each provider is stored without being called, so creating this factory builds none of the
   * dependencies; they are first resolved inside get().
   */
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  /**
   * Parameter order matches create() and provideInstance(). Reordering one of them without the
   * others would pass providers into the wrong positions.
   */
  public AppModule_ProvideTextLeadViewModelProviderFactoryFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<Context> contextProvider, Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Passes the stored providers rather than resolved values, so resolution is repeated on each
    // get() instead of being fixed at construction.
    return provideInstance(module, userStoreProvider, listingDetailRepositoryProvider, leadUserHistoryProvider, contextProvider, settingsProvider, savedListingsManagerProvider);
  }

  /**
   * Static equivalent of the constructor with no extra checks. A null provider is accepted here
   * and only fails later, when provideInstance calls get() on it.
   */
  public static AppModule_ProvideTextLeadViewModelProviderFactoryFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<Context> contextProvider, Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    return new AppModule_ProvideTextLeadViewModelProviderFactoryFactory(module, userStoreProvider, listingDetailRepositoryProvider, leadUserHistoryProvider, contextProvider, settingsProvider, savedListingsManagerProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<Context> contextProvider, Provider<ISettings> settingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider) {
    // Java evaluates arguments left to right, so the user store is resolved first and the
    // saved-listings manager last. If any provider throws, the later ones and the module method
    // are never reached.
    return proxyProvideTextLeadViewModelProviderFactory(module, userStoreProvider.get(), listingDetailRepositoryProvider.get(), leadUserHistoryProvider.get(), contextProvider.get(), settingsProvider.get(), savedListingsManagerProvider.get());
  }

  /**
   * Lets a caller that already holds resolved dependencies call the module method directly,
   * bypassing the providers.
   */
  public static ViewModelProvider.Factory proxyProvideTextLeadViewModelProviderFactory(
      AppModule instance, IUserStore userStore, ListingDetailRepository listingDetailRepository,
      ISmarterLeadUserHistory leadUserHistory, Context context, ISettings settings,
      SavedListingsManager savedListingsManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // consumers never receive a null factory.
    return Preconditions.checkNotNull(instance.provideTextLeadViewModelProviderFactory(userStore, listingDetailRepository, leadUserHistory, context, settings, savedListingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
