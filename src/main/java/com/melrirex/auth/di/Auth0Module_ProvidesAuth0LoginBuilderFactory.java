/*
 * Builds the WebAuthProvider.Builder used for login. The three dependencies, the application
 * Context, the Auth0 instance and ISettings, are passed to Auth0Module. The qualifier metadata
 * marks the Context as the application context. Each get() call reads all three providers again,
 * left to right in argument order, before calling the module.
 */
package com.melrirex.auth.di;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;
import com.belvelix.realtor_core.settings.ISettings;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class Auth0Module_ProvidesAuth0LoginBuilderFactory implements Factory<WebAuthProvider.Builder> {
  private final Auth0Module module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Auth0> authProvider;

  private final Provider<ISettings> settingsProvider;

  public Auth0Module_ProvidesAuth0LoginBuilderFactory(Auth0Module module,
      Provider<Context> applicationContextProvider, Provider<Auth0> authProvider,
      Provider<ISettings> settingsProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public WebAuthProvider.Builder get() {
    // No provider value is kept between calls, so changes the providers make are seen by the next
    // get().
    return provideAuth0LoginBuilder(module, applicationContextProvider.get(), authProvider.get(), settingsProvider.get());
  }

  public static WebAuthProvider.Builder provideAuth0LoginBuilder(Auth0Module instance,
      Context applicationContext, Auth0 auth, ISettings settings) {
    // A null builder from the module method becomes a NullPointerException here instead of
    // reaching the code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providesAuth0LoginBuilder(applicationContext, auth, settings));
  }
}
