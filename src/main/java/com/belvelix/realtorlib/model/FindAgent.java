/*
 * Carries the result of an agent lookup (active and found flags, MLS member id and MLS id) and
 * converts it to and from JSON with Gson. Field names match the JSON keys directly, so renaming a
 * field changes the format that valueOf and toJson use.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.RealtorLog;

import java.io.Serializable;

public class FindAgent implements Serializable
{
    public static final String BYPASS_MLS_MEMBER_ID = "YOUR_BYPASS_MLS_MEMBER_ID";

    public static final String BYPASS_MLS_ID = "999999";

    private static final long serialVersionUID = 1L;

    private static final String LOG_TAG = FindAgent.class.getSimpleName();

    public boolean is_active;

    public String mls_member_id;

    public long mls_id;

    public boolean is_found;

    // attempt to map the JsonObject into the FindAgent class
    // returns null if fails to parse
    public static FindAgent valueOf(String jsonString) {
        // Returns null for text Strings.isNonEmpty rejects or Gson cannot parse, logging the parse
        // failure with the text.
        FindAgent findAgent = null;

        if (Strings.isNonEmpty(jsonString)) {

            try {
                Gson gson = new Gson();
                findAgent = gson.fromJson(jsonString, FindAgent.class);

            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }
        }

        return findAgent;
    }

    public String toJson() {
        Gson gson = new Gson();
        // Gson leaves out static fields by default, so the constants and serialVersionUID are not
        // written; only the four instance fields are.
        String jsonString = gson.toJson(this);

        return jsonString;
    }

}
