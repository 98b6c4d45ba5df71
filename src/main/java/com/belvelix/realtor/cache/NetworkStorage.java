/*
 * Storage that fetches each key as a URL over HTTP and keeps nothing: store returns its input
 * unchanged, and has() is unsupported because isLocal() is false and CacheImpl checks isLocal()
 * first.
 */
package com.belvelix.realtor.cache;

import com.google.inject.Inject;
import com.belvelix.realtor.net.Http;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtor.util.FlurryWrapper;
import com.belvelix.realtor.util.Procedure;
import com.belvelix.realtor.util.RealtorLog;

import java.io.IOException;
import java.net.URISyntaxException;

public class NetworkStorage implements Storage<HttpResponseData> {
  private static final String LOG_TAG = NetworkStorage.class.getSimpleName();
  @Inject
  FlurryWrapper errorReporter;

  @Inject
  Http http;

  public <V> V get(final String url, final Procedure<HttpResponseData, V> handler) {
    V result = null;
    try {
      result = http.get(url, new Procedure<HttpResponseData, V>() {
        public V run(HttpResponseData responseData) {
          V r = null;
          // Any status other than 200 is reported and the handler receives null, so callers handle
          // errors as a miss.
          if (responseData.getStatusCode() != 200) {
            errorReporter.networkError.report(this,
                                              "Remote call returned non-200 status code", null);
            r = handler.run(null);
          } else {
            r = handler.run(responseData);
          }

          return r;
        }
      });
    } catch (IOException e) {
      // I/O and malformed-URL errors are only logged, and get returns null.
      RealtorLog.e(LOG_TAG, "url: " + url, e);
    } catch (URISyntaxException e) {
      RealtorLog.e(LOG_TAG, "url: " + url, e);
    }

    return result;
  }

  public boolean isLocal() {
    return false;
  }

  public boolean has(String key) {
    throw new UnsupportedOperationException();
  }

  public HttpResponseData store(String key, HttpResponseData o) {
    return o;
  }
}
