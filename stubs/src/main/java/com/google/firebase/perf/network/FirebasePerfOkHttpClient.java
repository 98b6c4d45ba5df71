/*
 * Stand-in for the performance-monitoring SDK's OkHttp wrapper (not served by a registry): it runs
 * the call plainly and records nothing.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
