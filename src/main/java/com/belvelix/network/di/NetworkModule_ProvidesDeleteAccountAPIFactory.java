/*
 * Builds the DeleteAccountAPI binding. It passes the application context, an OkHttpClient and the
 * REST token interceptor to the NetworkModule method, under the qualifiers named in the metadata.
 * The singleton scope is applied by the component, because this static helper caches nothing and
 * runs the module method on every call.
 */
package com.belvelix.network.di;

import android.content.Context;

import com.belvelix.network.frontdoor.interceptor.RestTokenInterceptor;
import com.belvelix.network.rest.DeleteAccountAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.belvelix.realtor_core.di.annotation.FrontdoorProvider"})
@DaggerGenerated
public abstract class NetworkModule_ProvidesDeleteAccountAPIFactory implements Factory<DeleteAccountAPI> {
  public static DeleteAccountAPI provideDeleteAccountAPI(NetworkModule instance,
      Context context, OkHttpClient client, RestTokenInterceptor serviceInterceptor) {
    // Arguments are forwarded in their declared order, and a null API from the module raises a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteAccountAPI(context, client, serviceInterceptor));
  }
}
