/*
 * Wrapper for a failed unsave, keeping the original throwable as cause.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.save

class UnsaveListingException(cause: Throwable) : Exception(cause)
