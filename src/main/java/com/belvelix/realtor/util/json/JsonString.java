package com.belvelix.realtor.util.json;

/**
 * The <code>JsonString</code> interface allows a toJsonString() method
 *  to be called on objects. If the object implements JsonString, the
 * JsonWriter write() method will called the toJsonString method on the
 * object to produce the text. The method is expected to return a
 * string in JSON format.
 */
public interface JsonString {
    /**
     * The returned text is written as it stands, so it must already be valid JSON.
     */
    String toJsonString();
}
