package com.belvelix.realtor_core.javalib.exceptions;

/**
 * Thrown when encountering data with unknown values, e.g. a lot size or home age that matches
 * none of the known values. The older com.belvelix.realtorlib.util.UnknownDataException extends
 * this one.
 */
public class UnknownDataException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnknownDataException() {
        super();
    }

    public UnknownDataException(String detailMessage) {
        super(detailMessage);
    }

    public UnknownDataException(Throwable throwable) {
        super(throwable);
    }

    public UnknownDataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
