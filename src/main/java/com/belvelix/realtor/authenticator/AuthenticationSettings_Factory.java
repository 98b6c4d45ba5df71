/*
 * Produces AuthenticationSettings from an Android Context, a PostConnectionRepository and a Gson
 * instance. create keeps the three providers. get() resolves one value from each in that order,
 * and newInstance passes them to the constructor.
 */
package com.belvelix.realtor.authenticator;

import android.content.Context;

import com.google.gson.Gson;
import com.belvelix.repositories.pcx.PostConnectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks this binding as unscoped, so each request through this factory
 * yields its own AuthenticationSettings. The Gson it receives is the one bound under the
 * GenericGson qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.GenericGson")
@DaggerGenerated
public final class AuthenticationSettings_Factory implements Factory<AuthenticationSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<PostConnectionRepository> postConnectionRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private AuthenticationSettings_Factory(Provider<Context> contextProvider,
      Provider<PostConnectionRepository> postConnectionRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthenticationSettings get() {
    return newInstance(contextProvider.get(), postConnectionRepositoryProvider.get(), gsonProvider.get());
  }

  public static AuthenticationSettings_Factory create(Provider<Context> contextProvider,
      Provider<PostConnectionRepository> postConnectionRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new AuthenticationSettings_Factory(contextProvider, postConnectionRepositoryProvider, gsonProvider);
  }

  public static AuthenticationSettings newInstance(Context context,
      PostConnectionRepository postConnectionRepository, Gson gson) {
    return new AuthenticationSettings(context, postConnectionRepository, gson);
  }
}
