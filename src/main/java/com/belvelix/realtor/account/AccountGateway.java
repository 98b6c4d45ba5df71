/*
 * Sends account actions to the server and keeps local state in step with them. signIn and register
 * each build a request and pass ApiGateway a private Wrapper. That Wrapper reads the member fields
 * from the JSON reply and records them in CurrentUserStore before passing the response on to the
 * caller's callbacks. signOut works only locally: it clears the stored user and the saved listings
 * and searches. A successful sign-in also asks the saved listings and searches to update from the
 * server once the new member is stored.
 */
package com.belvelix.realtor.account;

import com.google.inject.Inject;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.SignInRequestBuilder;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.search.SavedSearches;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class AccountGateway {
	@Inject
	ApiGateway apiGateway;

	@Inject
	CurrentUserStore currentUserStore;

	@Inject
	SavedListings savedListings;

	@Inject
	SavedSearches savedSearches;

	@Inject
	AppInfo appInfo;

	/**
	 * Returns at once; the result reaches responseCallbacks later, after SignInResponseCallbacks
	 * has handled it.
	 */
	public void signIn(String email, String password, ResponseCallbacks responseCallbacks) {
		apiGateway.makeRequest(new SignInRequestBuilder(appInfo, email, password), new SignInResponseCallbacks(
				responseCallbacks));
	}

	public void signOut() {
		currentUserStore.signOut();
		savedListings.clear();
		savedSearches.clear();
	}

	public void register(String email, String password, boolean emailAlerts, ResponseCallbacks responseCallbacks) {
		apiGateway.makeRequest(new RegisterRequestBuilder(appInfo, email, password, emailAlerts),
				new RegisterResponseCallbacks(responseCallbacks));
	}

	private class RegisterResponseCallbacks extends ResponseCallbacks.Wrapper {
		public RegisterResponseCallbacks(ResponseCallbacks responseCallbacks) {
			super(responseCallbacks);
		}

		/**
		 * Registration stores no first or last name because the reply is read only for member id
		 * and email. Unlike sign-in, it requests no update of saved listings or searches.
		 */
		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			StrictJsonObject jsonObject = responseObject.getJsonObject();
			long memberId = jsonObject.getLong("memberid");
			String email = jsonObject.getString("emailaddress");

			currentUserStore.signIn(memberId, email, null, null);

			super.onSuccess(responseObject);
		}
	}

	private class SignInResponseCallbacks extends ResponseCallbacks.Wrapper {

		public SignInResponseCallbacks(ResponseCallbacks responseCallbacks) {
			super(responseCallbacks);
		}

		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			StrictJsonObject jsonObject = responseObject.getJsonObject();
			long memberId = jsonObject.getLong("memberid");

			// onFailure here is the Wrapper's own, so the caller's failure path runs and the store
			// is left untouched.
			if (memberId == 0) {
				// a member id of 0 means the sign-in failed
				onFailure(responseObject);
			} else {
				String email = jsonObject.getString("emailaddress");
				String firstName = jsonObject.getString("firstname");
				String lastName = jsonObject.getString("lastname");

				// The user is stored before the update requests and before super.onSuccess, so the
				// caller's onSuccess runs with the new member already recorded.
				currentUserStore.signIn(memberId, email, firstName, lastName);

				savedListings.requestServerUpdate();
				savedSearches.requestServerUpdate();

				super.onSuccess(responseObject);
			}
		}
	}
}
