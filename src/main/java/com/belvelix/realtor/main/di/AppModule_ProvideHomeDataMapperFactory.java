/*
 * Dagger factory that obtains the singleton IHomeDataMapper from AppModule.provideHomeDataMapper.
 * get() reads the context, user store, settings and legacy experimentation config providers
 * eagerly. It wraps the smarter lead user history provider in a Lazy and passes everything,
 * together with the module, to the static provider method, which rejects a null result. The
 * factory holds no mapper itself, so each get() calls the module again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.ldplib.utils.IHomeDataMapper;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.UserStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope and the ApplicationContext qualifier are recorded here only as metadata. This
 * class does no caching, so single-instance behaviour depends on how the component wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHomeDataMapperFactory implements Factory<IHomeDataMapper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider;

  public AppModule_ProvideHomeDataMapperFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.smarterLeadUserHistoryProvider = smarterLeadUserHistoryProvider;
  }

  @Override
  public IHomeDataMapper get() {
    // DoubleCheck.lazy defers reading smarterLeadUserHistoryProvider until the mapper calls get()
    // on the Lazy, and that Lazy returns the same instance on later calls. The other four
    // dependencies are resolved immediately.
    return provideHomeDataMapper(module, contextProvider.get(), userStoreProvider.get(), settingsProvider.get(), experimentationRemoteConfigProvider.get(), DoubleCheck.lazy(smarterLeadUserHistoryProvider));
  }

  public static AppModule_ProvideHomeDataMapperFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<UserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider) {
    return new AppModule_ProvideHomeDataMapperFactory(module, contextProvider, userStoreProvider, settingsProvider, experimentationRemoteConfigProvider, smarterLeadUserHistoryProvider);
  }

  public static IHomeDataMapper provideHomeDataMapper(AppModule instance, Context context,
      UserStore userStore, ISettings iSettings,
      ILegacyExperimentationRemoteConfig experimentationRemoteConfig,
      Lazy<ISmarterLeadUserHistory> smarterLeadUserHistory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null mapper never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeDataMapper(context, userStore, iSettings, experimentationRemoteConfig, smarterLeadUserHistory));
  }
}
