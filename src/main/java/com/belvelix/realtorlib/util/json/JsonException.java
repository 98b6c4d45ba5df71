package com.belvelix.realtorlib.util.json;

/**
 * Thrown when JSON text can't be parsed, or a value that is asked for is missing or of the wrong type.
 */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
