/*
 * Supplies an IAssignedAgentSettingsCallback by delegating to
 * AppModule.provideAssignedAgentSettingsCallback with a user store taken from a provider. Each
 * get() reads the user store and calls the module method again, and the factory holds no cached
 * result.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.delegation.IAssignedAgentSettingsCallback;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAssignedAgentSettingsCallbackFactory implements Factory<IAssignedAgentSettingsCallback> {
  private final AppModule module;

  private final Provider<IUserStore> iUserStoreProvider;

  private AppModule_ProvideAssignedAgentSettingsCallbackFactory(AppModule module,
      Provider<IUserStore> iUserStoreProvider) {
    this.module = module;
    this.iUserStoreProvider = iUserStoreProvider;
  }

  @Override
  public IAssignedAgentSettingsCallback get() {
    // Fetches a fresh IUserStore from its provider on every call.
    return provideAssignedAgentSettingsCallback(module, iUserStoreProvider.get());
  }

  public static AppModule_ProvideAssignedAgentSettingsCallbackFactory create(AppModule module,
      Provider<IUserStore> iUserStoreProvider) {
    return new AppModule_ProvideAssignedAgentSettingsCallbackFactory(module, iUserStoreProvider);
  }

  public static IAssignedAgentSettingsCallback provideAssignedAgentSettingsCallback(
      AppModule instance, IUserStore iUserStore) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignedAgentSettingsCallback(iUserStore));
  }
}
