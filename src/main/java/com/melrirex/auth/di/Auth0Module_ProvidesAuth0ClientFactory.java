/*
 * Supplies an Auth0 instance by asking Auth0Module for it with the application Context. Each get()
 * call fetches the context from its provider and calls the module method again.
 */
package com.melrirex.auth.di;

import android.content.Context;

import com.auth0.android.Auth0;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class Auth0Module_ProvidesAuth0ClientFactory implements Factory<Auth0> {
  private final Auth0Module module;

  private final Provider<Context> applicationContextProvider;

  public Auth0Module_ProvidesAuth0ClientFactory(Auth0Module module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Auth0 get() {
    // Resolves the context at call time rather than at construction, so the provider is read once
    // per get().
    return provideAuth0Client(module, applicationContextProvider.get());
  }

  /**
   * Static so that code holding a module and a context can get the same checked result without a
   * factory instance.
   */
  public static Auth0 provideAuth0Client(Auth0Module instance, Context applicationContext) {
    // Throws NullPointerException if the module method returns null, so a null value never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAuth0Client(applicationContext));
  }
}
