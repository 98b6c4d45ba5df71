/*
 * Wraps an org.json JSONArray so that failures from parsing, get calls and the put calls that can
 * fail reach the caller as the checked JsonException, while opt calls pass straight through with
 * the library's defaults. Nested objects and arrays leave through StrictJsonObject.wrap as strict
 * wrappers around the same inner instances. Values going in pass through StrictJsonObject.unwrap,
 * so strict wrappers given to put are stored as their inner org.json values and toString prints
 * plain JSON.
 */
package com.belvelix.realtorlib.util.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON array whose get methods throw {@link JsonException} where a value is missing or of the
 * wrong type; the opt methods give a default instead.
 */
public class StrictJsonArray {
    /**
     * Shared, not copied: the package-private constructor stores the caller's array, so a nested
     * wrapper and its parent edit the same tree.
     */
    final JSONArray json;

    public StrictJsonArray() {
        json = new JSONArray();
    }

    /**
     * Bad text and a null text both end as JsonException, whose message is taken from the
     * library's exception.
     */
    public StrictJsonArray(String text) throws JsonException {
        try {
            json = new JSONArray(text);
        } catch (JSONException | NullPointerException e) {
            throw new JsonException(e);
        }
    }

    StrictJsonArray(JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    /**
     * An index out of range makes the library throw, which becomes JsonException; opt below gives
     * null instead.
     */
    public Object get(int index) throws JsonException {
        try {
            return StrictJsonObject.wrap(json.get(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Object opt(int index) {
        return StrictJsonObject.wrap(json.opt(index));
    }

    public String getString(int index) throws JsonException {
        try {
            return json.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(int index) throws JsonException {
        try {
            return json.getInt(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long getLong(int index) throws JsonException {
        try {
            return json.getLong(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public double getDouble(int index) throws JsonException {
        try {
            return json.getDouble(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public StrictJsonObject getJsonObject(int index) throws JsonException {
        try {
            return new StrictJsonObject(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public StrictJsonObject getObject(int index) throws JsonException {
        return getJsonObject(index);
    }

    public StrictJsonArray getJsonArray(int index) throws JsonException {
        try {
            return new StrictJsonArray(json.getJSONArray(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String optString(int index) {
        return json.optString(index);
    }

    public String optString(int index, String fallback) {
        return json.optString(index, fallback);
    }

    public int optInt(int index) {
        return json.optInt(index);
    }

    public long optLong(int index) {
        return json.optLong(index);
    }

    public double optDouble(int index) {
        return json.optDouble(index);
    }

    /**
     * Null when the slot is missing or does not hold an object; a non-null result shares the inner
     * object rather than copying it.
     */
    public StrictJsonObject optJsonObject(int index) {
        JSONObject value = json.optJSONObject(index);
        return value == null ? null : new StrictJsonObject(value);
    }

    public StrictJsonArray optJsonArray(int index) {
        JSONArray value = json.optJSONArray(index);
        return value == null ? null : new StrictJsonArray(value);
    }

    /**
     * Unwraps strict wrappers first so the array stores the inner org.json value, not the wrapper
     * itself.
     */
    public StrictJsonArray put(Object value) {
        json.put(StrictJsonObject.unwrap(value));
        return this;
    }

    public StrictJsonArray put(int value) {
        json.put(value);
        return this;
    }

    public StrictJsonArray put(long value) {
        json.put(value);
        return this;
    }

    public StrictJsonArray put(boolean value) {
        json.put(value);
        return this;
    }

    /**
     * Unlike the other single-value puts this can fail, because org.json rejects NaN and infinite
     * doubles.
     */
    public StrictJsonArray put(double value) throws JsonException {
        try {
            json.put(value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    /**
     * A negative index makes org.json throw; an index past the end grows the array to reach it.
     */
    public StrictJsonArray put(int index, Object value) throws JsonException {
        try {
            json.put(index, StrictJsonObject.unwrap(value));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    /**
     * Returns the removed value wrapped like get, or null when the index holds nothing.
     */
    public Object remove(int index) {
        return StrictJsonObject.wrap(json.remove(index));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
