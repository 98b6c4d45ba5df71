/*
 * Describes a community as minimum and maximum ranges for baths, beds, price and square footage,
 * plus floor plan and unit counts and an id. Gson fills it from JSON through the instrumentation
 * helper, and the SerializedName annotations map snake_case keys onto the camelCase fields. Every
 * numeric field is a primitive, so a missing key reads as 0 rather than null, and an empty range
 * shows as 0 to 0.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;

@Instrumented
public class Community implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The bath counts are float, so fractional values such as 2.5 are kept, while the bed counts
     * use int.
     */
    @SerializedName("baths_min")
    public float bathsMin;

    @SerializedName("baths_max")
    public float bathsMax;

    @SerializedName("beds_min")
    public int bedsMin;

    @SerializedName("beds_max")
    public int bedsMax;

    @SerializedName("price_min")
    public int priceMin;

    @SerializedName("price_max")
    public int priceMax;

    @SerializedName("sqft_min")
    public int sqftMin;

    @SerializedName("sqft_max")
    public int sqftMax;

    @SerializedName("floor_plan_count")
    public long floorPlanCount;

    @SerializedName("unit_count")
    public long unitCount;

    public long id;

    /**
     * Null or empty text returns null. Malformed JSON throws JsonSyntaxException, which is
     * declared here even though it is unchecked.
     */
    public static Community valueOf(String json) throws JsonSyntaxException {
        if (json != null && !json.isEmpty()) {
            return GsonInstrumentation.fromJson(new Gson(), json, Community.class);
        }
        return null;
    }

    /**
     * Omits id, and labels each value with its JSON key name rather than its Java field name.
     */
    @Override
    public String toString() {
        return "Community{" +
                "baths_min=" + bathsMin +
                ", baths_max=" + bathsMax +
                ", beds_min=" + bedsMin +
                ", beds_max=" + bedsMax +
                ", price_min=" + priceMin +
                ", price_max=" + priceMax +
                ", sqft_min=" + sqftMin +
                ", sqft_max=" + sqftMax +
                ", floor_plan_count=" + floorPlanCount +
                ", unit_count=" + unitCount +
                '}';
    }
}
