/*
 * Creates CryptographyManager objects from an ICryptoPrefs and the application Context, resolving
 * both through Providers only when get() runs. With no scope recorded there is no caching: every
 * get() builds a fresh manager, while newInstance builds one directly from values the caller
 * already holds.
 */
package com.belvelix.realtor.cryptography;

import android.content.Context;

import com.belvelix.realtor.cryptography.data.ICryptoPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CryptographyManager_Factory implements Factory<CryptographyManager> {
  /**
   * Resolved again on each get(), so the prefs instance follows whatever scope its own binding
   * has.
   */
  private final Provider<ICryptoPrefs> cryptoPrefsProvider;

  private final Provider<Context> contextProvider;

  public CryptographyManager_Factory(Provider<ICryptoPrefs> cryptoPrefsProvider,
      Provider<Context> contextProvider) {
    this.cryptoPrefsProvider = cryptoPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CryptographyManager get() {
    return newInstance(cryptoPrefsProvider.get(), contextProvider.get());
  }

  public static CryptographyManager_Factory create(
      Provider<ICryptoPrefs> cryptoPrefsProvider, Provider<Context> contextProvider) {
    return new CryptographyManager_Factory(cryptoPrefsProvider, contextProvider);
  }

  public static CryptographyManager newInstance(ICryptoPrefs cryptoPrefs, Context context) {
    return new CryptographyManager(cryptoPrefs, context);
  }
}
