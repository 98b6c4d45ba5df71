/*
 * Gives a lazily created singleton that fetches agent records through the command API gateway and
 * an MLS list over HTTP. Agent lookups build an RdcAgentRequestBuilder from MLS ids or from an
 * advertiser id, and RdcAgentCallbacks turns the gateway's response into an RdcAgent. getMls calls
 * onRequestSend, then runs a request on a dedicated executor, where GetMlsProcedure parses the XML
 * body. It then posts the outcome through the Handler, so that success or failure callbacks and
 * onComplete run on that handler's thread, unless the request was canceled.
 */
package com.belvelix.realtorlib.mls;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.ExecutorServiceFactory;
import com.belvelix.realtorlib.command.RdcAgentRequestBuilder;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.EmptyPayload;
import com.belvelix.realtorlib.net.Http;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.Procedure;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@SuppressLint("FieldGetter")
public class MlsService {
	private static MlsService gInstance = null;
	static final String LOG_TAG = MlsService.class.getSimpleName();
	
	/**
	 * Passed to Http.request as the response handler. It stores the parsed result in mls and
	 * leaves mls null on a null response, a non-200 status or a blank body, which getMls reports
	 * as failure.
	 */
	private static class GetMlsProcedure implements Procedure<HttpResponseData, Void> {

		List<List<Mls>> mls;

		@Override
		public Void run(HttpResponseData input) {
			if(input != null){
				if(input.getStatusCode() != HttpURLConnection.HTTP_OK){
					RealtorLog.e(LOG_TAG, "GetMlsProcedure.run; Http status code = " + input.getStatusCode());
				} else {
					String body = input.getResponseBody();
                    if(Strings.isEmptyOrWhiteSpace(body)){
                        RealtorLog.e(LOG_TAG, "GetMlsProcedure.run");
                    } else {
                        mls = Mls.parseXml(body);
                    }
				}
			}
			return null;
		}
	
	}
	
	private MlsService() {
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static MlsService getInstance() {
		if (gInstance == null)
			gInstance = new MlsService();

		return gInstance;
	}
	
	/**
	 * The setting is looked up once when the class loads, but its URL string is read through
	 * getValue on each getMls run.
	 */
	public static final EnvSetting.Value<String> MLS_SERVICE_URL = EnvSetting.getInstance().getValue("mls_service_url");	
	public ExecutorService mlsExecutorService = ExecutorServiceFactory.make(ExecutorServiceFactory.Type.MLS);
	/**
	 * A Handler built without a Looper binds to the thread that constructs the singleton, and that
	 * thread must have a Looper. getMls posts its results there.
	 */
	Handler uiThreadHandler = new Handler();
	ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

	public void getRdcAgent(String mlsId, String mlsMemberId, Callbacks<RdcAgent, ApiResponse> callbacks) {
		apiGateway.makeRequest(new RdcAgentRequestBuilder(mlsId, mlsMemberId), new RdcAgentCallbacks(callbacks));
	}

	
	public void getRdcAgent(long advertiserId, Callbacks<RdcAgent, ApiResponse> callbacks) {
		apiGateway.makeRequest(new RdcAgentRequestBuilder(advertiserId), new RdcAgentCallbacks(callbacks));
	}

	private static class RdcAgentCallbacks extends ResponseCallbacks.Wrapper<RdcAgent> {
		public RdcAgentCallbacks(Callbacks<RdcAgent, ApiResponse> callbacks) {
			super(callbacks);
		}

		@Override
		public RdcAgent parseResponse(ApiResponse responseObject) throws Exception {
			StrictJsonArray agentJsonArray = responseObject.getJsonObject()
					.optJsonArray("agents");

			// A missing or empty agents array yields a null result rather than an error.
			if (agentJsonArray == null || agentJsonArray.length() <= 0)
				return null;
			
			// Only the first agent is used, and any later entries are ignored.
			StrictJsonObject agentJson = agentJsonArray.optJsonObject(0);
			if (agentJson == null)
				return null;
			
			RdcAgent agent = new RdcAgent();
			agent.applyJson(agentJsonArray.optJsonObject(0));
			return agent;
		}
	}

	public void getMls(final Callbacks<List<List<Mls>>, ApiResponse> callBacks) {
		final RequestController.Helper requestControllerHelper = new RequestController.Helper();
		// Called synchronously on the caller's thread, before the task is even queued.
		callBacks.onRequestSend();
		mlsExecutorService.submit(new Runnable() {
			// Each submitted task owns its own procedure, so concurrent getMls calls never share
			// parse results.
			private GetMlsProcedure procedure = new GetMlsProcedure();
			public void run() {
				try {
					// A cancel that arrives before the task runs skips the network request
					// entirely.
					if(!requestControllerHelper.isRequestCanceled()){
						Http.getInstance().request(MLS_SERVICE_URL.getValue(), getProcedure(), new EmptyPayload() {
							public Map<String, String> getHeaders() {
								HashMap<String, String> headers = new HashMap<String, String>();
								headers.put("User-Agent", "");
								return headers;
							}
						});
					}
				} finally {
					// The check is repeated after the request, and this runs in finally so that it
					// also happens when the request throws. A cancel that arrives during the
					// request gives only onCancel, with no onFailure, onSuccess or onComplete.
					if(requestControllerHelper.isRequestCanceled()){
						callBacks.onCancel();
					} else {
						invokeCallBacks();
					}
				}
			}

            void invokeCallBacks() {
                uiThreadHandler.post(new Runnable() {
                    public void run() {
                        // A null here covers several cases: a thrown request, a null response, a
                        // non-200 status, a blank body, or a parse that returned null.
                        if (getProcedure().mls == null) {
                            callBacks.onFailure(null);
                        } else {
                            // An exception thrown by onSuccess is logged, so onComplete below
                            // still runs.
                            try {
                                callBacks.onSuccess(getProcedure().mls);
                            } catch (Exception ex) {
                                RealtorLog.e(LOG_TAG, "getMls.invokeCallBacks", ex);
                            }
                        }
                        callBacks.onComplete();
                    }
                });
            }
			
			public GetMlsProcedure getProcedure() {
				return procedure;
			}
		});
	}
}
