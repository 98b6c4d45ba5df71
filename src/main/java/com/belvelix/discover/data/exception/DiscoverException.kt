/*
 * Exception with a plain message, returned inside a failed Result when the feed response reports
 * errors.
 */
package com.belvelix.discover.data.exception

class DiscoverException(message: String) : Exception(message)
