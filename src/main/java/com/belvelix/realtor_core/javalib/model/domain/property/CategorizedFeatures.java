/*
 * Pairs a category name with a list of feature strings and can build itself from JSON through
 * Gson, wrapped by the New Relic instrumentation helper; the JSON key "text" fills the features
 * list.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CategorizedFeatures implements Serializable {

    public String category;

    @SerializedName("text")
    public List<String> features = new ArrayList<>();

    public CategorizedFeatures(String category, List<String> features) {
        this.category = category;
        // The given list is stored as it is and replaces the default empty list, so a null
        // argument leaves features null.
        this.features = features;
    }

    /**
     * Null or empty input returns null without parsing; a parse error from Gson is not caught
     * here.
     */
    public static CategorizedFeatures valueOf(String json) {
        if (json != null && !json.isEmpty()) {
            return GsonInstrumentation.fromJson(new Gson(), json, CategorizedFeatures.class);
        }
        return null;
    }

    @Override
    public String toString() {
        return "CategorizedFeatures{" +
                "category='" + category + '\'' +
                ", features=" + features +
                '}';
    }
}
