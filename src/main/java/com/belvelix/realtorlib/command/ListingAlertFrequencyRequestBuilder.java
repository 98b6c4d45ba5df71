/*
 * Builds a POST to the member service's updatemember path that sets a member's listing-alert email
 * frequency and generic opt-in flag. The JSON body is assembled by hand from the three constructor
 * values plus the app's client id.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.util.AndroidAppInfo;

public class ListingAlertFrequencyRequestBuilder extends ApiRequestBuilder
        implements ApiRequestBuilder.ExpectMetaResponse {

    private String memberId;
    private String alertFrequency;
    private boolean genericOptIn;

    public ListingAlertFrequencyRequestBuilder(
            String memberId,
            String alertFrequency,
            boolean genericOptIn){

        this.memberId = memberId;
        this.alertFrequency = alertFrequency;
        this.genericOptIn = genericOptIn;
    }

    @Override
    protected String getBasePath() {
        return MEMBER_SERVICE_URL.getValue()
                + "/member/v2/updatemember/";
    }


    @Override
    public boolean includeClientInfoPathParams() {
        return false;
    }

    @Override
    public String getPostBody() {

        String client_id = AndroidAppInfo.getInstance().getClientId();

        StringBuilder sb = new StringBuilder();

        sb.append("{");

        sb.append("\"member_id\":\"").append(memberId).append("\",");
        sb.append("\"email_alerts\":\"").append(alertFrequency).append("\",");
        // The boolean is appended without quotes, so it serializes as a JSON true or false; for
        // example member "42", frequency "daily" and opt-in true give
        // {"member_id":"42","email_alerts":"daily","generic_opt_in":true,"client_id":...}.
        sb.append("\"generic_opt_in\":").append(genericOptIn).append(",");
        sb.append("\"client_id\":\"").append(client_id).append("\"");

        sb.append("}");

        return sb.toString();

    }


}
