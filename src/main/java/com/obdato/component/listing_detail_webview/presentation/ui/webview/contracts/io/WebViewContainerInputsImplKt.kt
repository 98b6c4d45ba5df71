/*
 * Supplies the default layout params, matching the parent in both dimensions.
 */
@file:JvmName("WebViewContainerInputsImplKt")

package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io

import android.view.ViewGroup

/**
 * One instance, shared by every default-built input.
 */
val defaultLayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
