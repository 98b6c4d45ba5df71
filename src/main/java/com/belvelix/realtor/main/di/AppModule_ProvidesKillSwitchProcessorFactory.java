/*
 * Supplies an IKillSwitchProcessor built by AppModule.providesKillSwitchProcessor from the app
 * config and the settings. get resolves both providers each time it is called and passes them to
 * the static helper, which refuses a null result with a NullPointerException.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.killswitch.IKillSwitchProcessor;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so the binding is unscoped. Every injection runs get, and therefore
 * the module method, again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesKillSwitchProcessorFactory implements Factory<IKillSwitchProcessor> {
  private final AppModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private AppModule_ProvidesKillSwitchProcessorFactory(AppModule module,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public IKillSwitchProcessor get() {
    // appConfigProvider is read before settingsProvider; a failure in the first stops the second
    // from being queried.
    return providesKillSwitchProcessor(module, appConfigProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvidesKillSwitchProcessorFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider) {
    return new AppModule_ProvidesKillSwitchProcessorFactory(module, appConfigProvider, settingsProvider);
  }

  public static IKillSwitchProcessor providesKillSwitchProcessor(AppModule instance,
      AppConfig appConfig, ISettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providesKillSwitchProcessor(appConfig, settings));
  }
}
