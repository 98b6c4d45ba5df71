/*
 * Creates the IExperimentationRemoteConfig through AppModule.providesExperimentationRemoteConfig,
 * from a context and a tracker manager. get() runs provideInstance, which resolves both providers,
 * and the proxy invokes the module and rejects null. No instance is stored, so each get() asks the
 * module again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesExperimentationRemoteConfigFactory implements Factory<IExperimentationRemoteConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved only on get(). Creating this factory does not touch the tracker.
   */
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public AppModule_ProvidesExperimentationRemoteConfigFactory(AppModule module,
      Provider<Context> contextProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public IExperimentationRemoteConfig get() {
    // Forwards the providers unresolved; resolution is repeated on every call.
    return provideInstance(module, contextProvider, trackerManagerProvider);
  }

  public static AppModule_ProvidesExperimentationRemoteConfigFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvidesExperimentationRemoteConfigFactory(module, contextProvider, trackerManagerProvider);
  }

  public static IExperimentationRemoteConfig provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    // The context is resolved before the tracker manager, and a failure in either prevents the
    // module method from running.
    return proxyProvidesExperimentationRemoteConfig(module, contextProvider.get(), trackerManagerProvider.get());
  }

  public static IExperimentationRemoteConfig proxyProvidesExperimentationRemoteConfig(
      AppModule instance, Context context, RDCTrackerManager trackerManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesExperimentationRemoteConfig(context, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
