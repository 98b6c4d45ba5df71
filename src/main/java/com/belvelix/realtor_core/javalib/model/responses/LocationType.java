/*
 * Lists the kinds of location a suggestion can be. Gson maps lowercase JSON values such as
 * "postal_code" to these constants. LocationSuggestion.getLocationType matches area types against
 * the lower-cased constant names, which equal those same strings.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import com.google.gson.annotations.SerializedName;

public enum LocationType {
    @SerializedName("city") CITY,
    @SerializedName("state") STATE,
    @SerializedName("postal_code") POSTAL_CODE,
    @SerializedName("county") COUNTY,
    @SerializedName("street") STREET,
    @SerializedName("near") NEAR,
    @SerializedName("neighborhood") NEIGHBORHOOD,
    @SerializedName("school") SCHOOL,
    @SerializedName("school_district") SCHOOL_DISTRICT,
    @SerializedName("address") ADDRESS,
    @SerializedName("university") UNIVERSITY,
    @SerializedName("park") PARK
}
