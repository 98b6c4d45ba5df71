/*
 * Supplies the String-to-String experimentation attribute map by calling the module's
 * providesUserExperimentationAttributes with the application Context, settings, user store and
 * launch state manager. The four dependencies are held as providers and resolved only when get()
 * runs. They are then passed through a static helper that requires a non-null result. Because the
 * module is called again on every get(), the map is rebuilt each time and is not captured when the
 * factory is constructed.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import android.content.Context;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor.rdc_feature_flags.di.ExperimentationAttributes",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class ExperimentationHiltModule_ProvidesUserExperimentationAttributesFactory implements Factory<Map<String, String>> {
  // Every call shares this one module instance; the code that builds the map lives in the module,
  // not in this class.
  private final ExperimentationHiltModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<LaunchStateManager> launchStateManagerProvider;

  public ExperimentationHiltModule_ProvidesUserExperimentationAttributesFactory(
      ExperimentationHiltModule module, Provider<Context> contextProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<LaunchStateManager> launchStateManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.launchStateManagerProvider = launchStateManagerProvider;
  }

  @Override
  public Map<String, String> get() {
    // Providers resolve in argument order: Context, settings, user store, then launch state
    // manager. If one throws, the ones after it are skipped and the module is not called.
    return providesUserExperimentationAttributes(module, contextProvider.get(), settingsProvider.get(), userStoreProvider.get(), launchStateManagerProvider.get());
  }

  public static ExperimentationHiltModule_ProvidesUserExperimentationAttributesFactory create(
      ExperimentationHiltModule module, Provider<Context> contextProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<LaunchStateManager> launchStateManagerProvider) {
    return new ExperimentationHiltModule_ProvidesUserExperimentationAttributesFactory(module, contextProvider, settingsProvider, userStoreProvider, launchStateManagerProvider);
  }

  public static Map<String, String> providesUserExperimentationAttributes(
      ExperimentationHiltModule instance, Context context, ISettings settings,
      IUserStore userStore, LaunchStateManager launchStateManager) {
    // An empty map passes this check; only a null map raises the NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserExperimentationAttributes(context, settings, userStore, launchStateManager));
  }
}
