/*
 * Shows each snackbar queued on the host state from inputs as a rounded, shadowed card. The card
 * holds an optional image, a message and an optional action label. Sizes, padding, corners and
 * fonts come from inputs.styleConfig, while text, colours and image come from the visuals of each
 * snackbar. Every snackbar shown on that host state must carry RdcSnackbarData visuals, because
 * the cast throws for any other type. Tapping the action dismisses the snackbar first and then
 * notifies outputs.
 */
package com.belvelix.realtor.common.ui.components.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.common.ui.components.ViewImageComponent

@Composable
fun RdcSnackbar(
    inputs: RdcSnackbarInputs,
    outputs: RdcSnackbarOutputs? = null,
    modifier: Modifier = Modifier
) {
    // The style padding is applied twice: once around the host and once inside the card.
    SnackbarHost(
        hostState = inputs.hostState,
        modifier = modifier.padding(inputs.styleConfig.padding),
        snackbar = { snackbarData: SnackbarData ->
            val data = snackbarData.visuals as RdcSnackbarData

            Box(
                modifier = Modifier
                    .shadow(
                        elevation = inputs.styleConfig.shadowElevation,
                        shape = RoundedCornerShape(inputs.styleConfig.cornerRadius),
                        ambientColor = inputs.styleConfig.shadowAmbientColor,
                        spotColor = inputs.styleConfig.shadowSpotColor
                    )
                    .clip(RoundedCornerShape(inputs.styleConfig.cornerRadius))
                    .background(data.backgroundColor)
                    .fillMaxWidth()
                    .padding(inputs.styleConfig.padding),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {


                    // The image is left out when there is no image URL; the card's own description
                    // falls back to the style default.
                    if (data.image != null) {
                        ViewImageComponent(
                            modifier = Modifier
                                .padding(end = inputs.styleConfig.padding)
                                .width(inputs.styleConfig.imageWidth)
                                .height(inputs.styleConfig.imageHeight)
                                .clip(RoundedCornerShape(inputs.styleConfig.imageCornerRadius)),
                            imageUrl = data.image,
                            contentDescription = data.imageDescription ?: inputs.styleConfig.imageDescription
                        )
                    }

                    // The weight lets the message fill the space the image leaves, so the action
                    // label stays at the trailing edge.
                    Text(
                        text = data.formattedMessage,
                        modifier = Modifier.weight(inputs.styleConfig.textWeight),
                        color = data.textColor,
                        fontSize = inputs.styleConfig.textSize
                    )

                    // The action text appears only when the snackbar was shown with a label.
                    data.actionLabel?.let { actionLabel ->
                        Text(
                            text = actionLabel,
                            modifier = Modifier
                                .padding(start = inputs.styleConfig.padding)
                                .clickable {
                                    // Calling dismiss resolves the caller's showSnackbar with
                                    // Dismissed rather than ActionPerformed, so the action is
                                    // reported only through outputs.
                                    snackbarData.dismiss()
                                    // When outputs is null, tapping only dismisses.
                                    outputs?.onActionClick()
                                },
                            color = data.actionColor,
                            fontSize = inputs.styleConfig.textSize,
                            fontWeight = inputs.styleConfig.actionFontWeight
                        )
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun RdcSnackbarPreview_SaveSuccess() {
    val styleConfig = RdcSnackbarStyleConfig()

    Box(
        modifier = Modifier.padding(styleConfig.padding),
        contentAlignment = Alignment.CenterStart
    ) {
        // The preview uses default inputs and no outputs.
        RdcSnackbar(RdcSnackbarInputsImpl())
    }
}
