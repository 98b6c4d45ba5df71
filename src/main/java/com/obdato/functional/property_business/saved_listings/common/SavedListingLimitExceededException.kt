/*
 * Exception whose default message is a user-facing notice that the saved-listing limit has been
 * reached.
 */
package com.obdato.functional.property_business.saved_listings.common

class SavedListingLimitExceededException(
    message: String = "You’ve reached your limit of saved listings. Please remove some to save a new listing."
) : Exception(message)
