/*
 * Groups the authentication failures under one sealed type, so a when over RDCAuthException can
 * cover every subclass without an else branch. Each subclass only passes its message and cause on
 * to Exception, and the subclasses differ only by type.
 */
package com.obdato.functional.authentication.exception

/**
 * Base class for all authentication exception
 */
sealed class RDCAuthException(message: String?, throwable: Throwable?) :
    Exception(message, throwable) {

    class AuthCancelException(message: String?, throwable: Throwable?) :
        RDCAuthException(message, throwable)

    class GenericAuthException(message: String?, throwable: Throwable?) :
        RDCAuthException(message, throwable)

    class BrowserNotAvailableException(message: String?, throwable: Throwable?) :
        RDCAuthException(message, throwable)

    class SkipButtonException(message: String?, throwable: Throwable?) :
        RDCAuthException(message, throwable)

    class RefreshTokenException(message: String?, throwable: Throwable?) :
        RDCAuthException(message, throwable)

    /**
     * This is the only subclass whose cause defaults to null, so it can be built from a message
     * alone.
     */
    class TokenExpiredException(message: String?, throwable: Throwable? = null) :
        RDCAuthException(message, throwable)
}
