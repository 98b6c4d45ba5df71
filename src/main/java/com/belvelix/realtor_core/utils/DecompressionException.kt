/*
 * Thrown by CompressionUtils.decompressDeflate when inflating fails, wrapping the original cause.
 */
package com.belvelix.realtor_core.utils

class DecompressionException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
