/*
 * Parses a JSON array into client provider entries, each carrying typed contact lines and an
 * optional MLS disclaimer flag.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.model.ItemEntry;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@Instrumented
public class ClientProviderItemEntry extends ItemEntry implements Serializable {

    public List<Line> lines;

    /**
     * Boxed so a missing show_mls_disclaimer key leaves it null rather than false.
     */
    @SerializedName("show_mls_disclaimer")
    public Boolean showMlsDisclaimer;

    /**
     * Null or empty input gives null rather than an empty list; the array Gson returns is wrapped
     * by Arrays.asList, so the list is fixed-size and add or remove throw
     * UnsupportedOperationException.
     */
    public static List<ClientProviderItemEntry> valuesOf(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }

        Gson gson = new Gson();
        ClientProviderItemEntry[] clientProviderItems = GsonInstrumentation.fromJson(gson, json, ClientProviderItemEntry[].class);

        return Arrays.asList(clientProviderItems);
    }

    public enum LineType {
        @SerializedName("PHONE") PHONE,
        @SerializedName("EMAIL") EMAIL,
        @SerializedName("URI") URI
    }

    public static class Line implements Serializable {
        public LineType type;
        public String value;
        public String text;
    }
}
