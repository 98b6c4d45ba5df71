/*
 * Library-level version of the core UnknownDataException. Each constructor hands its message and
 * cause straight to the superclass, so handlers for the core type also catch this one.
 */
package com.belvelix.realtorlib.util;

/**
 * Thrown when encountering data with unknown values.
 */
public class UnknownDataException extends com.belvelix.realtor_core.javalib.exceptions.UnknownDataException {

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
