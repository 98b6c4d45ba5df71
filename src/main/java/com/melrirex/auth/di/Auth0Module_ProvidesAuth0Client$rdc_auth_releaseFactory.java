/*
 * Dagger Factory type for the Auth0 client. Its static proxy method calls createAuth0 on the given
 * Auth0Module with the context and returns the result.
 */
package com.melrirex.auth.di;

import android.content.Context;

import com.auth0.android.Auth0;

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
public abstract class Auth0Module_ProvidesAuth0Client$rdc_auth_releaseFactory implements Factory<Auth0> {
  public static Auth0 proxyProvidesAuth0Client(Auth0Module instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if createAuth0 returns null, so a null
    // client never reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.createAuth0(context));
  }
}
