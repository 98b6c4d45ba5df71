/*
 * Fills MyHomeFragment's five injected fields. create captures one provider per dependency.
 * injectMembers then pulls a value from each and passes it to a static setter that writes the
 * field directly. The order is settings, user store, token bridge, cookie utils, then app config.
 */
package com.belvelix.realtor.myhome;

import com.belvelix.ldplib.utils.CookieUtils;
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHomeFragment_MembersInjector implements MembersInjector<MyHomeFragment> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  private final Provider<CookieUtils> cookieUtilsProvider;

  private final Provider<AppConfig> appConfigProvider;

  // Private, so it is built only through create, which passes the providers in this same order.
  private MyHomeFragment_MembersInjector(Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CookieUtils> cookieUtilsProvider, Provider<AppConfig> appConfigProvider) {
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.bridgeProvider = bridgeProvider;
    this.cookieUtilsProvider = cookieUtilsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<MyHomeFragment> create(Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider,
      Provider<CookieUtils> cookieUtilsProvider, Provider<AppConfig> appConfigProvider) {
    return new MyHomeFragment_MembersInjector(settingsProvider, userStoreProvider, bridgeProvider, cookieUtilsProvider, appConfigProvider);
  }

  // Values are fetched one at a time just before each write. If a provider throws, the fields
  // before it are set and the rest keep their defaults.
  @Override
  public void injectMembers(MyHomeFragment instance) {
    injectSettings(instance, settingsProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectBridge(instance, bridgeProvider.get());
    injectCookieUtils(instance, cookieUtilsProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  // The annotation names the target field so the injection library can match this setter to
  // MyHomeFragment.settings.
  @InjectedFieldSignature("com.belvelix.realtor.myhome.MyHomeFragment.settings")
  public static void injectSettings(MyHomeFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.myhome.MyHomeFragment.userStore")
  public static void injectUserStore(MyHomeFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.realtor.myhome.MyHomeFragment.bridge")
  public static void injectBridge(MyHomeFragment instance,
      TempAuthRewriteTokenManagerBridge bridge) {
    instance.bridge = bridge;
  }

  @InjectedFieldSignature("com.belvelix.realtor.myhome.MyHomeFragment.cookieUtils")
  public static void injectCookieUtils(MyHomeFragment instance, CookieUtils cookieUtils) {
    instance.cookieUtils = cookieUtils;
  }

  @InjectedFieldSignature("com.belvelix.realtor.myhome.MyHomeFragment.appConfig")
  public static void injectAppConfig(MyHomeFragment instance, AppConfig appConfig) {
    // The last of the five writes. A null value is stored without a check.
    instance.appConfig = appConfig;
  }
}
