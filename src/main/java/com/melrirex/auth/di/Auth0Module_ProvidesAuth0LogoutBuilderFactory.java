/*
 * Produces the WebAuthProvider.LogoutBuilder from the application Context and the Auth0 instance
 * through Auth0Module. get() pulls both values from their providers on each call and forwards
 * them. The static method performs the same checked call without a factory instance.
 */
package com.melrirex.auth.di;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class Auth0Module_ProvidesAuth0LogoutBuilderFactory implements Factory<WebAuthProvider.LogoutBuilder> {
  private final Auth0Module module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Auth0> auth0Provider;

  public Auth0Module_ProvidesAuth0LogoutBuilderFactory(Auth0Module module,
      Provider<Context> applicationContextProvider, Provider<Auth0> auth0Provider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.auth0Provider = auth0Provider;
  }

  @Override
  public WebAuthProvider.LogoutBuilder get() {
    // The Context is resolved before the Auth0 instance because Java evaluates the arguments in
    // order.
    return provideAuth0LogoutBuilder(module, applicationContextProvider.get(), auth0Provider.get());
  }

  public static WebAuthProvider.LogoutBuilder provideAuth0LogoutBuilder(Auth0Module instance,
      Context applicationContext, Auth0 auth0) {
    // Throws NullPointerException if the module method returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesAuth0LogoutBuilder(applicationContext, auth0));
  }
}
