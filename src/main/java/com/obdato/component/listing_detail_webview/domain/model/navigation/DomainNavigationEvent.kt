/*
 * Sealed, so a when over navigation requests can be exhaustive.
 */
package com.obdato.component.listing_detail_webview.domain.model.navigation

sealed interface DomainNavigationEvent
