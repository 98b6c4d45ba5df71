/*
 * Extends Mls with a set of branding URLs and converts to and from JSON with Gson, so the JSON
 * holds Mls's serialized fields plus a branding_urls object.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.util.RealtorLog;

public class FindMlsBoard extends Mls
{
    private static final long serialVersionUID = 1L;

    private static final String LOG_TAG = FindMlsBoard.class.getSimpleName();

    public FindMlsBoard(String name, String id) {
        super(name, id);
    }

    public FindBrandingUrls branding_urls;

    // attempt to map the JsonObject into the FindMlsBoard class
    // returns null if fails to parse
    public static FindMlsBoard valueOf(String jsonString) {
        // Returns null for text Strings.isNonEmpty rejects or Gson cannot parse, logging the parse
        // failure with the text.
        FindMlsBoard findMlsBoard = null;

        if (Strings.isNonEmpty(jsonString)) {

            try {
                Gson gson = new Gson();
                findMlsBoard = gson.fromJson(jsonString, FindMlsBoard.class);

            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }
        }

        return findMlsBoard;
    }

    public String toJson() {
        Gson gson = new Gson();
        // Writes branding_urls under its field name, since it has no SerializedName annotation.
        String jsonString = gson.toJson(this);

        return jsonString;
    }
}
