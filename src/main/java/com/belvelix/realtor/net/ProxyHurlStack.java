/*
 * Volley's URL connection stack, routing every connection through an HTTP proxy whose host and
 * port are held in static fields set by setProxy. Each new connection rebuilds the proxy from the
 * current static values, so a change applies to later requests from every instance. If the host is
 * blank, the port is not positive or building the proxy throws, the connection opens directly.
 */
package com.belvelix.realtor.net;

import com.android.volley.toolbox.HurlStack;
import com.belvelix.javalib.utils.Strings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Convenience class to configure a proxy to all Volley requests
 */
public class ProxyHurlStack extends HurlStack {

    private static final String TAG = ProxyHurlStack.class.getSimpleName();
    /**
     * Static, so one setting is shared by all instances and changes between calls affect only
     * connections created afterwards.
     */
    private static String proxyHost = null;
    private static int proxyPort = 0;


    /**
     * Passing a blank host or a port of zero or less turns proxying off for later connections.
     */
    public static void setProxy(String host, int port) {
        proxyHost = host;
        proxyPort = port;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        Proxy proxy = createProxy();
        HttpURLConnection connection = null;
        if (proxy != null) {
            connection = (HttpURLConnection) url.openConnection(proxy);
        }
        // Covers the no-proxy case, so a direct connection is opened whenever no proxy could be
        // built.
        if (connection == null) {
            connection = (HttpURLConnection)url.openConnection();
        }
        return connection;
    }

    private Proxy createProxy() {
        Proxy proxy = null;
        // Both a non-blank host and a positive port are needed; for example host set with port 0
        // gives no proxy.
        if ( !(Strings.isBlank(proxyHost) || proxyPort <= 0) ) {
            InetSocketAddress proxyAddr = null;
            try {
                // InetSocketAddress rejects ports above 65535 with an exception, which is caught
                // here so the request falls back to a direct connection.
                proxyAddr = new InetSocketAddress(proxyHost, proxyPort);
            } catch (Exception e) {
                proxyAddr = null;
            }
            if (proxyAddr != null) {
                try {
                    proxy = new Proxy(Proxy.Type.HTTP, proxyAddr);
                } catch (Exception e1) {
                    proxy = null;
                }
            }
        }
        return proxy;
    }
}
