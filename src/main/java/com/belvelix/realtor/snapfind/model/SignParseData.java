/*
 * Defines the request and response payloads for sign matching. The request body carries text
 * annotations from image recognition plus a location. The response carries a score threshold,
 * metadata, and candidate properties with their sign match data. A response is built from JSON
 * with Gson and then split into matched and unmatched property lists by comparing each sign score
 * against that response's own threshold.
 */
package com.belvelix.realtor.snapfind.model;

import com.google.api.services.vision.v1.model.EntityAnnotation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.javalib.model.domain.Metadata;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignParseData {

    public static class Response {
        public int threshold;
        public Metadata meta;
        public List<PropertyWithMatchData> properties;

        /**
         * A property counts as matched when it has sign data and its score is at least the
         * threshold, so the boundary is inclusive. With threshold 70, a score of 70.0 matches and
         * 69.5 does not. A null property list gives an empty list.
         */
        public List<RealtyEntity> getMatchedProperties() {
            final List<RealtyEntity> matched = new ArrayList<>();
            if (properties != null) {
                for (final PropertyWithMatchData item : properties) {
                    if (item.sign != null && item.sign.score >= threshold) {
                        matched.add(item.property);
                    }
                }
            }
            return matched;
        }

        /**
         * Uses the opposite test to getMatchedProperties, so items without sign data always land
         * here.
         */
        public List<RealtyEntity> getUnmatchedProperties() {
            final List<RealtyEntity> unmatched = new ArrayList<>();
            if (properties != null) {
                for (final PropertyWithMatchData item : properties) {
                    if (item.sign == null || item.sign.score < threshold) {
                        unmatched.add(item.property);
                    }
                }
            }
            return unmatched;
        }

        /**
         * Null or empty input returns null instead of a Response, while malformed JSON throws
         * JsonSyntaxException, so callers need to handle both outcomes.
         */
        public static Response fromJson(final String json) throws JsonSyntaxException {
            if (json == null || json.isEmpty()) {
                return null;
            }
            return new Gson().fromJson(json, Response.class);
        }

        public static class PropertyWithMatchData implements Serializable {
            public Sign sign;
            public RealtyEntity property;
        }

        /**
         * These package-private fields are filled by Gson reflection from the response JSON.
         */
        public static class Sign implements Serializable {
            boolean match;
            double score;
            long distance;
            List<MatchItem> names;

            public static class MatchItem implements Serializable {
                String key;
                String value;
                String found;
                int score;
            }
        }
    }

    public static class RequestFormBody implements Serializable {

        public List<EntityAnnotation> textAnnotations;
        public Location location;

        /**
         * Boxed Doubles allow either coordinate to be null.
         */
        public static class Location {
            public Double latitude;
            public Double longitude;
            public Location(Double latitude, Double longitude) {
                this.latitude = latitude;
                this.longitude = longitude;
            }
        }
    }
}
