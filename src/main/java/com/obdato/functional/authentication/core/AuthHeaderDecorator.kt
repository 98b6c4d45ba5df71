package com.obdato.functional.authentication.core

/**
 * An interface to decorate http header with Auth information
 */
interface AuthHeaderDecorator {

    /**
     * Add http header with given auth token prefix and addHeader function
     * @param prefix : the auth token prefix
     * @param addHeader : function to add the header
     */
    fun addAuthHeader(prefix: String, addHeader: (String) -> Unit)

    /**
     * Empty companion so extension functions can be declared on AuthHeaderDecorator.Companion.
     */
    companion object
}
