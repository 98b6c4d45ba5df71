package com.belvelix.javalib.model.responses;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the member service responses: the meta block carries the errors, each with a code.
 */
public class BaseMapiResponse implements Serializable {

    public static class Meta implements Serializable {
        public List<Error> errors;
    }

    public static class Error implements Serializable {
        public String code;
        public String message;
    }

    public Meta meta;

    /**
     * The first error's code, or null when the response carries no error.
     */
    public String getErrorCode() {
        if (meta == null || meta.errors == null || meta.errors.isEmpty()) {
            return null;
        }
        return meta.errors.get(0).code;
    }
}
