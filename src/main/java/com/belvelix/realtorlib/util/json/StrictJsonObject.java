/*
 * Wraps an org.json JSONObject by the same rule as StrictJsonArray: library exceptions from
 * parsing, get and put calls are rethrown as the checked JsonException, and opt calls pass through
 * with the library's defaults. The static wrap and unwrap helpers serve both classes. Values read
 * out through get, opt or remove are wrapped, and values written through put or putOpt are
 * unwrapped, so callers see strict types while the inner tree keeps plain org.json types. The
 * typed put overloads box their primitive and reuse the Object path.
 */
package com.belvelix.realtorlib.util.json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose get methods throw {@link JsonException} where a value is missing or of the
 * wrong type; the opt methods give a default instead.
 */
public class StrictJsonObject {
    /**
     * Stored by reference, so wrappers built around nested values edit the parent's tree.
     */
    final JSONObject json;

    public StrictJsonObject() {
        json = new JSONObject();
    }

    public StrictJsonObject(String text) throws JsonException {
        try {
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            throw new JsonException(e);
        }
    }

    StrictJsonObject(JSONObject json) {
        this.json = json;
    }

    /**
     * Turns a nested org.json container into the matching strict wrapper around the same instance;
     * strings, numbers, booleans, null and other values come back unchanged.
     */
    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new StrictJsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new StrictJsonArray((JSONArray) value);
        }
        return value;
    }

    /**
     * Inverse of wrap: a strict wrapper gives up its inner container so org.json can store and
     * print it; anything else passes unchanged.
     */
    static Object unwrap(Object value) {
        if (value instanceof StrictJsonObject) {
            return ((StrictJsonObject) value).json;
        }
        if (value instanceof StrictJsonArray) {
            return ((StrictJsonArray) value).json;
        }
        return value;
    }

    /**
     * A missing key makes org.json throw, which becomes JsonException; a nested container comes
     * back as a strict wrapper.
     */
    public Object get(String key) throws JsonException {
        try {
            return wrap(json.get(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Object opt(String key) {
        return wrap(json.opt(key));
    }

    public String getString(String key) throws JsonException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(String key) throws JsonException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long getLong(String key) throws JsonException {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public double getDouble(String key) throws JsonException {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public boolean getBoolean(String key) throws JsonException {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public StrictJsonObject getJsonObject(String key) throws JsonException {
        try {
            return new StrictJsonObject(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public StrictJsonObject getObject(String key) throws JsonException {
        return getJsonObject(key);
    }

    public StrictJsonArray getJsonArray(String key) throws JsonException {
        try {
            return new StrictJsonArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public StrictJsonArray getArray(String key) throws JsonException {
        return getJsonArray(key);
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public String optString(String key, String fallback) {
        return json.optString(key, fallback);
    }

    public int optInt(String key) {
        return json.optInt(key);
    }

    public int optInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public long optLong(String key) {
        return json.optLong(key);
    }

    public long optLong(String key, long fallback) {
        return json.optLong(key, fallback);
    }

    public double optDouble(String key) {
        return json.optDouble(key);
    }

    public double optDouble(String key, double fallback) {
        return json.optDouble(key, fallback);
    }

    public boolean optBoolean(String key) {
        return json.optBoolean(key);
    }

    public boolean optBoolean(String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    public StrictJsonObject optJsonObject(String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : new StrictJsonObject(value);
    }

    public StrictJsonObject optObject(String key) {
        return optJsonObject(key);
    }

    public StrictJsonArray optJsonArray(String key) {
        JSONArray value = json.optJSONArray(key);
        return value == null ? null : new StrictJsonArray(value);
    }

    /**
     * Like optJsonArray, but a missing or non-array value gives an empty array.
     */
    public StrictJsonArray optJsonArrayOrEmpty(String key) {
        // The empty array made here is not stored in this object, so puts into it are lost unless
        // the caller puts it back.
        StrictJsonArray value = optJsonArray(key);
        return value == null ? new StrictJsonArray() : value;
    }

    /**
     * A null key makes org.json throw; a null value removes the key instead of storing it.
     */
    public StrictJsonObject put(String key, Object value) throws JsonException {
        try {
            json.put(key, unwrap(value));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    public StrictJsonObject put(String key, boolean value) throws JsonException {
        // The cast boxes the primitive, so this calls the Object overload above rather than
        // itself.
        return put(key, (Object) value);
    }

    public StrictJsonObject put(String key, int value) throws JsonException {
        return put(key, (Object) value);
    }

    public StrictJsonObject put(String key, long value) throws JsonException {
        return put(key, (Object) value);
    }

    public StrictJsonObject put(String key, double value) throws JsonException {
        // Same boxed path; org.json rejects NaN and infinite values, and that failure ends as
        // JsonException.
        return put(key, (Object) value);
    }

    /**
     * Unlike put, a null key or a null value makes this do nothing instead of failing or removing
     * the key.
     */
    public StrictJsonObject putOpt(String key, Object value) throws JsonException {
        try {
            json.putOpt(key, unwrap(value));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    /**
     * Gives the removed value wrapped like get, or null when the key was absent.
     */
    public Object remove(String key) {
        return wrap(json.remove(key));
    }

    public boolean has(String key) {
        return json.has(key);
    }

    /**
     * True for a missing key as well as for one holding JSON null.
     */
    public boolean isNull(String key) {
        return json.isNull(key);
    }

    /**
     * Iterates the inner object's keys directly, so removing through this iterator changes the
     * wrapped object.
     */
    public Iterator<String> keys() {
        return json.keys();
    }

    public int length() {
        return json.length();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
