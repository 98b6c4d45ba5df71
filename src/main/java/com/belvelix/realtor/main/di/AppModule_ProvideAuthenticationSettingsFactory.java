/*
 * Supplies AuthenticationSettings by passing three provided values to
 * AppModule.provideAuthenticationSettings: an application-qualified Context, a
 * PostConnectionRepository, and a Gson marked with the GenericGson qualifier. Each get() reads all
 * three providers and calls the module method again, and the factory keeps no cached result.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.google.gson.Gson;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.repositories.pcx.PostConnectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.annotation.GenericGson"
})
@DaggerGenerated
public final class AppModule_ProvideAuthenticationSettingsFactory implements Factory<AuthenticationSettings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PostConnectionRepository> postConnectionRepositoryProvider;

  // Comes from the GenericGson-qualified binding listed in the qualifier metadata, not from an
  // unqualified Gson.
  private final Provider<Gson> gsonProvider;

  private AppModule_ProvideAuthenticationSettingsFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<PostConnectionRepository> postConnectionRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthenticationSettings get() {
    // The provider values are passed in the same order as the module method's parameters: context,
    // repository, then Gson.
    return provideAuthenticationSettings(module, contextProvider.get(), postConnectionRepositoryProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideAuthenticationSettingsFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<PostConnectionRepository> postConnectionRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideAuthenticationSettingsFactory(module, contextProvider, postConnectionRepositoryProvider, gsonProvider);
  }

  public static AuthenticationSettings provideAuthenticationSettings(AppModule instance,
      Context context, PostConnectionRepository postConnectionRepository, Gson gson) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // AuthenticationSettings from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationSettings(context, postConnectionRepository, gson));
  }
}
