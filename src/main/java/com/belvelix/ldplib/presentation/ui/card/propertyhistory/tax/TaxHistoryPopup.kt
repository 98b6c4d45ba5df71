/*
 * Shows a property's land and building assessments in a floating white card. The public
 * TaxHistoryPopup wraps a Compose Popup aligned to the center of its parent layout, and forwards
 * the Popup's dismiss requests to onDismiss. It then hands the model's two preformatted strings to
 * the private TaxHistoryCardPopup, which only lays them out. Visibility is controlled by the
 * caller composing or not composing this function.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.tax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import com.belvelix.ldplib.R
import com.belvelix.ldplib.presentation.model.TaxHistoryPopupUiModel
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * Renders two title and value pairs. The values are displayed exactly as received, with no
 * formatting or empty-string handling.
 */
@Composable
private fun TaxHistoryCardPopup(
    landAssessment: String,
    buildingAssessment: String,
) {
    val shape = RoundedCornerShape(12.dp)
    val elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    Card(
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = elevation
    ) {
        // The end padding is twice the start padding, which leaves extra trailing space after the
        // longest line of text.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 32.dp,
                bottom = 16.dp
            )
        ) {
            RdcBody1SemiBoldText(
                text = stringResource(id = R.string.land_assessment_title),
                color = text_primary
            )
            RdcBody1Text(
                text = landAssessment,
                color = text_primary
            )

            // This 12dp gap separates the land pair from the building pair.
            Spacer(modifier = Modifier.height(12.dp))

            RdcBody1SemiBoldText(
                text = stringResource(id = R.string.building_assessment_title),
                color = text_primary
            )
            RdcBody1Text(
                text = buildingAssessment,
                color = text_primary
            )
        }
    }
}

@Composable
fun TaxHistoryPopup(
    model: TaxHistoryPopupUiModel,
    onDismiss: () -> Unit,
) {
    // Calling onDismiss does not remove the Popup itself. It stays on screen until the caller
    // stops composing TaxHistoryPopup.
    Popup(
        alignment = Alignment.Center,
        onDismissRequest = onDismiss,
    ) {
        TaxHistoryCardPopup(
            landAssessment = model.formattedLandAssessment,
            buildingAssessment = model.formattedBuildingAssessment,
        )
    }
}
