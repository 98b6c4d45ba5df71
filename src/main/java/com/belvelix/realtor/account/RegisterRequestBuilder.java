/*
 * Builds the new-member request from the inherited parameters plus email, password and alert
 * settings. The constructor decides once whether the password is sent encrypted and keeps a flag
 * so getPathParams can pick the parameter name.
 */
package com.belvelix.realtor.account;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.StringEncryption;
import com.belvelix.realtor.util.Strings;

import java.util.List;

public class RegisterRequestBuilder extends ApiRequestBuilder {
	private String email;

	private String password;

	/**
	 * Always reassigned in the constructor. True means password holds the StringEncryption result
	 * and is sent as encp; false means it holds the text as typed and is sent as password.
	 */
	private boolean passwordEncrypted = true;

	private boolean emailAlerts;

	public RegisterRequestBuilder(AppInfo appInfo, String email, String password, boolean emailAlerts) {
		super(appInfo);

		this.email = email;

		String strEncryptedPassword = StringEncryption.encrypt(password);
		if (Strings.isEmptyOrWhiteSpace(strEncryptedPassword)) {
			// if we cannot encrypt the password, then pass it along as plain
			// text
			passwordEncrypted = false;
			this.password = password;
		} else {
			passwordEncrypted = true;
			this.password = strEncryptedPassword;
		}

		this.emailAlerts = emailAlerts;
	}

	@Override
	protected String getBasePath() {
		return "https://services.homelistings.example/nsi/newmember.svc/json";
	}

	@Override
	protected List<Pair<String, String>> getPathParams() {
		List<Pair<String, String>> pathParams = super.getPathParams();
		pathParams.add(Pair.of("email", email));
		pathParams.add(Pair.of(passwordEncrypted ? "encp" : "password", password));
		// One checkbox drives both settings: emailAlerts true gives genericoptin=daily and
		// alertfrequency=daily, and false gives off for both.
		pathParams.add(Pair.of("genericoptin", emailAlerts ? "daily" : "off"));
		pathParams.add(Pair.of("alertfrequency", emailAlerts ? "daily" : "off"));
		return pathParams;
	}
}
