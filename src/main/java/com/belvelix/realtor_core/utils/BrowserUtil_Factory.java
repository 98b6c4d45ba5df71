/*
 * This Dagger factory builds BrowserUtil objects from a Context provider that is marked with the
 * application-context qualifier and the reusable scope. The create method wraps the provider, and
 * each get call reads a Context from it and passes that to newInstance.
 */
package com.belvelix.realtor_core.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrowserUtil_Factory implements Factory<BrowserUtil> {
  private final Provider<Context> contextProvider;

  private BrowserUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowserUtil get() {
    // No instance is cached in this class, so each call asks the provider for a Context and builds
    // a new BrowserUtil.
    return newInstance(contextProvider.get());
  }

  public static BrowserUtil_Factory create(Provider<Context> contextProvider) {
    return new BrowserUtil_Factory(contextProvider);
  }

  public static BrowserUtil newInstance(Context context) {
    return new BrowserUtil(context);
  }
}
