/*
 * Static wrapper around a shared AsyncHttpClient for the app's API. Each get, post or postJson
 * call turns a relative path into an https URL on the configured host, applies the configured
 * timeout, signs the request through Authentication and sends it. Response handlers are wrapped so
 * that callbacks stop once their RequestController reports cancellation, and get and post add a
 * forwarding layer around that. Requests to the dev and QA hosts go through a second client that
 * is built on first use. Host and timeout are static state set through setBaseHost and setTimeout.
 */
package com.belvelix.core.network;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.belvelix.core.util.Logger;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

public class HttpClient {
  private static final String LOG_TAG = "HttpClient";
  /**
   * Null until setBaseHost or getBaseHost sets it; once set it ends with '/'.
   */
  private static String sBaseHost = null;
  /**
   * Timeout in seconds; 0 means the 8000 ms default is used.
   */
  private static int sTimeout = 0;
  private static AsyncHttpClient client = new AsyncHttpClient();
  private static AsyncHttpClient devQaClient = null;
  /**
   * Set only after the dev/QA client has been built, so a failed setup is tried again on the next
   * dev/QA request.
   */
  private static boolean allowAllHostnames = false;
  private static String MAPI_DEV_SECURE = "dev.api.example";
  private static String MAPI_QA_SECURE = "qa.api.example";

  /**
   * Forwards every callback unchanged to the wrapped handler.
   */
  private static class ErrorReporterHandler extends AsyncHttpResponseHandler {
    private final String url;
    private final AsyncHttpResponseHandler handler;

    ErrorReporterHandler(String url, AsyncHttpResponseHandler handler) {
      this.url = url;
      this.handler = handler;
    }

    @Override
    public void onStart() {
      handler.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
      handler.onSuccess(statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
      handler.onFailure(statusCode, headers, response, e);
    }

    @Override
    public void onFinish() {
      handler.onFinish();
    }

  }

  /**
   * Signs the query parameters, unlike post and postJson, which sign the URL and send their
   * parameters or body as given.
   */
  public static void get(String url,
      RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
    Logger.d(LOG_TAG, getAbsoluteUrl(url) + "?" + requestParams.toString());
    AsyncHttpResponseHandler controlledResponseHandler =
        makeControlledResponseHandler(responseHandler);
    ErrorReporterHandler errorReportResponseHandler = new ErrorReporterHandler(url,
        controlledResponseHandler);

    // The timeout is applied again on every request because setTimeout may change it between
    // calls.
    client.setTimeout(getTimeout());

    String absoluteUrl = getAbsoluteUrl(url);
    // Must run before clientFor, which picks the dev/QA client only once that client has been
    // built.
    allowAllHostnamesForSSLDevQA(absoluteUrl);

    RequestParams signedRequestParams =
        Authentication.signMapiRequest(absoluteUrl, requestParams);
    clientFor(absoluteUrl).get(absoluteUrl, signedRequestParams, errorReportResponseHandler);
  }

  public static void post(String url,
      RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
    Logger.d(LOG_TAG, getAbsoluteUrl(url) + " POST: " + requestParams.toString());
    AsyncHttpResponseHandler controlledResponseHandler =
        makeControlledResponseHandler(responseHandler);
    ErrorReporterHandler errorReportResponseHandler = new ErrorReporterHandler(url,
        controlledResponseHandler);

    client.setTimeout(getTimeout());

    String absoluteUrl = getAbsoluteUrl(url);

    allowAllHostnamesForSSLDevQA(absoluteUrl);

    String signedUrl = Authentication.signMapiRequest(absoluteUrl);
    // The signed URL is what gets sent, while clientFor still chooses the client by the unsigned
    // URL's host.
    clientFor(absoluteUrl).post(signedUrl, requestParams, errorReportResponseHandler);
  }

  /**
   * Sends the body as a UTF-8 JSON entity; its handler gets the cancellation wrapper but not the
   * forwarding layer.
   */
  public static void postJson(Context context, String url, String requestBody,
      AsyncHttpResponseHandler responseHandler) {
    Logger.d(LOG_TAG, getAbsoluteUrl(url) + " POST: " + requestBody);

    StringEntity entity = new StringEntity(requestBody, StandardCharsets.UTF_8);
    AsyncHttpResponseHandler controlledResponseHandler =
        makeControlledResponseHandler(responseHandler);
    client.setTimeout(getTimeout());

    String absoluteUrl = getAbsoluteUrl(url);
    allowAllHostnamesForSSLDevQA(absoluteUrl);
    String signedUrl = Authentication.signMapiRequest(absoluteUrl);

    clientFor(absoluteUrl).post(context, signedUrl, entity, "application/json",
        controlledResponseHandler);

  }

  /**
   * Appends a trailing '/' so that relative paths can be concatenated directly; for example
   * "api.example" becomes "api.example/". A null host throws on endsWith.
   */
  public static void setBaseHost(String baseHost) {
    sBaseHost = baseHost;
    if (!sBaseHost.endsWith("/")) {
      sBaseHost += "/";
    }
  }

  public static void setTimeout(int timeoutSec) {
    sTimeout = timeoutSec;
  }

  private static String getAbsoluteUrl(String relativeUrl) {
    if (relativeUrl == null || !relativeUrl.contains(getBaseHost())) {
      return getBaseHttpsUrl() + relativeUrl;
    }
    return relativeUrl;
  }

  public static String getBaseHttpsUrl() {
    return "https://" + getBaseHost();
  }

  public static String getBaseHttpUrl() {
    return "http://" + getBaseHost();
  }

  private static String getBaseHost() {
    if (sBaseHost == null) {
      sBaseHost = "api.example/";
    }
    return sBaseHost;
  }

  private static int getTimeout() {
    // Converts seconds to the library's milliseconds: 15 gives 15000, and 0 falls back to 8000.
    if (sTimeout == 0) {
      return 8000;
    } else {
      return sTimeout * 1000;
    }
  }

  // Dev and QA servers are reached through a client of their own, which verifies host names.
  private static void allowAllHostnamesForSSLDevQA(String url) {
    if (client != null) {
      if (!allowAllHostnames && isDevQaUrl(url)) {
        try {
          KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
          trustStore.load(null, null);
          AllowAllHostnamesSSLSocketFactory sf = new AllowAllHostnamesSSLSocketFactory(trustStore);
          sf.setHostnameVerifier(AllowAllHostnamesSSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
          AsyncHttpClient devQa = new AsyncHttpClient();
          devQa.setSSLSocketFactory(sf);
          devQaClient = devQa;
          allowAllHostnames = true;
        } catch (Exception e) {
          // Keep the default socket factory if this one can't be set up.
        }
      }
    }
  }

  private static boolean isDevQaUrl(String url) {
    // A null URL, or one without a host, is never treated as dev/QA; host matching ignores case.
    String host = url == null ? null : Uri.parse(url).getHost();
    if (host == null) {
      return false;
    }
    return host.equalsIgnoreCase(MAPI_DEV_SECURE) || host.equalsIgnoreCase(MAPI_QA_SECURE);
  }

  private static AsyncHttpClient clientFor(String url) {
    // Read once into a local so that the null check and the return use the same reference.
    AsyncHttpClient devQa = devQaClient;
    if (devQa != null && isDevQaUrl(url)) {
      // get and post set the timeout only on the shared client, so the dev/QA client gets it here.
      devQa.setTimeout(getTimeout());
      return devQa;
    }
    return client;
  }

  private static AsyncHttpResponseHandler makeControlledResponseHandler(
      AsyncHttpResponseHandler handler) {
    RequestController controller = null;

    // The handler's own controller wins and the globally active one is the fallback; with neither,
    // the handler is returned unwrapped.
    if (handler instanceof RequestController.Provider) {
      controller = ((RequestController.Provider) handler).getRequestController();
    }
    if (controller == null) {
      controller = RequestController.getActiveControl();
    }
    if (controller != null) {
      return new ControlledResponseHandler(handler, controller);
    }
    return handler;
  }

  /**
   * Drops each callback once the controller reports cancellation; because the check runs per
   * callback, a request canceled mid-flight can deliver onStart without onFinish.
   */
  private static class ControlledResponseHandler extends AsyncHttpResponseHandler {
    RequestController requestController;
    AsyncHttpResponseHandler wrappee;

    ControlledResponseHandler(AsyncHttpResponseHandler handler, RequestController controller) {
      requestController = controller;
      wrappee = handler;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable e) {
      if (!requestController.isRequestCanceled()) {
        wrappee.onFailure(statusCode, headers, content, e);
      }
    }

    public void onFinish() {
      if (!requestController.isRequestCanceled()) {
        wrappee.onFinish();
      }
    }

    public void onStart() {
      if (!requestController.isRequestCanceled()) {
        wrappee.onStart();
      }
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] content) {
      if (!requestController.isRequestCanceled()) {
        wrappee.onSuccess(statusCode, headers, content);
      }
    }
  }
}
