/*
 * Thrown by CompressionUtils.decodeBase64Url for invalid Base64URL input, keeping the cause.
 */
package com.belvelix.realtor_core.utils

class Base64DecodingException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
