/*
 * Exception type carrying only a message, with no added fields or behavior.
 */
package com.belvelix.graphql

class HestiaSocketTimeoutException(message: String) : Exception(message)
