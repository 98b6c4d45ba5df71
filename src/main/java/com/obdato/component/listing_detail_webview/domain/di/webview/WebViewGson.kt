/*
 * Qualifier that keeps its binding apart from unqualified ones of the same type.
 */
package com.obdato.component.listing_detail_webview.domain.di.webview

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WebViewGson
