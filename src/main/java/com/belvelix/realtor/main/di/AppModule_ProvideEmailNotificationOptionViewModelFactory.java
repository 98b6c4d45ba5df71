/*
 * Dagger factory that produces an EmailNotificationOptionViewModel by resolving a user store and a
 * user preference repository and passing them to
 * AppModule.provideEmailNotificationOptionViewModel. get() delegates to provideInstance, which
 * reads each provider once per call and hands both values to the proxy method; the proxy rejects a
 * null result. No caching happens here, so each get() calls the module method again.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.settings.EmailNotificationOptionViewModel;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEmailNotificationOptionViewModelFactory implements Factory<EmailNotificationOptionViewModel> {
  /**
   * The module instance whose provide method builds the view model.
   */
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider;

  public AppModule_ProvideEmailNotificationOptionViewModelFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  @Override
  public EmailNotificationOptionViewModel get() {
    // The provider fields are passed through unresolved; provideInstance calls get() on them.
    return provideInstance(module, userStoreProvider, userPreferenceRepositoryProvider);
  }

  /**
   * Static construction path used by generated components; it is equivalent to the constructor.
   */
  public static AppModule_ProvideEmailNotificationOptionViewModelFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider) {
    return new AppModule_ProvideEmailNotificationOptionViewModelFactory(module, userStoreProvider, userPreferenceRepositoryProvider);
  }

  public static EmailNotificationOptionViewModel provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider) {
    // Resolves the user store first, then the preference repository, each exactly once for this
    // call.
    return proxyProvideEmailNotificationOptionViewModel(module, userStoreProvider.get(), userPreferenceRepositoryProvider.get());
  }

  public static EmailNotificationOptionViewModel proxyProvideEmailNotificationOptionViewModel(
      AppModule instance, IUserStore iUserStore, IUserPreferenceRepository userPreferenceRepository) {
    // The module method is declared non-null, so checkNotNull throws a NullPointerException with
    // this message if it returns null instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideEmailNotificationOptionViewModel(iUserStore, userPreferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
