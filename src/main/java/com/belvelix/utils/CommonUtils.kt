/*
 * Declares a single contract for types that supply a description string.
 */
package com.belvelix.utils

interface CommonUtils {
    fun getDescription(): String
}
