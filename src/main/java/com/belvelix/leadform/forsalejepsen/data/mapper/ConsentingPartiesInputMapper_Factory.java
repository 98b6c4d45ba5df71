/*
 * Builds ConsentingPartiesInputMapper instances for Dagger. The constructor keeps five providers.
 * get() asks each provider for one value and hands the values, in a fixed order, to newInstance,
 * which calls the mapper's constructor. create() wraps the same five providers in a new factory,
 * and callers that already hold the values can call newInstance directly. The factory keeps no
 * state beyond the providers, so every get() call constructs a fresh mapper.
 */
package com.belvelix.leadform.forsalejepsen.data.mapper;

import android.content.Context;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConsentingPartiesInputMapper_Factory implements Factory<ConsentingPartiesInputMapper> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  private final Provider<Context> contextProvider;

  public ConsentingPartiesInputMapper_Factory(Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<Context> contextProvider) {
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentingPartiesInputMapper get() {
    // Arguments must follow the mapper constructor's order: app config, settings, user store, lead
    // user history, then context. Each provider is queried once per call.
    return newInstance(appConfigProvider.get(), settingsProvider.get(), userStoreProvider.get(), leadUserHistoryProvider.get(), contextProvider.get());
  }

  public static ConsentingPartiesInputMapper_Factory create(
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<Context> contextProvider) {
    return new ConsentingPartiesInputMapper_Factory(appConfigProvider, settingsProvider, userStoreProvider, leadUserHistoryProvider, contextProvider);
  }

  public static ConsentingPartiesInputMapper newInstance(AppConfig appConfig, ISettings settings,
      IUserStore userStore, ISmarterLeadUserHistory leadUserHistory, Context context) {
    return new ConsentingPartiesInputMapper(appConfig, settings, userStore, leadUserHistory, context);
  }
}
