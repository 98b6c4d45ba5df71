/*
 * Holds a neighborhood's id, city, state code and name, built by Gson from a StrictJsonObject in
 * valueOf. The id is a boxed Long, so a missing id stays null instead of zero.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;

public class Neighborhood implements Serializable
{
    private static final long serialVersionUID = 1L;

    private static final String LOG_TAG = Neighborhood.class.getSimpleName();

    public Long id;

    public String city;

    @SerializedName("state_code")
    public String stateCode;

    public String name;

    // attempt to map the JsonObject into the Neighborhood class
    // returns null if fails to parse
    public static Neighborhood valueOf(StrictJsonObject jsonData) {
        Neighborhood neighborhood = null;

        if (jsonData != null) {
            // The object is rendered to text for Gson; a null input returns null, and a parse
            // failure is logged with the text and also returns null.
            String jsonString = jsonData.toString();

            try {
                Gson gson = new Gson();
                neighborhood = gson.fromJson(jsonString, Neighborhood.class);

            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }
        }

        return neighborhood;
    }
}
