/*
 * Produces PostConnectionRepository objects for Dagger from five stored Providers: the
 * assigned-agent settings callback, user store, settings, networking and tracker manager. Callers
 * obtain the factory through create. Each get passes those providers on to newInstance, which
 * unwraps them and calls the repository constructor in that fixed parameter order, with the
 * callback first.
 */
package com.belvelix.repositories.pcx;

import com.belvelix.androidlib.delegation.IAssignedAgentSettingsCallback;
import com.belvelix.network.RDCNetworking;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostConnectionRepository_Factory implements Factory<PostConnectionRepository> {
  /**
   * The callback is held as a Provider rather than a value, so it is looked up only when a
   * repository is built, not when the factory is.
   */
  private final Provider<IAssignedAgentSettingsCallback> assignedAgentSettingsCallbackProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RDCNetworking> networkingProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public PostConnectionRepository_Factory(
      Provider<IAssignedAgentSettingsCallback> assignedAgentSettingsCallbackProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RDCNetworking> networkingProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.assignedAgentSettingsCallbackProvider = assignedAgentSettingsCallbackProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.networkingProvider = networkingProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public PostConnectionRepository get() {
    // Each call yields a new repository; no instance is cached here.
    return newInstance(assignedAgentSettingsCallbackProvider, userStoreProvider, settingsProvider, networkingProvider, trackerManagerProvider);
  }

  public static PostConnectionRepository_Factory create(
      Provider<IAssignedAgentSettingsCallback> assignedAgentSettingsCallbackProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RDCNetworking> networkingProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new PostConnectionRepository_Factory(assignedAgentSettingsCallbackProvider, userStoreProvider, settingsProvider, networkingProvider, trackerManagerProvider);
  }

  public static PostConnectionRepository newInstance(
      Provider<IAssignedAgentSettingsCallback> assignedAgentSettingsCallbackProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RDCNetworking> networkingProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    // The five get calls run in argument order, callback first. If any provider is null, the
    // NullPointerException surfaces here rather than in create or the constructor, which store the
    // references unchecked.
    return new PostConnectionRepository(assignedAgentSettingsCallbackProvider.get(), userStoreProvider.get(),
        settingsProvider.get(), networkingProvider.get(), trackerManagerProvider.get());
  }
}
