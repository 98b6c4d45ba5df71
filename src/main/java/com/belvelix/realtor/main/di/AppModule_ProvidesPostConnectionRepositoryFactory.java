/*
 * Supplies the IPostConnectionRepository binding from AppModule.providesPostConnectionRepository.
 * The module method is fed settings, the user store, networking, an agent-assigned flag and a
 * settings callback. get resolves all five providers on each call, unboxes the flag, and passes
 * everything to the static helper, which throws if the module returns null.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.delegation.IAssignedAgentSettingsCallback;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records Singleton scope and javax.inject.Named as a qualifier used by this binding. get itself
 * caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesPostConnectionRepositoryFactory implements Factory<IPostConnectionRepository> {
  private final AppModule module;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> iUserStoreProvider;

  private final Provider<RDCNetworking> networkManagerProvider;

  // Holds a boxed Boolean, while the static helper takes a primitive boolean, so the value is
  // unboxed when get passes it along.
  private final Provider<Boolean> isAgentAssignedProvider;

  private final Provider<IAssignedAgentSettingsCallback> assignedAgentSettingsCallbackProvider;

  private AppModule_ProvidesPostConnectionRepositoryFactory(AppModule module,
      Provider<ISettings> settingsProvider, Provider<IUserStore> iUserStoreProvider,
      Provider<RDCNetworking> networkManagerProvider, Provider<Boolean> isAgentAssignedProvider,
      Provider<IAssignedAgentSettingsCallback> assignedAgentSettingsCallbackProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.iUserStoreProvider = iUserStoreProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.isAgentAssignedProvider = isAgentAssignedProvider;
    this.assignedAgentSettingsCallbackProvider = assignedAgentSettingsCallbackProvider;
  }

  @Override
  public IPostConnectionRepository get() {
    // isAgentAssignedProvider.get() is unboxed to a boolean here. A provider returning null throws
    // a NullPointerException before the module method runs, while true or false passes through
    // unchanged. The providers are queried left to right, starting with settings.
    return providesPostConnectionRepository(module, settingsProvider.get(), iUserStoreProvider.get(), networkManagerProvider.get(), isAgentAssignedProvider.get(), assignedAgentSettingsCallbackProvider.get());
  }

  public static AppModule_ProvidesPostConnectionRepositoryFactory create(AppModule module,
      Provider<ISettings> settingsProvider, Provider<IUserStore> iUserStoreProvider,
      Provider<RDCNetworking> networkManagerProvider, Provider<Boolean> isAgentAssignedProvider,
      Provider<IAssignedAgentSettingsCallback> assignedAgentSettingsCallbackProvider) {
    return new AppModule_ProvidesPostConnectionRepositoryFactory(module, settingsProvider, iUserStoreProvider, networkManagerProvider, isAgentAssignedProvider, assignedAgentSettingsCallbackProvider);
  }

  public static IPostConnectionRepository providesPostConnectionRepository(AppModule instance,
      ISettings iSettings, IUserStore iUserStore, RDCNetworking networkManager,
      boolean isAgentAssigned, IAssignedAgentSettingsCallback assignedAgentSettingsCallback) {
    // Callers can pass a primitive flag directly here without any provider. A null repository from
    // the module still ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPostConnectionRepository(iSettings, iUserStore, networkManager, isAgentAssigned, assignedAgentSettingsCallback));
  }
}
