/*
 * Supplies the ViewModelProvider.Factory from AppModule.provideWebViewViewModelProviderFactory,
 * given settings and cookie utilities. get() resolves both providers through provideInstance, then
 * the proxy calls the module and rejects null. The module is called again on every get().
 */
package com.belvelix.realtor.main.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.ldplib.utils.CookieUtils;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWebViewViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  /**
   * Both providers stay unresolved until get(), so building this factory touches neither settings
   * nor cookies.
   */
  private final Provider<ISettings> settingsProvider;

  private final Provider<CookieUtils> cookieUtilsProvider;

  public AppModule_ProvideWebViewViewModelProviderFactoryFactory(AppModule module,
      Provider<ISettings> settingsProvider, Provider<CookieUtils> cookieUtilsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.cookieUtilsProvider = cookieUtilsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Passes providers, not values, so they are resolved anew on each call.
    return provideInstance(module, settingsProvider, cookieUtilsProvider);
  }

  public static AppModule_ProvideWebViewViewModelProviderFactoryFactory create(AppModule module,
      Provider<ISettings> settingsProvider, Provider<CookieUtils> cookieUtilsProvider) {
    return new AppModule_ProvideWebViewViewModelProviderFactoryFactory(module, settingsProvider, cookieUtilsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<ISettings> settingsProvider, Provider<CookieUtils> cookieUtilsProvider) {
    // Settings are resolved before the cookie utilities; if settings resolution throws, the cookie
    // provider is never called.
    return proxyProvideWebViewViewModelProviderFactory(module, settingsProvider.get(), cookieUtilsProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideWebViewViewModelProviderFactory(
      AppModule instance, ISettings settings, CookieUtils cookieUtils) {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWebViewViewModelProviderFactory(settings, cookieUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
