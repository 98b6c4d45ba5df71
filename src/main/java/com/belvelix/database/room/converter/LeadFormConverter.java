/*
 * Turns a list of lead form records into JSON text and back with Gson. When no Gson instance is
 * supplied, it falls back to a fresh default one.
 */
package com.belvelix.database.room.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvelix.realtor_core.javalib.model.LeadFormsData;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Instrumented
public abstract class LeadFormConverter {

  public static String toJson(ArrayList<LeadFormsData> leadFormData, Gson gson) {
    if (gson == null) {
      gson = new Gson();
    }
    return GsonInstrumentation.toJson(gson, leadFormData);
  }

  public static ArrayList<LeadFormsData> fromJson(String leadString, Gson gson) {
    // The TypeToken keeps the element type, so Gson builds LeadFormsData objects and not generic
    // maps.
    Type listType = new TypeToken<ArrayList<LeadFormsData>>() {
    }.getType();
    if (gson == null) {
      gson = new Gson();
    }
    return GsonInstrumentation.fromJson(gson, leadString, listType);
  }
}
