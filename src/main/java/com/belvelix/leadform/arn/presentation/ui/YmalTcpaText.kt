/*
 * Shows consent text in a platform TextView hosted inside Compose. Size and colour are set once
 * when the view is created, and the update block passes the CTA label, optional policy id and
 * click callback to LeadViewUtils to set the text.
 */
package com.belvelix.leadform.arn.presentation.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.belvelix.leadform.util.LeadViewUtils

@Composable
fun YmalTcpaText(
    ctaText: String,
    modifier: Modifier = Modifier,
    privacyPolicyId: Int? = null,
    onClick: (() -> Unit)? = null
) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // The float assigned to textSize is read in sp, matching the constant's unit.
                textSize = TCPA_TEXT_SIZE_SP.toFloat()
                setTextColor(Color.parseColor(TCPA_TEXT_COLOR_HEX))
                linksClickable = true
                // Without this movement method, clickable spans in the text would not react to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        },
        modifier = modifier.fillMaxWidth(),
        update = { textView ->
            LeadViewUtils.setYmalPrivacyPolicy(
                textView.context,
                textView,
                ctaText,
                privacyPolicyId,
                onClick
            )
        }
    )
}

private const val TCPA_TEXT_SIZE_SP = 12
private const val TCPA_TEXT_COLOR_HEX = "#757575"
