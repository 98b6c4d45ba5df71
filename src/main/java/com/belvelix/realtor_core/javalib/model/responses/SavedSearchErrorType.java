/*
 * Enumerates the error outcomes a saved-search operation can report.
 */
package com.belvelix.realtor_core.javalib.model.responses;

public enum SavedSearchErrorType {
	DUPLICATE_SAVED_SEARCH,
	EXCEED_MAX_SAVED_SEARCHES,
	CONNECTION_ERROR,
	UNKNOWN,
	NOT_FOUND
}
