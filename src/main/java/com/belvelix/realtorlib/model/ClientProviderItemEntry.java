/*
 * Parses a JSON array of item and text entries that also carry an optional show_mls_disclaimer
 * flag. The flag is a Boolean, so it is null rather than false when an entry lacks the key.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

public class ClientProviderItemEntry extends ItemEntry {
    static final String LOG_TAG = ClientProviderItemEntry.class.getSimpleName();

    @SerializedName("show_mls_disclaimer")
    public Boolean showMlsDisclaimer;

    // attempt to map the JsonArray into the ClientProviderItemEntry[] array
    // returns null if fails to parse
    public static ClientProviderItemEntry[] valuesOf(String jsonString) {
        // Empty text and unparseable text both give null, the latter after logging; a valid empty
        // array gives a zero-length array.
        ClientProviderItemEntry[] entries = null;

        if (Strings.isNonEmpty(jsonString)) {

            try {
                Gson gson = new Gson();
                entries = gson.fromJson(jsonString, ClientProviderItemEntry[].class);

            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }
        }

        return entries;
    }
}
