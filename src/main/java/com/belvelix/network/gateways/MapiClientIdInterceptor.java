/*
 * An OkHttp interceptor adds a client_id query parameter to each outgoing request whose URL lacks
 * one, then passes the request down the chain. URLs that already carry client_id are forwarded
 * unchanged, so an explicit value set by the caller wins over the one given at construction.
 */
package com.belvelix.network.gateways;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MapiClientIdInterceptor implements Interceptor {
    private static final String TAG = MapiClientIdInterceptor.class.getSimpleName();
    /**
     * Set once in the constructor and added as the client_id value; a null here is passed as is to
     * addQueryParameter.
     */
    private String clientId;

    public MapiClientIdInterceptor(String clientId) {
        System.out.println("MapiClientIdInterceptor: Intercept clientId " + clientId);
        this.clientId = clientId;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Response response;
        HttpUrl currentUrl = chain.request().url();

        // Check if the target url contains client id. We only intercept a url that does not have a client id
        if (currentUrl.queryParameter("client_id") == null) {
            // The URL is rebuilt with the extra parameter, and the request is copied with that
            // URL, because OkHttp requests cannot be changed in place.
            HttpUrl finalUrl = currentUrl.newBuilder()
                    .addQueryParameter("client_id", clientId).build();
            Request request = chain.request().newBuilder()
                    .url(finalUrl).build();
            response = chain.proceed(request);
        } else {
            // A request that already has client_id is forwarded as is, so the parameter is never
            // added twice.
            response = chain.proceed(chain.request());
        }
        return response;
    }

}
