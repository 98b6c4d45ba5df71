package com.belvelix.analytics.exceptions;

/**
 * An event could not be made to fit its spec; the cause says why.
 */
public class SpecFailedException extends RuntimeException {

    public SpecFailedException(Throwable cause) {
        super(cause);
    }

}
