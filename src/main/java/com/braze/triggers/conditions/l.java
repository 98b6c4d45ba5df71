/*
 * Reads a trigger condition's property filters from JSON into nested groups and writes them back
 * in the same shape. The constructor walks data.property_filters as an array of arrays, wrapping
 * each inner object in g, each inner array's filters in c, and the outer list in a, which b()
 * turns back into JSON under the same two keys.
 */
package com.braze.triggers.conditions;

import com.braze.support.BrazeLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class l implements d_2 {
    public static final String b = BrazeLogger.getBrazeLogTag(l.class);
    public final com.braze.triggers.conditions.logical.a a;

    /**
     * Any missing key or non-array entry throws JSONException out of the constructor; an empty
     * outer array still builds a over an empty list.
     */
    public l(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        JSONArray propertyFilters = data.getJSONArray("property_filters");
        ArrayList propertyFilterLists = new ArrayList<>();
        for (int i = 0; i < propertyFilters.length(); i++) {
            JSONArray propertyConditionsArray = propertyFilters.getJSONArray(i);
            ArrayList filters = new ArrayList<>();
            for (int j = 0; j < propertyConditionsArray.length(); j++) {
                JSONObject filterJson = propertyConditionsArray.getJSONObject(j);
                filters.add(new g(filterJson));
            }
            propertyFilterLists.add(new com.braze.triggers.conditions.logical.c(filters));
        }
        this.a = new com.braze.triggers.conditions.logical.a(propertyFilterLists);
    }

    /**
     * A failure while building is logged rather than thrown, so the caller gets the object as
     * filled so far, possibly empty.
     */
    public JSONObject b() {
        JSONObject json = new JSONObject();
        try {
            JSONObject elem = new JSONObject();
            elem.put("property_filters", this.a.forJsonPut());
            json.put("data", elem);
        } catch (JSONException e) {
            BrazeLogger.e(b, "Caught exception creating Json.", e);
        }
        return json;
    }
}
