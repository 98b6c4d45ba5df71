/*
 * Dagger Factory that builds a UserStore. get passes the module and the Context provider to
 * provideInstance, which resolves the Context and hands it to AppModule.provideUserStore through
 * proxyProvideUserStore.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor_core.settings.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserStoreFactory implements Factory<UserStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserStoreFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStore get() {
    return provideInstance(module, contextProvider);
  }

  public static AppModule_ProvideUserStoreFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserStoreFactory(module, contextProvider);
  }

  /**
   * Each call takes a Context from the provider and calls the module again; this class keeps no
   * UserStore between calls.
   */
  public static UserStore provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideUserStore(module, contextProvider.get());
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module returns null, so
   * callers never get null.
   */
  public static UserStore proxyProvideUserStore(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
