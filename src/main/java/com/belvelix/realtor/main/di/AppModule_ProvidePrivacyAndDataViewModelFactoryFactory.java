/*
 * Provides a ViewModelProvider.Factory for privacy and data settings. AppModule builds it from a
 * single IUserStore, which the get method resolves from its provider on each call.
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrivacyAndDataViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  public AppModule_ProvidePrivacyAndDataViewModelFactoryFactory(AppModule module,
      Provider<IUserStore> userStoreProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
  }

  public static AppModule_ProvidePrivacyAndDataViewModelFactoryFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider) {
    return new AppModule_ProvidePrivacyAndDataViewModelFactoryFactory(module, userStoreProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider) {
    // One provider lookup per call; the resolved user store is not kept.
    return proxyProvidePrivacyAndDataViewModelFactory(module, userStoreProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvidePrivacyAndDataViewModelFactory(
      AppModule instance, IUserStore userStore) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null factory never escapes.
    return Preconditions.checkNotNull(instance.providePrivacyAndDataViewModelFactory(userStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Stateless apart from the two constructor-set fields, so repeated calls each reach the
    // module.
    return provideInstance(module, userStoreProvider);
  }
}
