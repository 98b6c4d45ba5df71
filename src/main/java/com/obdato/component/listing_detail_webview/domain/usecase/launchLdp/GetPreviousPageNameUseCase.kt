/*
 * Single-method contract that returns a page name as a non-null string.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

fun interface GetPreviousPageNameUseCase {
    operator fun invoke(): String
}
