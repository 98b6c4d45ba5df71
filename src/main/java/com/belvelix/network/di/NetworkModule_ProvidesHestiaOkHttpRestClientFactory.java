/*
 * Produces the singleton OkHttpClient bound under HestiaRestProvider, a second OkHttpClient
 * binding beside the HestiaProvider one, by handing settings, app config, a client builder, a
 * token manager and a RestTokenInterceptor to NetworkModule.providesHestiaOkHttpRestClient. The
 * distinct qualifier keeps the two clients apart at injection sites.
 */
package com.belvelix.network.di;

import com.belvelix.network.frontdoor.interceptor.RestTokenInterceptor;
import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.HestiaRestProvider")
@DaggerGenerated
public abstract class NetworkModule_ProvidesHestiaOkHttpRestClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient providesHestiaOkHttpRestClient(NetworkModule instance,
      ISettings settings, AppConfig config, OkHttpClient.Builder clientBuilder,
      ITokenManager tokenManager, RestTokenInterceptor restTokenInterceptor) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesHestiaOkHttpRestClient(settings, config, clientBuilder, tokenManager, restTokenInterceptor));
  }
}
