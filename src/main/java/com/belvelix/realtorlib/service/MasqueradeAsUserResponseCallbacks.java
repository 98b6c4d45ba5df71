/*
 * Extracts the member id from a masquerade-as-user API response and hands it to the wrapped
 * callbacks as a String. The raw response text is parsed with Gson into a small holder whose only
 * mapped key is "member_id". Malformed JSON is logged under PropertyService's tag and gives null
 * instead of an exception.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;

class MasqueradeAsUserResponseCallbacks extends ResponseCallbacks.Wrapper<String> {

    public MasqueradeAsUserResponseCallbacks(Callbacks<String, ApiResponse> responseCallbacks) {
        super(responseCallbacks);
    }

    @Override
    public String parseResponse(ApiResponse responseObject) throws Exception {
        String responseText = responseObject.getRawResponseString();

        MasqueradeAsUserResposne responseObj = null;
        try {
            Gson gson = new Gson();
            responseObj = gson.fromJson(responseText, MasqueradeAsUserResposne.class);
        } catch (JsonSyntaxException e) {
            RealtorLog.e(PropertyService.LOG_TAG, "GSON Parse failed on text [" + responseText + "]", e);
        }
        // Null covers both a JSON syntax failure and Gson returning null for empty text, while a
        // JSON object lacking member_id yields a holder whose memberId is null.
        return responseObj != null ? responseObj.memberId : null;
    }

    /**
     * Gson ignores every key except member_id.
     */
    class MasqueradeAsUserResposne {
        @SerializedName("member_id")
        public String memberId;
    }


}
