/*
 * Supplies the Singleton-scoped OkHttpClient bound under the WebSocketClient qualifier, built by
 * WebSocketClientModule.
 */
package com.obdato.functional.agent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.obdato.functional.agent.di.WebSocketClient")
@DaggerGenerated
public abstract class WebSocketClientModule_ProvideWebSocketOkHttpClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient provideWebSocketOkHttpClient() {
    // Callers must use the WebSocketClient qualifier to receive this client, even though the
    // module method is named provideOkHttpClient. A null return throws.
    return Preconditions.checkNotNullFromProvides(WebSocketClientModule.INSTANCE.provideOkHttpClient());
  }
}
