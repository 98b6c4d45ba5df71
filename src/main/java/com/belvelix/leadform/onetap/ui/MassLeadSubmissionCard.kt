/*
 * Renders one selectable property card for a mass lead submission: a cropped photo with
 * MassLeadCheckbox overlaid at its top-right corner, above a padded column of price, a
 * property-details caption and the address. Every value shown, the checkbox state and the click
 * handler come from MassLeadSubmissionCardData, and the card keeps no state of its own, so its
 * owner drives what it shows. Tapping the photo area or the text area calls the same onCardClick.
 * The private preview places a checked and an unchecked card side by side in a row.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.leadform.onetap.ui.data.MassLeadCheckboxData
import com.belvelix.leadform.onetap.ui.data.MassLeadSubmissionCardData
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcCaption2SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * Weight given to each preview card; two cards at 0.50 each split the row's width equally once the
 * row padding and the 12 dp spacer are taken out.
 */
private const val CARD_WEIGHT = 0.50f
private const val CORNER_RADIUS_DP = 15
private const val CARD_HORIZONTAL_PADDING_DP = 12
private const val CARD_VERTICAL_PADDING_DP = 8
private const val CHECKBOX_PADDING_DP = 8
private const val DETAILS_TOP_PADDING_DP = 2
private const val CARD_IMAGE_HEIGHT = 100
private const val ROW_PADDING = 24

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MassLeadSubmissionCard(
    modifier: Modifier = Modifier,
    data: MassLeadSubmissionCardData
) {
    // The caller's modifier goes only to the outer Card, so sizing such as a Row weight applies to
    // the whole card.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(CORNER_RADIUS_DP.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column {
            // The Box stacks its children in order, so the checkbox, declared after the image, is
            // drawn on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { data.onCardClick() }
            ) {
                // The image is cropped to fill the full width at a fixed 100 dp height, so photos
                // of any aspect ratio give the same card height; the placeholder drawable shows
                // while the URL is loading.
                GlideImage(
                    model = data.photoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(CARD_IMAGE_HEIGHT.dp),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.srp_uplift_no_image_background)
                )

                MassLeadCheckbox(
                    data.checkboxData,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(CHECKBOX_PADDING_DP.dp)
                )
            }

            // clickable comes before padding in the chain, so the touch area covers the padded
            // space as well as the text; this is a separate click target from the photo Box but
            // calls the same handler.
            Column(
                modifier = Modifier
                    .clickable { data.onCardClick() }
                    .padding(
                        horizontal = CARD_HORIZONTAL_PADDING_DP.dp,
                        vertical = CARD_VERTICAL_PADDING_DP.dp
                    )
            ) {
                RdcBody2SemiBoldText(
                    data.price,
                    textColor = grey1200
                )

                // The details are limited to a single line, unlike the address below, which passes
                // no line limit.
                RdcCaption1Text(
                    data.propertyDetails,
                    modifier = Modifier.padding(top = DETAILS_TOP_PADDING_DP.dp),
                    maxLines = 1,
                    textColor = grey900
                )

                RdcCaption2SemiBoldText(
                    data.address,
                    modifier = Modifier.padding(top = DETAILS_TOP_PADDING_DP.dp),
                    style = TextStyle.Default.copy(fontWeight = FontWeight.SemiBold),
                    textColor = text_primary
                )
            }
        }
    }
}

@Composable
@Preview
private fun MassLeadSubmissionCardSelectedPreview() {
    Row(
        modifier = Modifier.padding(horizontal = ROW_PADDING.dp)
    ) {
        // Both preview cards use the same mock listing and differ only in isChecked, so the
        // selected and unselected states show next to each other.
        MassLeadSubmissionCard(
            modifier = Modifier.weight(CARD_WEIGHT),
            data = MassLeadSubmissionCardData(
                propertyId = mockSimilarModel().propertyId,
                photoUrl = mockSimilarModel().photoUrl,
                price = mockSimilarModel().price,
                address = mockSimilarModel().address,
                propertyDetails = mockSimilarModel().bedroomCount,
                checkboxData = MassLeadCheckboxData(isChecked = true)
            ),
        )
        Spacer(modifier = Modifier.size(12.dp))
        MassLeadSubmissionCard(
            modifier = Modifier.weight(CARD_WEIGHT),
            data = MassLeadSubmissionCardData(
                propertyId = mockSimilarModel().propertyId,
                photoUrl = mockSimilarModel().photoUrl,
                price = mockSimilarModel().price,
                address = mockSimilarModel().address,
                propertyDetails = mockSimilarModel().bedroomCount,
                checkboxData = MassLeadCheckboxData(isChecked = false)
            ),
        )
    }
}
