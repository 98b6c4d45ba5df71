package com.belvelix.core.network;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

/**
 * The socket factory of {@link HttpClient}'s dev and QA client: it trusts the given store, and the
 * client sets {@link #BROWSER_COMPATIBLE_HOSTNAME_VERIFIER} on it.
 */
public class AllowAllHostnamesSSLSocketFactory extends SSLSocketFactory {

    public AllowAllHostnamesSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
    }
}
