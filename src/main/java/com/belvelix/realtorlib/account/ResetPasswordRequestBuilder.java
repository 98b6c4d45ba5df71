/*
 * Builds the forgot-password call to the member service's v1 path, carrying the email and the app
 * client id as query parameters instead of a body, with client-info path parameters turned off.
 */
package com.belvelix.realtorlib.account;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class ResetPasswordRequestBuilder extends ApiRequestBuilder implements ApiRequestBuilder.ExpectMetaResponse {

	private String email;
	
	public ResetPasswordRequestBuilder(String email) {
		this.email = email;
	}
	
	@Override
	protected String getBasePath() {
		return MEMBER_SERVICE_URL.getValue()+"/member/v1/forgotpassword/";
	}

	@Override
	public List<Pair<String,String>> getQueryParams() {
		// Appends to the base class's query parameters, so any inherited ones come before email
		// and client_id.
		List<Pair<String,String>> paramList = super.getQueryParams();
		paramList.add(Pair.of("email", email));

		String client_id = AndroidAppInfo.getInstance().getClientId();
		paramList.add(Pair.of("client_id", client_id));

		return paramList;
	}

	@Override
	public boolean includeClientInfoPathParams() {
		return false;
	}

}
