/*
 * Sends API requests described by ApiRequestBuilder subclasses over Http and reports the outcome
 * to ResponseCallbacks. A request goes from makeRequest or makeSyncRequest to Submitter.go and
 * then to doCommand, which refreshes the API token when needed, builds and optionally signs the
 * URL, wraps bodies, headers and credentials in a Payload, and hands it to Http with a response
 * handler. That handler turns the HTTP result into an ApiResponse and posts success, failure or
 * cancel callbacks through the Submitter's handler. That handler is the UI-thread handler for
 * asynchronous calls and a CurrentThreadHandler for synchronous ones. Cancellation through
 * ignoreRequest is checked before sending, after the token refresh and again when the response
 * arrives.
 */
package com.belvelix.realtorlib.command;

import android.annotation.SuppressLint;
import android.util.Log;

import com.belvelix.core.network.Authentication;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.net.Http;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.ImprovedHandler;
import com.belvelix.realtorlib.util.Procedure;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.RequestRecord;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ApiGateway
{
	/**
	 * Each gateway kind names the executor type passed to ExecutorServiceFactory.make when its
	 * gateway's ExecutorService is built.
	 */
	public enum Type
	{
		COMMAND(ExecutorServiceFactory.Type.COMMAND),
		CONNECT(ExecutorServiceFactory.Type.CONNECT),
		EDW_TRACK(ExecutorServiceFactory.Type.EDW_TRACK),
		POI(ExecutorServiceFactory.Type.POI);

		ExecutorServiceFactory.Type executorServiceType;

		private Type(final ExecutorServiceFactory.Type executorServiceType)
		{
			this.executorServiceType = executorServiceType;
		}
	}

	/**
	 * Holds at most one gateway per Type; it is only read and written inside the synchronized
	 * getInstance.
	 */
	private static Map<Type, ApiGateway> gTypeGatewayMap = new HashMap<>();

	static final String LOG_TAG = ApiGateway.class.getSimpleName();

	private ExecutorService remoteService;
	ImprovedHandler uiThreadHandler = new ImprovedHandler();
	Http http = Http.getInstance();
	private CurrentThreadHandler currentThreadHandler = new CurrentThreadHandler();

	private ApiGateway(final Type type)
	{
		remoteService = ExecutorServiceFactory.make(type.executorServiceType);
	}

	/**
	 * Creates the gateway for a type on first use; the class-level lock stops two threads from
	 * creating two gateways for the same type.
	 */
	public static synchronized ApiGateway getInstance(final Type type)
	{
		ApiGateway gateway = gTypeGatewayMap.get(type);
		if (gateway == null)
		{
			gateway = new ApiGateway(type);
			gTypeGatewayMap.put(type, gateway);
		}
		return gateway;
	}
	
	/**
	 * Snapshot of a request kept for diagnostics. Bodies use the fixed keys URL, PutBody, PostBody
	 * and DeleteBody, and headers go into the same map, so a header with one of those names
	 * replaces that entry; null arguments are left out.
	 */
	public static class RequestInfo {
		public final static String PREF_KEY = RequestInfo.class.getCanonicalName();

		Map<String, String> params = new HashMap<>();

		public RequestInfo(String url, String putBody, String postBody, String deleteBody, Map<String, String> headers) {
			if (url != null)
				params.put("URL", url);
			if (putBody != null)
				params.put("PutBody", putBody);
			if (postBody != null)
				params.put("PostBody", postBody);
			if (deleteBody != null)
				params.put("DeleteBody", deleteBody);
			if (headers != null)
				params.putAll(headers);
		}

		/**
		 * Each entry becomes a newline followed by 'key : value', so an instance with no entries
		 * prints as the empty string; entry order follows the HashMap and is not defined.
		 */
		@Override public String toString() {
			String result = "";
			for (Map.Entry<String, String> entry : params.entrySet()) {
				result += "\n" + entry.getKey() + " : " + entry.getValue();
			}
			return result;
		}
	}
		
	/**
	 * Overwritten by doCommand for each qualifying request; getRequestInfo copies it to a local so
	 * the null check and toString see the same object.
	 */
	static RequestInfo sLastRequest;
	
	
	public static String getRequestInfo() {
		RequestInfo lastRequest = sLastRequest;
		return lastRequest == null ? "" : lastRequest.toString();
	}

	/**
	 * A request already canceled gets only onCancel, without onRequestSend. Otherwise
	 * onRequestSend fires on the caller's thread, the work moves to the remote executor, and later
	 * callbacks are posted to the UI thread.
	 */
	public void makeRequest(final ApiRequestBuilder requestBuilder, ResponseCallbacks responseCallbacks)
	{
		if (requestBuilder.ignoreRequest())
		{
			invokeOnCancel(responseCallbacks, uiThreadHandler);
		}
		else
		{
			responseCallbacks.onRequestSend();
			new Submitter(requestBuilder, responseCallbacks, uiThreadHandler).goAsync();
		}
	}

	/**
	 * Runs the request on the calling thread; onRequestSend fires unconditionally here, and the
	 * cancellation check happens right after in Submitter.go.
	 */
	void makeSyncRequest(final ApiRequestBuilder requestBuilder, ResponseCallbacks responseCallbacks)
	{
		responseCallbacks.onRequestSend();
		new Submitter(requestBuilder, responseCallbacks, currentThreadHandler).go();
	}

	protected ExecutorService getRemoteService()
	{
		return remoteService;
	}

	/**
	 * Either the request reaches http.request with a response handler, or onFailure or onCancel is
	 * posted before this method returns.
	 */
	void doCommand(Submitter submitter)
	{
		Exception exception = null;
		boolean submitted = false;
		// Placeholder kept if URI building throws, so the error log and failure response still
		// carry a URL string.
		String url = "uninitalized URL";

		ApiRequestBuilder builder = submitter.getApiRequestBuilder();

		try
		{
			// Token-backed requests refresh the token first; a non-null response from refresh is
			// delivered as this request's failure. The cancel check after a successful refresh
			// covers cancellation during that refresh.
			if (builder instanceof ApiRequestBuilder.RequireApiToken)
			{
				ApiResponse authResponse = ApiToken.instance().refresh(this);
				if (authResponse != null)
				{
					invokeOnFailure(submitter.getResponseCallbacks(), authResponse, submitter.getThreadHandler());
					return;
				}
				else
				{
					if (builder.ignoreRequest())
					{
						invokeOnCancel(submitter.getResponseCallbacks(), submitter.getThreadHandler());
						return;
					}
				}
			}

			// getUri can throw URISyntaxException, NoSuchAlgorithmException or
			// UnsupportedEncodingException, which is an IOException; the catches below turn each
			// of these into a failure.
			url = builder.getUri().toString();

			// Signing works on the complete URL, after getUri has added any api_token, salt and
			// hash parameters.
			if (RealtorBaseApplication.getInstance().isFindApplication()){
				url = Authentication.signMapiRequest(url);
			}

			RealtorLog.d(LOG_TAG, "url to call: " + url);

			// The final URL goes on both the submitter and the callbacks before sending, because
			// makeResponseHandler and the later error messages read it from the submitter.
			submitter.setRequestUrl(url);
			submitter.getResponseCallbacks().setRequestUrl(url);

			final String name;
			final String password;

			if (builder instanceof ApiRequestBuilder.RequireCredential)
			{
				name = ((ApiRequestBuilder.RequireCredential) builder).getName();
				password = ((ApiRequestBuilder.RequireCredential) builder).getPassword();
			}
			else
			{
				name = null;
				password = null;
			}

			// The body getters may throw BuildException, which stops the send before anything is
			// recorded or requested.
			final String putBody = builder.getPutBody();
			final String postBody = builder.getPostBody();
			final String deleteBody = builder.getDeleteBody();
			final Map<String, String> headers = builder.getHeaders();

			// Captures the final locals, so Http reads the same values that were recorded for this
			// request.
			Http.Payload payLoad = new Http.Payload()
			{
				@Override
				public String getPutBody()
				{
					return putBody;
				}

				@Override
				public String getPostBody()
				{
					return postBody;
				}

				@Override
				public String getDeleteBody()
				{
					return deleteBody;
				}

				@Override
				public Map<String, String> getHeaders()
				{
					return headers;
				}

				@Override
				public String getCredentialPassword()
				{
					return password;
				}

				@Override
				public String getCredentialName()
				{
					return name;
				}
			};

			// Only URLs containing the fixed domain string are saved as the last request for
			// getRequestInfo.
			if (url.contains(".belvelix.com")) {
				sLastRequest = new RequestInfo( url, putBody, postBody, deleteBody, headers );
			}
			submitter.setPayload(payLoad);

			// The handler must be made after setRequestUrl and setPayload, because
			// makeResponseHandler passes both to RequestRecord.onSent at once.
			Procedure<HttpResponseData, Boolean> responseHandler = makeResponseHandler(submitter);
			http.request(url, responseHandler, payLoad);

			// Set only after http.request returns without throwing; an exception leaves it false
			// and triggers the failure below.
			submitted = true;
		}
		catch (IOException e)
		{
			exception = e;
		}
		catch (URISyntaxException e)
		{
			exception = e;
		}
		catch (NoSuchAlgorithmException e)
		{
			exception = e;
		}
		catch (ApiRequestBuilder.BuildException e)
		{
			exception = e;
		}
		catch (Exception e)
		{
			exception = e;
		}

		if (exception != null)
		{
			RealtorLog.e(LOG_TAG, "url: " + url, exception);
		}

		if (!submitted)
		{
			// The message keeps a [%s] placeholder and the URL is passed separately to
			// makeConnectionErrorResponse; any exception message is appended after the comma.
			ApiResponse apiResponse = ApiResponse.makeConnectionErrorResponse("Failed to submit [%s], " + (exception == null ? "" : exception.getMessage()), url);
			invokeOnFailure(submitter.getResponseCallbacks(), apiResponse, submitter.getThreadHandler());
		}
	}

	/**
	 * Posts onFailure and then onComplete in one runnable, so both run on the handler's thread in
	 * that order.
	 */
	static void invokeOnFailure(final ResponseCallbacks responseCallbacks, final ApiResponse apiResponse,
			ImprovedHandler threadHandler)
	{
		threadHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				responseCallbacks.onFailure(apiResponse);
				responseCallbacks.onComplete();
			}
		});
	}

	/**
	 * Unlike invokeOnFailure, only onCancel is posted; onComplete is not called for a canceled
	 * request.
	 */
	static void invokeOnCancel(final ResponseCallbacks responseCallbacks, ImprovedHandler threadHandler)
	{
		threadHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				responseCallbacks.onCancel();
			}
		});
	}

	/**
	 * Registers the send with RequestRecord now and returns the callback that Http invokes with
	 * the result. The callback returns false on cancel and on each failure path, and true only
	 * after a dispatch has been posted.
	 */
	private Procedure<HttpResponseData, Boolean> makeResponseHandler(final Submitter submitter)
	{
		final int requestId = RequestRecord.onSent(submitter.getRequestUrl(), submitter.getPayload());

		return new Procedure<HttpResponseData, Boolean>()
		{
			@Override
			public Boolean run(HttpResponseData httpResponseData)
			{
				// Marks the request as received before any early return, so every response closes
				// its RequestRecord entry.
				RequestRecord.onReceived(requestId);

				final ApiRequestBuilder builder = submitter.getApiRequestBuilder();

				// A request canceled while in flight gets onCancel and its response is dropped.
				if (builder.ignoreRequest())
				{
					invokeOnCancel(submitter.getResponseCallbacks(), submitter.getThreadHandler());
					return false;
				}

				int responseCode = httpResponseData.getStatusCode();

				// Any status other than 200 is a failure, including other 2xx codes. For example,
				// a 404 with a blank body gives 'Http response code: 404, url: [%s]\n Response:
				// Unknown error', and its %s is passed on with the request URL.
				if (responseCode != 200)
				{
					String body = httpResponseData.getResponseBody();

					if (Strings.isEmptyOrWhiteSpace(body)) {
						body = "Unknown error";
					}

					String message = "Http response code: " + responseCode +
							", url: [%s]\n Response: " + body;

					RealtorLog.e(LOG_TAG, message);
					ApiResponse apiResponse = ApiResponse.makeConnectionErrorResponse(message, submitter.getRequestUrl());
					invokeOnFailure(submitter.getResponseCallbacks(), apiResponse, submitter.getThreadHandler());
					return false;
				}

				String jsonString = null;

				try
				{
					jsonString = httpResponseData.getResponseBody();
					ApiResponse response;
					// Builders that implement ApiResponse.Maker build their own response; others
					// get the plain two-argument ApiResponse.
					if (builder instanceof ApiResponse.Maker)
					{
						ApiResponse.Maker maker = (ApiResponse.Maker) builder;
						response = maker.makeApiResponse(jsonString, httpResponseData.getRequestUrlString(), builder);
					}
					else
					{
						response = new ApiResponse(jsonString, httpResponseData.getRequestUrlString());
					}
					// Any JsonException or other exception thrown by validation lands in the catch
					// blocks below, like a parse failure.
					response.validateResponse(builder instanceof ApiRequestBuilder.ExpectMetaResponse);
					// A token-expired error on a token-backed request is not dispatched; it goes
					// straight to failure with the parsed response.
					if (builder instanceof ApiRequestBuilder.RequireApiToken
							&& response.containErrorType(ApiResponse.ServerTokenExpiredError.class))
					{
						RealtorLog.e(LOG_TAG, "Token is expired for " + submitter.getRequestUrl()
								+ " and reach resubmit limit.");
						invokeOnFailure(submitter.getResponseCallbacks(), response, submitter.getThreadHandler());
						return false;
					}
					// Dispatch is posted to the submitter's handler, so the success and failure
					// callbacks run there and not on the network thread.
					final ApiResponse finalResponse = response;
					submitter.getThreadHandler().post(new Runnable()
					{
						@Override
						public void run()
						{
							dispatch(finalResponse, submitter.getResponseCallbacks());
						}
					});
					return true;
				}
				catch (JsonException e)
				{
					String message = "Parsing JSON response for [%s]\nResponse: " + jsonString;
					onException(submitter.getRequestUrl(), jsonString, submitter, message, e, true);
					return false;
				}
				catch (Exception e)
				{
					// If getResponseBody itself threw, jsonString is still null and the message
					// ends in 'null'.
					String message = "Reading Http response for [%s]\nResponse: " + jsonString;
					onException(submitter.getRequestUrl(), jsonString, submitter, message, e, true);
					return false;
				}
			}

			// Picks the failure type. A body recognised by ApiResponse.isServerErrorResponse gives
			// a ServerError with the formatted message and the URL. Otherwise a JsonException
			// gives a ServerFormatError with no URL. Anything else gives a connection error built
			// from the unformatted message, which still holds its %s, plus the URL.
			private void onException(String requestUrl, String jsonString, Submitter resubmitter, String message,
					Exception e, boolean logError)
			{
				boolean isServerError = ApiResponse.isServerErrorResponse(jsonString);

				if (isServerError)
				{
					message = "Encountered server error and reach resubmit limit. " + message;
				}

				// The template's %s is filled with the request URL; Locale.US keeps the formatting
				// the same on every device locale.
				String formattedMessage = String.format(Locale.US, message, requestUrl);

				RealtorLog.e(LOG_TAG, formattedMessage, e);
				ApiResponse apiResponse;
				if (isServerError)
				{
					ApiResponse.ServerError error = new ApiResponse.ServerError();
					error.setDescription(formattedMessage);
					apiResponse = ApiResponse.makeServerErrorResponse(error, requestUrl);
				}
				else if (e instanceof JsonException)
				{
					ApiResponse.ServerError error = new ApiResponse.ServerFormatError();
					error.setDescription(formattedMessage);
					apiResponse = ApiResponse.makeServerErrorResponse(error, null);
				}
				else
				{
					apiResponse = ApiResponse.makeConnectionErrorResponse(message, requestUrl);
				}
				invokeOnFailure(submitter.getResponseCallbacks(), apiResponse, submitter.getThreadHandler());
			}

			// Runs on the handler thread. Each error is logged, anticipated ones at debug level
			// and the rest at error level with the URL and raw body. Any error leads to onFailure,
			// none to onSuccess. onComplete is in the finally block, so it runs once per dispatch
			// even when an unexpected exception is rethrown as RuntimeException.
			void dispatch(ApiResponse response, ResponseCallbacks responseCallbacks)
			{
				try
				{
					ApiResponse.Error ex;
					Iterator<ApiResponse.Error> iter;
					boolean containError = false;
					for (iter = response.getErrors().iterator(); iter.hasNext();)
					{
						ex = iter.next();
						containError = true;

						// Joins the platform code unless it is NA, the build in brackets unless it
						// is NA, the message plus '; ' when non-null and different from the
						// description, then the description. Code E1, build NA, message 'Bad' and
						// description 'Bad input' give 'E1Bad; Bad input'.
						String diagnostic = "";
						String platformCode = ex.getPlatformCode();
						if (!"NA".equals(platformCode))
						{
							diagnostic += platformCode;
						}

						String build = ex.getBuild();
						if (!"NA".equals(build))
						{
							diagnostic += "[" + build + "]";
						}

						String message = ex.getMessage();
						String description = ex.getDescription();
						if (message != null)
						{
							if (!message.equals(description))
							{
								diagnostic += message + "; ";
							}
						}
						diagnostic += description;

						if (ex instanceof ApiResponse.AnticipatedServerError) {

							diagnostic = "Anticipated error from request [" + submitter.getRequestUrl() + "]: " + diagnostic;
							RealtorLog.d(LOG_TAG, diagnostic, null);
						} else {
							diagnostic = String.format(Locale.US,
									"19:Server error: [%s] Url: [%s] Response: [%s]",
									diagnostic, submitter.getRequestUrl(), response.getRawResponseString() );

							Log.e(LOG_TAG, diagnostic);
						}

					}
					if (containError)
					{
						responseCallbacks.onFailure(response);
					}
					else
					{
						// A JsonException thrown by onSuccess while reading the data is logged and
						// reported through onFailure with the same response.
						try
						{
							responseCallbacks.onSuccess(response);
						}
						catch (JsonException e)
						{
							String msg = String.format(Locale.US,
									"23:Error parsing json. Url: [%s] Response: [%s]",
									submitter.getRequestUrl(),
									response.getRawResponseString());
							Log.e(LOG_TAG, msg);
							responseCallbacks.onFailure(response);
						}
					}
				}
				catch (Exception e)
				{
					RealtorLog.e(LOG_TAG, "Requesting command (runtime exception)", e);
					throw new RuntimeException(e);
				}
				finally
				{
					responseCallbacks.onComplete();
				}
			}
		};
	}

	/**
	 * Carries one request through the pipeline. The builder, callbacks and callback handler are
	 * fixed at creation, while doCommand fills in the URL and payload before the response handler
	 * reads them.
	 */
	private class Submitter
	{
		ApiRequestBuilder requestBuilder;
		ResponseCallbacks responseCallbacks;
		ImprovedHandler threadHandler;

		private Http.Payload payLoad;

		private String requestUrl = "uninitailized URL";

		Submitter(ApiRequestBuilder requestBuilder, ResponseCallbacks responseCallbacks,
				ImprovedHandler threadHandler)
		{
			this.requestBuilder = requestBuilder;
			this.responseCallbacks = responseCallbacks;
			this.threadHandler = threadHandler;
		}

		/**
		 * Queues go on this gateway's executor; the cancel check inside go runs when the task
		 * starts, so a request canceled while queued is not sent.
		 */
		void goAsync()
		{
			getRemoteService().submit(new Runnable()
			{
				@Override
				public void run()
				{
					go();
				}
			});
		}

		@SuppressLint("FieldGetter")
		void go()
		{
			if (requestBuilder.ignoreRequest())
			{
				invokeOnCancel(getResponseCallbacks(), getThreadHandler());
				return;
			}
			doCommand(this);
		}

		ImprovedHandler getThreadHandler()
		{
			return threadHandler;
		}

		ApiRequestBuilder getApiRequestBuilder()
		{
			return requestBuilder;
		}

		ResponseCallbacks getResponseCallbacks()
		{
			return responseCallbacks;
		}

		String getRequestUrl()
		{
			return requestUrl;
		}

		void setRequestUrl(String requestUrl)
		{
			this.requestUrl = requestUrl;
		}

		Http.Payload getPayload()
		{
			return payLoad;
		}

		void setPayload(Http.Payload payLoad)
		{
			this.payLoad = payLoad;
		}
	}

	private static final String[] SOME_OF_COMMON_ROUTER_RESPONSE = { "/cgi-bin/ipdiags.ha", "Web Authentication Redirect" };

	/**
	 * Returns true if the body contains any of the listed marker strings; a null argument throws
	 * NullPointerException.
	 */
	static boolean containsCommonRouterResponse(String jsonString)
	{
		for (String response : SOME_OF_COMMON_ROUTER_RESPONSE)
		{
			if (jsonString.contains(response))
			{
				return true;
			}
		}

		return false;
	}
}
