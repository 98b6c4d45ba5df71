/*
 * Supplies SubmitInquiryConsentMapper instances to Dagger from five providers held in final
 * fields: app config, settings, user store, lead user history and a Context. get() draws one value
 * from each provider and passes them to newInstance, which calls the mapper constructor, so each
 * call yields a new mapper. create() and the public constructor build equivalent factories.
 * newInstance lets callers skip the providers and pass the values directly.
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
public final class SubmitInquiryConsentMapper_Factory implements Factory<SubmitInquiryConsentMapper> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  private final Provider<Context> contextProvider;

  public SubmitInquiryConsentMapper_Factory(Provider<AppConfig> appConfigProvider,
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
  public SubmitInquiryConsentMapper get() {
    // Providers are queried left to right, once per call, so any provider that creates its value
    // anew does so for each mapper built here.
    return newInstance(appConfigProvider.get(), settingsProvider.get(), userStoreProvider.get(), leadUserHistoryProvider.get(), contextProvider.get());
  }

  public static SubmitInquiryConsentMapper_Factory create(
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<Context> contextProvider) {
    return new SubmitInquiryConsentMapper_Factory(appConfigProvider, settingsProvider, userStoreProvider, leadUserHistoryProvider, contextProvider);
  }

  public static SubmitInquiryConsentMapper newInstance(AppConfig appConfig, ISettings settings,
      IUserStore userStore, ISmarterLeadUserHistory leadUserHistory, Context context) {
    return new SubmitInquiryConsentMapper(appConfig, settings, userStore, leadUserHistory, context);
  }
}
