package com.obdato.component.listing_detail_webview.domain.di.listing

import javax.inject.Qualifier

/**
 * The host name that the listing web view loads its pages from.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LdpWebViewHost
