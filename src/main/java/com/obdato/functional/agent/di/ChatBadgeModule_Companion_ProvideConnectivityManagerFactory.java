/*
 * Supplies an unscoped ConnectivityManager from the ChatBadgeModule companion, given the
 * ApplicationContext-qualified Context.
 */
package com.obdato.functional.agent.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class ChatBadgeModule_Companion_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  public static ConnectivityManager provideConnectivityManager(Context context) {
    // Not Singleton-scoped, so each injection calls the companion again. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatBadgeModule.Companion.provideConnectivityManager(context));
  }
}
