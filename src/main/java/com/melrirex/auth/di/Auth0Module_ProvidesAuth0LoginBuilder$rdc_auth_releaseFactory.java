/*
 * Dagger Factory type for a WebAuthProvider.Builder. The static proxy method passes the context,
 * the Auth0 client and the ISettings to the module's createWebAuthProviderBuilder and returns what
 * it builds.
 */
package com.melrirex.auth.di;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class Auth0Module_ProvidesAuth0LoginBuilder$rdc_auth_releaseFactory
    implements Factory<WebAuthProvider.Builder> {
  public static WebAuthProvider.Builder proxyProvidesAuth0LoginBuilder(Auth0Module instance, Context context,
      Auth0 auth0, ISettings settings) {
    // A null from the module method fails here with NullPointerException rather than being handed
    // to the code that asked for a builder.
    return Preconditions.checkNotNullFromProvides(instance.createWebAuthProviderBuilder(context, auth0, settings));
  }
}
