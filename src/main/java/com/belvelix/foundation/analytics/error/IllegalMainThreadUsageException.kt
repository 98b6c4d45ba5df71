/*
 * Defines an unchecked exception that carries no message or cause.
 */
package com.belvelix.foundation.analytics.error

class IllegalMainThreadUsageException : RuntimeException()
