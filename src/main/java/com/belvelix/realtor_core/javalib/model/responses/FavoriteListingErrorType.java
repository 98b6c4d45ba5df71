/*
 * Error categories for favorite listings: a duplicate, going over the limit, connection failures
 * split by action, or unknown.
 */
package com.belvelix.realtor_core.javalib.model.responses;

public enum FavoriteListingErrorType {
    DUPLICATE_FAVORITE_LISTING,
    EXCEED_MAX_FAVORITE_LISTINGS,
    CONNECTION_ERROR,
    CONNECTION_ERROR_SAVE_LISTING,
    CONNECTION_ERROR_UNSAVE_LISTING,
    UNKNOWN
}
