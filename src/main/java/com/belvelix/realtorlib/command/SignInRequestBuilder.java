/*
 * Builds the member-service getmember POST that signs a member in with email and password. The
 * JSON body is assembled by hand: email and password go through jsonEscape, while the push token
 * and the app's client id are inserted as given.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.util.AndroidAppInfo;

import java.util.Map;

public class SignInRequestBuilder extends ApiRequestBuilder
        implements
            ApiRequestBuilder.IncludeClientId,
            ApiRequestBuilder.ExpectMetaResponse {

    private String email;
    private String password;
    private String pushToken = "";

    public SignInRequestBuilder(String email, String password, String pushToken) {
        this.email = email;
        this.email = email;
        this.password = password;
        this.pushToken = pushToken;
    }

    @Override
    protected String getBasePath() {
        return MEMBER_SERVICE_URL.getValue()
                + "/member/v2/getmember/";
    }

    //-- Headers

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        headers.put("Content-Type", "text/xml; charset=UTF-8");
        return headers;
    }

    //-- POST Message Body

    @Override
    public String getPostBody() {
        String client_id = AndroidAppInfo.getInstance().getClientId();

        // A null email or password comes back from jsonEscape as null and is concatenated as the
        // text null inside the quotes.
        String emailEntry = "\"email\":\"" + jsonEscape(email) + "\",";
        String pwdEntry = "\"pwd\":\"" + jsonEscape(password) + "\",";
        String pushTokenEntry = "\"device_push_token\":\"" + pushToken + "\",";
        String clientEntry = "\"client_id\":\"" + client_id + "\"";

        return "{" + emailEntry + pwdEntry + pushTokenEntry + clientEntry + "}";
    }

    // Escapes backslashes and quotes so user input stays inside its JSON string value
    private static String jsonEscape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again; a"b becomes a\"b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public boolean includeClientInfoPathParams() {
        return false;
    }
}
