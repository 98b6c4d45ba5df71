package com.belvelix.realtor.common.ui.components

import android.os.SystemClock
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width bar holding one filled button, for the bottom of a screen. Unless [isMashable], a
 * click that comes within [MASH_WINDOW_MS] of the last one that went through is dropped, so a
 * quick double tap acts once.
 */
@Composable
fun ButtonBar(
    buttonText: String,
    onButtonClick: () -> Unit,
    isMashable: Boolean = true,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    automationId: String? = null,
    tag: String? = null,
) {
    val lastClickAt = remember { mutableLongStateOf(0L) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        FilledButton(
            text = buttonText,
            onClick = {
                val now = SystemClock.elapsedRealtime()
                if (isMashable || now - lastClickAt.longValue >= MASH_WINDOW_MS) {
                    lastClickAt.longValue = now
                    onButtonClick()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            testTag = testTag ?: tag,
            automationId = automationId,
        )
    }
}

private const val MASH_WINDOW_MS = 1_000L
