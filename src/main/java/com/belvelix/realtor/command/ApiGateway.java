/*
 * Sends API requests built by an ApiRequestBuilder on a background executor and reports the
 * outcome through ResponseCallbacks on the UI thread. makeRequest creates a Submitter, which
 * queues a task that runs doCommand. doCommand performs the HTTP call with a handler from
 * makeResponseHandler, and the handler parses a 200 response into an ApiResponse and posts
 * dispatch. If reading or parsing fails and the body carries the server error message, the handler
 * returns RESUBMIT and the Submitter queues another attempt, up to three in all. Other failures
 * post onFailure and then onComplete through invokeOnFailureOnUiThread.
 */
package com.belvelix.realtor.command;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.belvelix.realtor.net.Http;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.FlurryWrapper;
import com.belvelix.realtor.util.ImprovedHandler;
import com.belvelix.realtor.util.NetUtil;
import com.belvelix.realtor.util.Procedure;
import com.belvelix.realtor.util.RealtorLog;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@Singleton
public class ApiGateway {
    /**
     * Receives remoteApiError reports for JSON parse failures and for error responses the server
     * does not mark as noncritical.
     */
    @Inject private FlurryWrapper errorReporter;
    @Inject Http http;

    /**
     * Executor that runs every attempt, so network work stays off the caller's thread.
     */
    @Inject @Named("command") private ExecutorService remoteService;



    /**
     * Submitter reaches the executor only through this method, so a subclass can route requests to
     * another pool by overriding it.
     */
    protected ExecutorService getRemoteService() {
        return remoteService;
    }

    /**
     * Posts failure, success and completion callbacks to the UI thread, while onRequestSend runs
     * on the caller's thread.
     */
    @Inject ImprovedHandler uiThreadHandler;

    /**
     * The boxed flags are compared with ==. The response handler returns RESUBMIT to ask for
     * another attempt and DONE to end the request.
     */
    private static final Boolean RESUBMIT = true;
    private static final Boolean DONE = false;


    /**
     * Builders that report ignoreRequest are dropped with no callbacks at all; otherwise
     * onRequestSend fires before anything is queued.
     */
    public void makeRequest(ApiRequestBuilder requestBuilder, ResponseCallbacks responseCallbacks) {
        if (!requestBuilder.ignoreRequest()) {
            responseCallbacks.onRequestSend();
            new Submitter(requestBuilder, responseCallbacks)
                    .go();
        }
    }

    /**
     * Holds one request's state across its attempts; a new Submitter is made for each makeRequest
     * call.
     */
    private class Submitter {
        static final int MAX_SUBMIT_COUNT = 3;
        static final String SERVER_ERROR_MESSAGE = "server encountered an error processing the request";

        ApiRequestBuilder requestBuilder;
        ResponseCallbacks responseCallbacks;
        /**
         * Counts attempts already started, and is shared by every retry of this request.
         */
        int submitCount = 0;

        Submitter(ApiRequestBuilder requestBuilder, ResponseCallbacks responseCallbacks) {
            this.requestBuilder = requestBuilder;
            this.responseCallbacks = responseCallbacks;
        }


        /**
         * Each call queues a fresh task, and a retry calls go again from inside that task, so
         * attempts run one after another.
         */
        void go() {
            getRemoteService()
                .submit(new Runnable() {
                    @Override public void run() {
                        // Incremented before the call so canResubmit sees the attempt in progress.
                        submitCount++;

                        // Checked again because the task runs later; an ignored request then sends
                        // nothing and fires no callback.
                        if (!requestBuilder.ignoreRequest()) {
                            Boolean resubmitFlag = doCommand(responseCallbacks, requestBuilder, Submitter.this);
                            if (RESUBMIT == resubmitFlag) {
                                go();
                            }
                        }
                    }
                });
        }

        /**
         * Blank or whitespace content never counts as a server error.
         */
        boolean isServerError(String errorResponseContent) {
            return Strings.isEmptyOrWhiteSpace(errorResponseContent)
                ? false
                : errorResponseContent.contains(SERVER_ERROR_MESSAGE);
        }

        /**
         * The first run has count 1 and the second has 2, so both may retry; the third has 3, so a
         * request makes at most three attempts.
         */
        boolean canResubmit() {
            return submitCount < MAX_SUBMIT_COUNT;
        }
    }



    // returns true if must request again
    private Boolean doCommand(final ResponseCallbacks responseCallbacks, final ApiRequestBuilder requestBuilder, Submitter submitter) {
        Map<String, String> headers = requestBuilder.getHeaders();

        Procedure<HttpResponseData, Boolean> responseHandler = makeResponseHandler(responseCallbacks, requestBuilder, submitter);

        boolean ok = false;
        String urlString = null;
        // Stays null when http.get throws, so a failed call can never match RESUBMIT.
        Boolean resubmitFlag = null;
        try {
            urlString = requestBuilder.getUri().toString();
            resubmitFlag = http.get(urlString, responseHandler, headers, requestBuilder.getPostBody());
            ok = true;
        } catch (IOException e) {
            RealtorLog.e(LOG_TAG, "url: " + urlString, e);
        } catch (URISyntaxException e) {
            RealtorLog.e(LOG_TAG, "url: " + urlString, e);
        }

        // An ignored request ends silently, even after a failed call.
        if (requestBuilder.ignoreRequest()) {
            return DONE;
        } else if (resubmitFlag == RESUBMIT) {
            return RESUBMIT;
        }

        // Only a thrown IOException or URISyntaxException reaches this; a received response was
        // already reported by the handler.
        if (!ok) {
            invokeOnFailureOnUiThread(responseCallbacks, false);
        }
        return DONE;
    }


    /**
     * Picks the server or connection error response, then always follows onFailure with
     * onComplete.
     */
    private void invokeOnFailureOnUiThread(final ResponseCallbacks responseCallbacks, final boolean serverError) {
        uiThreadHandler.post(new Runnable() {
            @Override public void run() {
                responseCallbacks.onFailure(
                    serverError ? ApiResponse.SERVER_ERROR_RESPONSE: ApiResponse.CONNECTION_ERROR_RESPONSE
                );
                responseCallbacks.onComplete();
            }
        });
    }



    private Procedure<HttpResponseData, Boolean> makeResponseHandler(
        final ResponseCallbacks responseCallbacks    ,
        final ApiRequestBuilder requestBuilder         ,
        final Submitter         submitter               ) {

        return new Procedure<HttpResponseData, Boolean>() {
            @Override
            public Boolean run(HttpResponseData httpResponseData) {
                // An ignored request gets no callbacks even when a response arrives.
                if (requestBuilder.ignoreRequest()) {
                    return DONE;
                }

                int responseCode = httpResponseData.getStatusCode();

                // Any status other than 200 is reported as a connection-style failure and is never
                // retried.
                if (responseCode != 200) {
                    RealtorLog.e(LOG_TAG, "Http response code " + responseCode + " for " + requestBuilder.getUri());
                    invokeOnFailureOnUiThread(responseCallbacks, false);

                } else {
                    String content = null;

                    try {
                        // With ignoreResponse the body is not read; "{}" stands in, so parsing
                        // still yields an ApiResponse for dispatch.
                        content = requestBuilder.ignoreResponse() ? "{}" : NetUtil.getHttpResponseContent(httpResponseData);

                        final ApiResponse response = new ApiResponse(content);

                        uiThreadHandler.post(new Runnable() {
                            @Override public void run() {
                                dispatch(response, responseCallbacks);
                            }
                        });

                    } catch (JsonException e) {
                        final String message = "Parsing JSON response for " + requestBuilder.getUri() + "\n Response: " + content;
                        // JSON failures are sent to the error reporter; read failures below are
                        // only logged.
                        if (onException(content, submitter, message, e, responseCallbacks, true)) {
                            return RESUBMIT;
                        }

                    } catch (Exception e) { // IOException
                        final String message = "Reading Http response for " + requestBuilder.getUri() + "\n Response: " + content;
                        if (onException(content, submitter, message, e, responseCallbacks, false)) {
                            return RESUBMIT;
                        }
                    }
                }

                return DONE;
            }



            // Returns true only when the content contains the server error text and fewer than
            // three attempts have run; otherwise it reports the error and posts onFailure.
            private boolean onException(String responseContent, Submitter resubmitter, String message, Exception e, ResponseCallbacks responseCallbacks, final boolean reportError) {
                boolean serverError = resubmitter.isServerError(responseContent);

                if (serverError && resubmitter.canResubmit()) {
                    RealtorLog.e(LOG_TAG, message + "\nWill try to resubmit request again", e);
                    return true;

                } else {

                    final String finalMessage = serverError
                        ? "Encountered server error and reach resubmit limit. " + message
                        : message;

                    if (reportError) {
                        errorReporter.remoteApiError.report(this,finalMessage, e);
                    } else {
                        RealtorLog.e(LOG_TAG, finalMessage, e);
                    }

                    invokeOnFailureOnUiThread(responseCallbacks, serverError);
                    return false;
                }
            }




        };
    }


    private static final String LOG_TAG = ApiGateway.class.getSimpleName();




    /**
     * Runs on the UI thread. onComplete runs in finally, so it follows onSuccess or onFailure even
     * when a callback throws.
     */
    private void dispatch(ApiResponse response, ResponseCallbacks responseCallbacks) {
        try {
            if (response.isError()) {
                if (!response.isNoncriticalErrorMessage(response.getErrorMessage())) {
                    String message = "Server error from request: " + response.getErrorMessage();
                    errorReporter.remoteApiError.report(this,message, null);
                }
                responseCallbacks.onFailure(response);
            } else {
                responseCallbacks.onSuccess(response);
            }
        } catch (Exception e) {
            RealtorLog.e(LOG_TAG, "Requesting command (runtime exception)", e);
            // A callback's exception is logged and rethrown wrapped, so it surfaces on the UI
            // thread after onComplete has run.
            throw new RuntimeException(e);
        } finally {
            responseCallbacks.onComplete();
        }
    }

}
