/*
 * Gson model of the predictive location response: a result count plus a list of entries, each with
 * a name and a Boolean state, mapped from the listed JSON keys.
 */
package com.belvelix.core.network.mapi.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PredictiveLocationServiceResponse extends ServiceResponseBase {

    public static class PredictiveLocation {
        @SerializedName("Name")
        public String name;

        @SerializedName("State")
        public Boolean state;
    }

    @SerializedName("result_count")
    public int resultCount;

    @SerializedName("results")
    public List<PredictiveLocation> predictiveLocations;
}
