/*
 * Supplies ISettings by resolving the application Context and forwarding it to the module's
 * provideSettings. The result is null-checked before it is returned.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier ties the input to the application-wide Context. The Singleton
 * scope is recorded only as metadata, and this class caches nothing itself.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideSettingsFactory implements Factory<ISettings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideSettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISettings get() {
    // contextProvider is asked on every get(), so this factory never holds a Context between
    // calls.
    return provideSettings(module, contextProvider.get());
  }

  public static AppModule_ProvideSettingsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsFactory(module, contextProvider);
  }

  public static ISettings provideSettings(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context));
  }
}
