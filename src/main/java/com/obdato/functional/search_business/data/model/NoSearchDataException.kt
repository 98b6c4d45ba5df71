/*
 * An IllegalStateException thrown when a search returns no data, with a default message.
 */
package com.obdato.functional.search_business.data.model

class NoSearchDataException(message: String = "No Search data returned") : IllegalStateException(message)
