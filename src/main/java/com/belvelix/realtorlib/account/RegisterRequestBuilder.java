/*
 * Builds the create-member API call: a POST to the member service's v2 createmember path whose
 * body is a JSON object holding the email, password, email-alerts flag, device push token and app
 * client id. It adds a Content-Type header to the inherited headers, and it opts out of
 * client-info path parameters.
 */
package com.belvelix.realtorlib.account;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.util.AndroidAppInfo;

import org.json.JSONObject;

import java.util.Map;

public class RegisterRequestBuilder extends ApiRequestBuilder implements ApiRequestBuilder.ExpectMetaResponse {

	private String email;
	private String password;
	private String pushToken = "";
	private boolean emailAlerts;
	
	public RegisterRequestBuilder(String email, String password,
			boolean emailAlerts, String pushToken) {
		this.email = email;
		this.password = password;
		this.emailAlerts = emailAlerts;
		this.pushToken = pushToken;
	}
	
	@Override
	protected String getBasePath() {
		return MEMBER_SERVICE_URL.getValue()+"/member/v2/createmember/";
	}

	@Override
	public Map<String, String> getHeaders() {
		 // Adds to the header map returned by the base class rather than building a new one.
		 Map<String, String> headers = super.getHeaders();
		 headers.put("Content-Type", "text/xml; charset=UTF-8");
		 return headers;
	}

	@Override
	public String getPostBody() {
		StringBuilder postbody = new StringBuilder();
		String client_id = AndroidAppInfo.getInstance().getClientId();
		
		String emailBody = "\"email\":" + jsonString(email) + ",";
		String pwdBody = "\"pwd\":" + jsonString(password) + ",";
		// The boolean is sent as a string, for example true becomes "email_alerts":"true".
		String emailAlertsBody = "\"email_alerts\":" + jsonString("" + emailAlerts) + ",";
		String pushTokenBody = "\"device_push_token\":" + jsonString(pushToken) + ",";
		String clientIDBody = "\"client_id\":" + jsonString(client_id);

		postbody.append("{").append(emailBody).append(pwdBody).append(emailAlertsBody).append(pushTokenBody).append(clientIDBody).append("}");

		return postbody.toString();
	}

	// Quotes and escapes a value as a JSON string; null becomes the text "null".
	private static String jsonString(String value) {
		return JSONObject.quote(String.valueOf(value));
	}

	@Override
	public boolean includeClientInfoPathParams() {
		return false;
	}
}
