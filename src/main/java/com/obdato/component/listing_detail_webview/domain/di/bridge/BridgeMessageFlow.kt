/*
 * Qualifier that keeps its binding apart from unqualified ones of its type.
 */
package com.obdato.component.listing_detail_webview.domain.di.bridge

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BridgeMessageFlow
