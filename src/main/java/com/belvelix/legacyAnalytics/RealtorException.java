/*
 * Unchecked exception that carries a message together with the throwable that caused it.
 */
package com.belvelix.legacyAnalytics;

public class RealtorException extends RuntimeException {

    public RealtorException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
