/*
 * A Dagger members injector that fills two fields of an existing service instance: its settings
 * and an HTTP client builder. Each value is fetched from its provider every time injectMembers
 * runs.
 */
package com.belvelix.realtor.settings;

import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OneTrustService_MembersInjector implements MembersInjector<OneTrustService> {
  private final Provider<ISettings> mSettingsProvider;

  private final Provider<OkHttpClient.Builder> httpBuilderProvider;

  public OneTrustService_MembersInjector(Provider<ISettings> mSettingsProvider,
      Provider<OkHttpClient.Builder> httpBuilderProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.httpBuilderProvider = httpBuilderProvider;
  }

  public static MembersInjector<OneTrustService> create(Provider<ISettings> mSettingsProvider,
      Provider<OkHttpClient.Builder> httpBuilderProvider) {
    return new OneTrustService_MembersInjector(mSettingsProvider, httpBuilderProvider);
  }

  /**
   * Settings are injected before the builder. Both providers are asked again on every call, so
   * whether instances are shared depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(OneTrustService instance) {
    injectMSettings(instance, mSettingsProvider.get());
    injectHttpBuilder(instance, httpBuilderProvider.get());
  }

  /**
   * This static setter and the one below write straight to the instance's fields, without going
   * through any provider.
   */
  public static void injectMSettings(OneTrustService instance, ISettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectHttpBuilder(OneTrustService instance,
      OkHttpClient.Builder httpBuilder) {
    instance.httpBuilder = httpBuilder;
  }
}
