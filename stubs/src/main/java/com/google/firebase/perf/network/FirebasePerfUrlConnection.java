/*
 * Stand-in for the performance-monitoring SDK's URL wrapper (not served by a registry): it opens
 * the stream plainly and records nothing.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
