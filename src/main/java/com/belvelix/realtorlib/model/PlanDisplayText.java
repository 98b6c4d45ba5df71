/*
 * Turns a plan's "client_display_text" JSON object into display strings by handing its text to
 * Gson, which maps the snake_case keys through the SerializedName annotations.
 */
package com.belvelix.realtorlib.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

/**
 * Display text of a plan, parsed with GSON.
 */
public class PlanDisplayText extends ClientDisplayText {

    @SerializedName("plan_name")
    public String planName;

    @SerializedName("builder_name")
    public String builderName;

    @SerializedName("subdivision_href")
    public String subdivisionHref;
    
    @SerializedName("subdivision_address")
    public String subdivisionAddress;

    @SerializedName("subdivision_name")
    public String subdivisionName;

    @SerializedName("rdc_url")
    public String rdc_url;
    

    /**
     * Round-trips through text: the StrictJsonObject is printed and reparsed by a new Gson
     * instance, called through the instrumentation wrapper. A null input returns null, and a
     * syntax error is logged under the subdivision log tag and also yields null.
     */
    public static PlanDisplayText valueOf(StrictJsonObject plandDisplayText) {
        PlanDisplayText planDisplayTextString = null;
        if (plandDisplayText != null) {
            String rawText = plandDisplayText.toString();
            try {
                Gson gson = new Gson();
                planDisplayTextString = (PlanDisplayText) GsonInstrumentation.fromJson(gson, rawText, PlanDisplayText.class);
            } catch (JsonSyntaxException jse) {
                RealtorLog.e(SubDivision.LOG_TAG, "GSON Parse failed on text [" + rawText + "]", jse);
            }
        }
        return planDisplayTextString;
    }
}
