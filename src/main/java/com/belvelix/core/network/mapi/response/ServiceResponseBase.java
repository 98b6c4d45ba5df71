package com.belvelix.core.network.mapi.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What every MAPI response carries beside its results: the "meta" object, whose "errors" list the
 * service fills when a request failed.
 */
public class ServiceResponseBase {

    public static class Error {
        @SerializedName("code")
        public String code;

        @SerializedName("message")
        public String message;

        @SerializedName("description")
        public String description;
    }

    public static class Meta {
        @SerializedName("errors")
        public List<Error> errors;
    }

    @SerializedName("meta")
    public Meta meta;
}
