/*
 * Sends sign-in and registration requests through the command-type ApiGateway singleton. Each
 * request wraps the caller's callbacks in a ResponseCallbacks.Wrapper subclass, whose
 * parseResponse decides what response object is handed on. Sign-out clears the CurrentUserStore
 * and disconnects the Connection singleton. A single shared instance is obtained through
 * getInstance.
 */
package com.belvelix.realtorlib.account;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.SignInRequestBuilder;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * Handler login and accout creation.
 */
public class AccountGateway {

	/**
	 * Signleton
	 */
	private static AccountGateway gInstance = null;

	/**
	 * Both collaborators are fetched when the instance is constructed, so the first getInstance
	 * call also obtains the ApiGateway and CurrentUserStore singletons.
	 */
	ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
	CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

	/**
	 * Public accessor
	 * 
	 * @return the singleton
	 */
	public static synchronized AccountGateway getInstance() {
		// Lazy creation inside a synchronized static method, so concurrent first calls still
		// produce only one instance.
		if (gInstance == null) {
			gInstance = new AccountGateway();
		}
		return gInstance;
	}

	/**
	 * Calls the login api to attempt to sign in.
	 * 
	 * @param email
	 * @param password
	 * @param responseCallbacks
	 *            callbacks for api response.
	 */
	public void signIn(String email, String password, String devicePushToken,
			ResponseCallbacks responseCallbacks) {
		// The caller's callbacks are not used directly; SignInResponseCallbacks sits in front of
		// them and filters the parsed response.
		apiGateway.makeRequest(
				new SignInRequestBuilder(email, password, devicePushToken),
				new SignInResponseCallbacks(responseCallbacks));
	}

	/**
	 * Signs out
	 */
	public void signOut() {
		// The stored user is cleared first, then the live connection is dropped.
		currentUserStore.signOut();
		Connection.getInstance().disconnect();
	}

	public void register(String email, String password, boolean emailAlerts,
			String devicePushToken, ResponseCallbacks responseCallbacks) {
		// Same request path as signIn, but the builder also carries the emailAlerts flag.
		apiGateway.makeRequest(new RegisterRequestBuilder(email, password,
				emailAlerts, devicePushToken), new RegisterResponseCallbacks(
				responseCallbacks));
	}

	private class RegisterResponseCallbacks extends
			ResponseCallbacks.Wrapper<ApiResponse> {

		public RegisterResponseCallbacks(ResponseCallbacks responseCallbacks) {
			super(responseCallbacks);
		}

		@Override
		public ApiResponse parseResponse(ApiResponse responseObject)
				throws Exception {
			// No filtering: every register response is passed on unchanged to the caller's
			// callbacks.
			return responseObject;
		}
	}

	private class SignInResponseCallbacks extends
			ResponseCallbacks.Wrapper<ApiResponse> {

		public SignInResponseCallbacks(ResponseCallbacks responseCallbacks) {
			super(responseCallbacks);
		}

		/*
		 * Returns null when the response carries no member id.
		 */
		@Override
		public ApiResponse parseResponse(ApiResponse responseObject)
				throws Exception {
			// Reads the id from the nested "member" object of the response JSON.
			StrictJsonObject jsonMember = responseObject.getJsonObject()
					.getJsonObject("member");
			String memberId = jsonMember.getString("id");
			// Member.isMemberIdEmpty decides whether the sign-in produced a usable member.
			if (Member.isMemberIdEmpty(memberId)) {
				return null;
			} else {
				return responseObject;
			}
		}
	}

}
