/*
 * Contract for objects that write themselves out as JSON text.
 */
package com.belvelix.realtorlib.util.json;

public interface JsonString {
    public String toJsonString();
}
