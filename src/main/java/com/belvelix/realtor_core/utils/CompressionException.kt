/*
 * Wraps any failure inside CompressionUtils.compressDeflate, keeping the original cause.
 */
package com.belvelix.realtor_core.utils

class CompressionException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
