/*
 * Resolves a redirecting deep link URI to a final URI on an RDC domain by following at most two
 * redirects by hand. performRedirect sends the original URI through a Retrofit gateway whose
 * client does not follow redirects; FirstRedirectionAttemptCallback reads the target and accepts
 * it if isRDCDomain approves its host, or else issues one more request answered by
 * SecondRedirectionAttemptCallback. Both report through the shared RedirectionCallbackInterface,
 * with onSuccessFullRedirection or onFailure, and log network and parse errors first.
 */
package com.belvelix.realtor.splash;

import android.net.Uri;

import com.belvelix.foundation.analytics.DevAnalyticGroup;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.foundation.analytics.RealtorLogExt;
import com.belvelix.foundation.analytics.SeverityLevel;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.util.RdcWebUrlUtils;
import com.belvelix.realtor_core.network.gateways.IRedirectGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.utils.Strings;

import java.util.Collections;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

class RedirectDeepLink {

    public static final String TAG = "RedirectDeepLink";

    private IRedirectGateway getRedirectGateway(Uri uri) {
        if (sRedirectGateway == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.followSslRedirects(false);
            clientBuilder.followRedirects(false);

            Retrofit retrofitRedirect = new Retrofit.Builder()
                    .baseUrl(uri.getScheme() + "://" + uri.getHost())
                    .client(clientBuilder.build())
                    .build();

            sRedirectGateway = retrofitRedirect.create(IRedirectGateway.class);
        }
        return sRedirectGateway;
    }

    private IRedirectGateway sRedirectGateway;
    private final Uri mRedirectUri;
    private final RedirectionCallbackInterface mRedirectionCallback;
    private final RDCTrackerManager mTrackerManager;

    RedirectDeepLink(Uri redirectUri,
                     RedirectionCallbackInterface redirectionCallback,
                     RDCTrackerManager trackerManager) {
        mRedirectUri = redirectUri;
        mRedirectionCallback = redirectionCallback;
        mTrackerManager = trackerManager;
    }

    /**
     * Starts the asynchronous chain; enqueue returns at once and the outcome arrives later only
     * through mRedirectionCallback.
     */
    void performRedirect() {
        IRedirectGateway redirectGateway = getRedirectGateway(mRedirectUri);
        Callback<Void> firstHopCallback = new FirstRedirectionAttemptCallback(redirectGateway);
        redirectGateway.getRedirectUrl(mRedirectUri.toString()).enqueue(firstHopCallback);
    }

    private class FirstRedirectionAttemptCallback implements Callback<Void> {
        private final IRedirectGateway service;

        FirstRedirectionAttemptCallback(IRedirectGateway service) {
            this.service = service;
        }

        @Override
        public void onResponse(Call<Void> call, final Response<Void> response) {
            // Without a listener there is nobody to tell, so the response is dropped.
            if (mRedirectionCallback == null) {
                return;
            }

            if (response == null) {
                mRedirectionCallback.onFailure();
                return;
            }

            // Picks the target in order: the network response's Location header, then that network
            // response's request URL, then the raw request URL. With redirects off both request
            // URLs are the one this call sent, so a reply without Location makes the original URI
            // itself the candidate.
            String locationProbe = null;
            okhttp3.Response raw = response.raw();
            if (raw != null && raw.networkResponse() != null) {
                locationProbe = getResponseHeaderLocation(response);
                okhttp3.Response networkResponse = raw.networkResponse();
                if (Strings.isNullOrEmpty(locationProbe)) {
                    if (networkResponse.request() != null && networkResponse.request().url() != null) {
                        locationProbe = networkResponse.request().url().toString();
                    }
                }
            }
            if (Strings.isNullOrEmpty(locationProbe) && raw != null && raw.request() != null && raw.request().url() != null) {
                locationProbe = raw.request().url().toString();
            }

            if (Strings.isNullOrEmpty(locationProbe)) {
                mRedirectionCallback.onFailure();
                return;
            }

            final String location = locationProbe;
            Uri uri;
            try {
                uri = Uri.parse(location);
            } catch (Exception e) {
                // A parse error is logged as REDIRECT_DEEPLINK_PARSE_ERROR with MAJOR severity and
                // then reported as a plain failure.
                RealtorLogExt.logException(
                        RealtorLog.INSTANCE,
                        new Exception("Failed to parse redirect url", e),
                        Action.REDIRECT_DEEPLINK_PARSE_ERROR,
                        DevAnalyticGroup.DEEPLINK,
                        null,
                        SeverityLevel.MAJOR,
                        Collections.emptyMap()
                );
                mRedirectionCallback.onFailure();
                return;
            }

            final String host = uri.getHost();
            // An accepted host ends the chain at the first hop; any other host triggers exactly
            // one further request to that location.
            if (RdcWebUrlUtils.isRDCDomain(host)) {
                mRedirectionCallback.onSuccessFullRedirection(uri);
            } else {
                //perform second hop
                Callback<Void> secondHopCallback = new SecondRedirectionAttemptCallback();
                // The second request uses the same gateway, so it also stops at the first response
                // instead of following redirects.
                service.getRedirectUrl(location).enqueue(secondHopCallback);
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            // Transport errors are logged as REDIRECT_DEEPLINK_FOLLOW_ERROR before failure is
            // reported; the listener may be null here, hence the check.
            RealtorLogExt.logException(
                    RealtorLog.INSTANCE,
                    new Exception("Failed to follow redirect", t),
                    Action.REDIRECT_DEEPLINK_FOLLOW_ERROR,
                    DevAnalyticGroup.DEEPLINK,
                    null,
                    SeverityLevel.MAJOR,
                    Collections.emptyMap()
            );

            if (mRedirectionCallback != null) {
                mRedirectionCallback.onFailure();
            }
        }
    }

    private class SecondRedirectionAttemptCallback implements Callback<Void> {

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            if (mRedirectionCallback == null) {
                return;
            }
            if (response == null) {
                mRedirectionCallback.onFailure();
                return;
            }

            // Unlike the first hop, only the Location header counts here; a reply without one ends
            // in failure.
            final String location = getResponseHeaderLocation(response);
            if (Strings.isNullOrEmpty(location)) {
                mRedirectionCallback.onFailure();
                return;
            }
            Uri uri;
            try {
                uri = Uri.parse(location);
            } catch (Exception e) {
                RealtorLogExt.logException(
                        RealtorLog.INSTANCE,
                        new Exception("Failed to parse redirect url", e),
                        Action.REDIRECT_DEEPLINK_PARSE_ERROR,
                        DevAnalyticGroup.DEEPLINK,
                        null,
                        SeverityLevel.MAJOR,
                        Collections.emptyMap()
                );
                mRedirectionCallback.onFailure();
                return;
            }
            final String host = uri.getHost();
            // A target still outside the accepted domains ends the chain with a failure; no third
            // request is made.
            if (RdcWebUrlUtils.isRDCDomain(host)) {
                mRedirectionCallback.onSuccessFullRedirection(uri);
            } else {
                if (mRedirectionCallback != null) {
                    //more than 2 redirects, give up
                    RealtorLog.d(TAG, "Failed to redirect, more than 2 redirects");
                    mRedirectionCallback.onFailure();
                }
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            RealtorLogExt.logException(
                    RealtorLog.INSTANCE,
                    new Exception("Failed to follow redirect", t),
                    Action.REDIRECT_DEEPLINK_FOLLOW_ERROR,
                    DevAnalyticGroup.DEEPLINK,
                    null,
                    SeverityLevel.MAJOR,
                    Collections.emptyMap()
            );
            if (mRedirectionCallback != null) {
                mRedirectionCallback.onFailure();
            }
        }
    }

    /**
     * Returns null when the response, raw response or network response is missing; otherwise the
     * Location header value, which is null when the header is absent.
     */
    private String getResponseHeaderLocation(final Response<Void> response) {
        if (response == null || response.raw() == null || response.raw().networkResponse() == null) {
            return null;
        }
        return response.raw().networkResponse().header("Location");
    }
}
