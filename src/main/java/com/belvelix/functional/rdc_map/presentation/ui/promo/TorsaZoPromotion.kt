/*
 * Shows a promotion in a modal bottom sheet that always opens fully expanded and passes the
 * content's button click to onCtaClick. A dismiss request from the sheet runs hideSheet, which
 * animates the sheet away in a coroutine before it calls onDismiss.
 */
package com.belvelix.functional.rdc_map.presentation.ui.promo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color

import com.belvelix.realtor.common.ui.components.BottomSheetComponent

import kotlinx.coroutines.launch

/**
 * Shows a TorsaZo promotion in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorsaZoPromotion(
    imageRes: Int? = null,
    title: String = "",
    description: String = "",
    ctaLabel: String = "",
    onDismiss: () -> Unit,
    onCtaClick: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Hides the sheet, then reports the dismissal
    fun hideSheet() {
        // hide() suspends until the hide animation ends, so onDismiss runs only after the sheet
        // has left the screen. The suspend call needs the composition's coroutine scope.
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }

    BottomSheetComponent(
        containerColor = Color.White,
        sheetState = sheetState,
        onDismissRequest = ::hideSheet
    ) {
        TorsaZoPromotionContent(
            onDismiss = onDismiss,
            onClick = onCtaClick,
            imageRes = imageRes,
            title = title,
            description = description,
            buttonText = ctaLabel
        )
    }
}
