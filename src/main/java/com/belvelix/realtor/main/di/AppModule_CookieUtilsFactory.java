/*
 * A Dagger factory that produces CookieUtils by calling AppModule.cookieUtils with an
 * IExperimentationRemoteConfig taken from its provider. get() goes through the static
 * provideInstance, which resolves the provider and hands the value to proxyCookieUtils. The static
 * forms let a component build the object without holding a factory instance.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.ldplib.utils.CookieUtils;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_CookieUtilsFactory implements Factory<CookieUtils> {
  private final AppModule module;

  private final Provider<IExperimentationRemoteConfig> iExperimentationRemoteConfigProvider;

  public AppModule_CookieUtilsFactory(AppModule module,
      Provider<IExperimentationRemoteConfig> iExperimentationRemoteConfigProvider) {
    this.module = module;
    this.iExperimentationRemoteConfigProvider = iExperimentationRemoteConfigProvider;
  }

  /**
   * Nothing is cached here, so each call runs the module method again.
   */
  @Override
  public CookieUtils get() {
    return provideInstance(module, iExperimentationRemoteConfigProvider);
  }

  public static CookieUtils provideInstance(AppModule module,
      Provider<IExperimentationRemoteConfig> iExperimentationRemoteConfigProvider) {
    return proxyCookieUtils(module, iExperimentationRemoteConfigProvider.get());
  }

  public static AppModule_CookieUtilsFactory create(AppModule module,
      Provider<IExperimentationRemoteConfig> iExperimentationRemoteConfigProvider) {
    return new AppModule_CookieUtilsFactory(module, iExperimentationRemoteConfigProvider);
  }

  public static CookieUtils proxyCookieUtils(AppModule instance,
      IExperimentationRemoteConfig iExperimentationRemoteConfig) {
    // A null from the module method is not returned. checkNotNull throws a NullPointerException
    // with this message instead, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.cookieUtils(iExperimentationRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
