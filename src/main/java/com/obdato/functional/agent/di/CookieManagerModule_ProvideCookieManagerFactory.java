/*
 * Supplies the Singleton-scoped android.webkit CookieManager from CookieManagerModule, with no
 * inputs.
 */
package com.obdato.functional.agent.di;

import android.webkit.CookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class CookieManagerModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  public static CookieManager provideCookieManager() {
    // Singleton scope keeps one CookieManager per component. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CookieManagerModule.INSTANCE.provideCookieManager());
  }
}
