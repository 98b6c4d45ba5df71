/*
 * Shows a tax assessment value as text and, when a popup model is given, a small info icon that
 * opens a popup with that model's details. The boolean showPopup state is shared by the icon's
 * click handler and the popup's dismiss handler. Each of these reports the new visibility to the
 * caller through onPopupShown. The popup is composed outside the Row, so it only appears while
 * showPopup is true and a model is present.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.tax

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.R
import com.belvelix.ldplib.presentation.model.TaxHistoryPopupUiModel
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun TaxAssessmentCell(
    assessment: String,
    model: TaxHistoryPopupUiModel?,
    onPopupShown: (Boolean) -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // Remembered per cell, so each assessment cell keeps its own popup visibility across
    // recompositions. It starts hidden.
    var showPopup by remember { mutableStateOf(false) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var size by remember { mutableStateOf(IntSize.Zero) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        RdcBody1Text(text = assessment, color = text_primary, testTag = testTag)
        // With a null model, the cell shows only the text, with no spacer, icon or click target.
        model?.let {
            Spacer(modifier = Modifier.width(5.dp))
            // Passing this remembered source with indication = null keeps the icon clickable while
            // showing no ripple or press effect.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = stringResource(id = R.string.info_icon_description),
                modifier = Modifier
                    .size(16.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // Tapping toggles visibility, so a second tap closes the popup. The
                        // callback then gets the new value: true on the first tap, false on the
                        // second.
                        showPopup = showPopup.not()
                        onPopupShown(showPopup)
                    }
                    .onGloballyPositioned { coordinates ->
                        offset = coordinates.positionInRoot()
                    }
                    .onSizeChanged { newSize ->
                        size = newSize
                    }
            )
        }
    }

    // The model is checked again here because the popup needs a non-null model. If the caller
    // later passes null while showPopup is still true, the popup is hidden but the state stays
    // true.
    if (showPopup && model != null) {
        // On dismiss, the caller is told false before the local state is cleared, which keeps both
        // sides in step after an outside dismissal.
        TaxHistoryPopup(
            model = model,
            onDismiss = {
                onPopupShown(false)
                showPopup = false
            }
        )
    }
}
