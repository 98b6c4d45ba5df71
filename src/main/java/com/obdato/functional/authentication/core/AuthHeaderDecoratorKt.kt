/*
 * Shortcut that calls addAuthHeader with the fixed "Bearer " prefix.
 */
package com.obdato.functional.authentication.core

fun AuthHeaderDecorator.addBearerAuthHeader(addHeader: (String) -> Unit) {
    addAuthHeader("Bearer ", addHeader)
}
