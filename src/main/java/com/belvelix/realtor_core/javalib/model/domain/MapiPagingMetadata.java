/*
 * Holds paging metadata read by Gson: the JSON "_links" object maps to links, whose self, next and
 * prev links each carry one href. The tracking parameter map is returned as is by
 * getTrackingParams.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class MapiPagingMetadata implements Serializable {

    @SerializedName("_links")
    public Links links;

    public Map<String, String> tracking_params;

    public Map<String, String> getTrackingParams() {
        return tracking_params;
    }

    public static class Links implements Serializable {
        public Link self;
        public Link next;
        public Link prev;
    }

    public static class Link implements Serializable {
        public String href;
    }
}
