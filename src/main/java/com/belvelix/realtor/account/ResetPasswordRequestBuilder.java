/*
 * Builds the password-reset request by adding the email to the parameters that the
 * ApiRequestBuilder superclass supplies.
 */
package com.belvelix.realtor.account;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class ResetPasswordRequestBuilder extends ApiRequestBuilder {
	private String email;

	public ResetPasswordRequestBuilder(AppInfo appInfo, String email) {
		super(appInfo);

		this.email = email;
	}

	@Override
	protected String getBasePath() {
		return "http://services.homelistings.example/nsi/resetmember.svc/json";
	}

	@Override
	protected List<Pair<String, String>> getPathParams() {
		// Appends to the superclass list rather than replacing it, so whatever the superclass adds
		// stays in the request.
		List<Pair<String, String>> pathParams = super.getPathParams();
		pathParams.add(Pair.of("email", email));
		return pathParams;
	}
}
