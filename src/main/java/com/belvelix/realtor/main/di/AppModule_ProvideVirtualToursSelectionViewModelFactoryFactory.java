/*
 * Makes AppModule.provideVirtualToursSelectionViewModelFactory available as a Dagger Factory of
 * the concrete VirtualToursSelectionViewModelFactory type. It captures the module and six
 * providers. get() passes them to provideInstance, which resolves each in turn and passes the
 * values to the proxy method. The proxy calls the module and throws if it returns null. Unlike
 * sibling bindings that yield a plain ViewModelProvider.Factory, this one exposes the concrete
 * type, so injection points must ask for that type.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.virtualTours.presentation.viewmodel.VirtualToursSelectionViewModelFactory;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory<VirtualToursSelectionViewModelFactory>, so only requests for that exact type
 * are satisfied, not ViewModelProvider.Factory.
 */
public final class AppModule_ProvideVirtualToursSelectionViewModelFactoryFactory implements Factory<VirtualToursSelectionViewModelFactory> {
  /**
   * Shared module instance; every get() calls its provide method on this same object.
   */
  private final AppModule module;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> iSettingsProvider;

  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  /**
   * Typed on the concrete UserStore, not the IUserStore interface. The graph must therefore bind
   * UserStore itself for this provider to be satisfied.
   */
  private final Provider<UserStore> userStoreProvider;

  /**
   * Like the other fields, this provider is resolved only inside provideInstance, never at
   * construction time.
   */
  private final Provider<IEventRepository> eventRepositoryProvider;

  /**
   * Only assigns fields. The six providers must arrive in the order the module method's parameters
   * expect, matching create() and provideInstance().
   */
  public AppModule_ProvideVirtualToursSelectionViewModelFactoryFactory(AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> iSettingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<UserStore> userStoreProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    this.module = module;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.iSettingsProvider = iSettingsProvider;
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public VirtualToursSelectionViewModelFactory get() {
    // Hands over the providers unresolved, so each get() resolves them again instead of reusing
    // earlier values.
    return provideInstance(module, listingDetailRepositoryProvider, authenticationSettingsProvider, iSettingsProvider, savedListingsManagerProvider, userStoreProvider, eventRepositoryProvider);
  }

  /**
   * Static factory mirroring the constructor. A null provider passed here is not detected until
   * get() calls it.
   */
  public static AppModule_ProvideVirtualToursSelectionViewModelFactoryFactory create(
      AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> iSettingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<UserStore> userStoreProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    return new AppModule_ProvideVirtualToursSelectionViewModelFactoryFactory(module, listingDetailRepositoryProvider, authenticationSettingsProvider, iSettingsProvider, savedListingsManagerProvider, userStoreProvider, eventRepositoryProvider);
  }

  public static VirtualToursSelectionViewModelFactory provideInstance(AppModule module,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> iSettingsProvider,
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<UserStore> userStoreProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    // Resolves the repository first and the event repository last, in Java's left-to-right order.
    // Any provider that throws stops the call before the module is reached.
    return proxyProvideVirtualToursSelectionViewModelFactory(module, listingDetailRepositoryProvider.get(), authenticationSettingsProvider.get(), iSettingsProvider.get(), savedListingsManagerProvider.get(), userStoreProvider.get(), eventRepositoryProvider.get());
  }

  /**
   * Variant taking resolved dependencies directly; the ISettings value arrives here under the name
   * settings.
   */
  public static VirtualToursSelectionViewModelFactory proxyProvideVirtualToursSelectionViewModelFactory(
      AppModule instance, ListingDetailRepository listingDetailRepository,
      AuthenticationSettings authenticationSettings, ISettings settings,
      SavedListingsManager savedListingsManager, UserStore userStore,
      IEventRepository eventRepository) {
    // A null return from the module becomes a NullPointerException carrying this message, so a
    // VirtualToursSelectionViewModelFactory consumer never gets null.
    return Preconditions.checkNotNull(instance.provideVirtualToursSelectionViewModelFactory(listingDetailRepository, authenticationSettings, settings, savedListingsManager, userStore, eventRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
