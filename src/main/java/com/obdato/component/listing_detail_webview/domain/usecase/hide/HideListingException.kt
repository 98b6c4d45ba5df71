/*
 * Failure type with an optional message, returned when a hide response reports errors.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

class HideListingException(
    message: String? = null,
) : Exception(message)
