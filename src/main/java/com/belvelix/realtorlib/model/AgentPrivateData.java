/*
 * Holds an agent's private data section, built by Gson from a StrictJsonObject through valueOf: a
 * display name, a section id and a list of attributes. The lowercase type strings in the JSON map
 * to AttributeType constants through their SerializedName annotations, and the snake_case keys map
 * to the annotated fields.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.List;

public class AgentPrivateData implements Normalizable, Serializable
{
    @SerializedName("display_name")
    public String displayName;

    @SerializedName("section_id")
    public String sectionId;

    public List<Attribute> attributes;

    private static final String LOG_TAG = AgentPrivateData.class.getSimpleName();

    public enum AttributeType {
        @SerializedName("text")
        TEXT,

        @SerializedName("image")
        IMAGE,

        @SerializedName("phone")
        PHONE,

        @SerializedName("email")
        EMAIL,

        @SerializedName("url")
        URL,
    }

    /**
     * One labelled value with its type, display name and display order, kept exactly as received.
     */
    public static class Attribute implements Serializable
    {
        public AttributeType type;

        public String name;

        public String value;

        @SerializedName("display_name")
        public String displayName;

        @SerializedName("display_order")
        public long displayOrder;

        @SerializedName("display_as_long_text")
        public boolean displayAsLongText;
    }

    /**
     * Nothing is derived here; the fields stay as Gson set them.
     */
    @Override
    public void normalize() {
    }

    // attempt to map the JsonObject into the AgentPrivateData class
    // returns null if fails to parse
    public static AgentPrivateData valueOf(StrictJsonObject jsonData) {
        AgentPrivateData agentPrivateData = null;

        if (jsonData != null) {
            // The object is rendered back to text so Gson can parse it; a null input skips this
            // and returns null, and a syntax failure is logged with the full text and also returns
            // null.
            String jsonString = jsonData.toString();

            try {
                Gson gson = new Gson();
                agentPrivateData = gson.fromJson(jsonString, AgentPrivateData.class);
            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", e);
            }
        }

        return agentPrivateData;
    }
}
