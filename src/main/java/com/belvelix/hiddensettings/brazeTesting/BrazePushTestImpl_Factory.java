/*
 * Supplies BrazePushTestImpl instances to Dagger: the factory holds a provider of an OkHttpClient,
 * and each get() takes a client from that provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.belvelix.hiddensettings.brazeTesting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.GenericOkHttpClient")
@DaggerGenerated
public final class BrazePushTestImpl_Factory implements Factory<BrazePushTestImpl> {
  /**
   * Read on every get() call rather than at construction, so the client is resolved only when an
   * instance is asked for.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private BrazePushTestImpl_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BrazePushTestImpl get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static BrazePushTestImpl_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new BrazePushTestImpl_Factory(okHttpClientProvider);
  }

  public static BrazePushTestImpl newInstance(OkHttpClient okHttpClient) {
    return new BrazePushTestImpl(okHttpClient);
  }
}
