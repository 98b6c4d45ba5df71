/*
 * Plain data carrier for co-broke phone lead details, built from JSON by Gson through the
 * instrumentation helper. Nothing is validated, so absent keys leave the strings null and is_tfn
 * false.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Data object containing information about the advertiser that should be used for
 * co-broke phone leads.
 */
@Instrumented
public class ClientCoBrokePhoneLeadData {

    public String advertiser_id;

    public String all_numeric_phone;

    public String advertiser_fulfillment_id;

    public String bill_to_advertiser_id;

    public String to_phone;

    public String form_type;

    public boolean is_tfn;


    /**
     * Null or empty input returns null instead of an object; any other text goes straight to Gson.
     */
    public static ClientCoBrokePhoneLeadData valueOf(String json) {
        if (json != null && !json.isEmpty()) {
            return GsonInstrumentation.fromJson(new Gson(), json, ClientCoBrokePhoneLeadData.class);
        }
        return null;
    }
}
