/*
 * Dagger factory that obtains the singleton OverridingManager from
 * AppModule.provideOverridingManager, given the application Context and a SharedPreferences
 * instance. get() reads both providers on every call and delegates to the static method. That
 * method passes the values, with the module instance, to the module and checks the result for
 * null.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvelix.realtor.test.OverridingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOverridingManagerFactory implements Factory<OverridingManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideOverridingManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverridingManager get() {
    return provideOverridingManager(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideOverridingManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideOverridingManagerFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static OverridingManager provideOverridingManager(AppModule instance, Context context,
      SharedPreferences sharedPreferences) {
    // Fails with a NullPointerException if the module returns null rather than handing null to
    // callers. No caching happens here, so repeated get() calls invoke the module each time.
    return Preconditions.checkNotNullFromProvides(instance.provideOverridingManager(context, sharedPreferences));
  }
}
