/*
 * Bundles one lambda per WebViewClientOutputs event, so callers pass all seven handlers together.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client

/**
 * onShouldOverrideUrlLoading alone returns a value (Boolean); data-class equality compares lambda
 * references, so new lambdas differ.
 */
data class WebViewClientOutputsImpl(
    override val onPageStarted: (pageUrl: String?) -> Unit,
    override val onPageFinished: (pageUrl: String?) -> Unit,
    override val onReceivedError: (error: RealtorError, pageUrl: String?) -> Unit,
    override val onShouldOverrideUrlLoading: (pageUrl: String?) -> Boolean,
    override val onPageCommitVisible: () -> Unit,
    override val onJavaScriptResult: (result: String?) -> Unit,
    override val onKasadaBlocked: () -> Unit,
) : WebViewClientOutputs
