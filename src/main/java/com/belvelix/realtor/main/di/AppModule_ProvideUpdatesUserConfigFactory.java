/*
 * Dagger factory that yields UpdatesUserConfig from AppModule.provideUpdatesUserConfig, resolving
 * a Context and an IUserStore on each get() and passing both to the module; nothing is kept here,
 * so every get() calls the module method again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor.updates.UpdatesUserConfig;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUpdatesUserConfigFactory implements Factory<UpdatesUserConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IUserStore> iUserStoreProvider;

  public AppModule_ProvideUpdatesUserConfigFactory(AppModule module,
      Provider<Context> contextProvider, Provider<IUserStore> iUserStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.iUserStoreProvider = iUserStoreProvider;
  }

  @Override
  public UpdatesUserConfig get() {
    return provideInstance(module, contextProvider, iUserStoreProvider);
  }

  public static UpdatesUserConfig provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<IUserStore> iUserStoreProvider) {
    // Both providers are resolved before the module method runs, in the order context, then user
    // store.
    return proxyProvideUpdatesUserConfig(module, contextProvider.get(), iUserStoreProvider.get());
  }

  public static AppModule_ProvideUpdatesUserConfigFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<IUserStore> iUserStoreProvider) {
    return new AppModule_ProvideUpdatesUserConfigFactory(module, contextProvider, iUserStoreProvider);
  }

  public static UpdatesUserConfig proxyProvideUpdatesUserConfig(AppModule instance, Context context,
      IUserStore iUserStore) {
    // checkNotNull turns a null config from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideUpdatesUserConfig(context, iUserStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
