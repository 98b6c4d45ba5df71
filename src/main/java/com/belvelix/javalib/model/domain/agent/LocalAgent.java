/*
 * Models a local agent as a serializable object filled from JSON by Gson. SerializedName maps keys
 * such as advertiser_id and second_line onto fields, and unannotated fields like reviews and photo
 * match keys of the same name. The nested Photo and ProfileItemEntry types hold the photo link and
 * the label-value display rows.
 */
package com.belvelix.javalib.model.domain.agent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocalAgent implements Serializable {

    static final String LOG_TAG = LocalAgent.class.getSimpleName();

    @SerializedName("name")
    public String name;

    public int reviews;

    public double ratings;

    public Photo photo;

    @SerializedName("face_centered_photo")
    public Photo faceCenteredPhoto;

    @SerializedName("advertiser_id")
    public int advertiserId;

    @SerializedName("display_details")
    public List<ProfileItemEntry> profileItemEntries;

    @SerializedName("second_line")
    public String recommendationText;

    public LocalAgent() {
    }

    public static LocalAgent[] fromJsonArray(String json) {
        LocalAgent[] localAgents = null;
		// Null or empty input skips parsing and returns null; malformed JSON is printed and also
		// yields null, so callers must check for null.
		if (json != null && !json.equals("")) {
			Gson gson = new Gson();
			try {
				localAgents = gson.fromJson(json, LocalAgent[].class);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
		}
		return localAgents;
    }

    public String getName() {
        return name;
    }

    public String getFaceCenteredPhotoHref() {
        // Returns null when no face-centered photo was parsed, instead of failing.
        return faceCenteredPhoto != null ? faceCenteredPhoto.href : null;
    }

    public static class Photo implements Serializable {
        public String href;
    }

    public static class ProfileItemEntry implements Serializable {
        public String label;
        public String value;
    }
}
