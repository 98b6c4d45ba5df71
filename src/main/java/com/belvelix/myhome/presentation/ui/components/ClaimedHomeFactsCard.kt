/*
 * Renders a claimed home's facts as one vertical Compose card: a header row with a title and an
 * edit link, then a photo strip or a single placeholder image, an optional estimate block, the
 * property details and address, and a full-width button. The card holds no state of its own. Each
 * user action goes to the caller through onEvent as a MyHomeSectionUiEvent, and the edit and
 * claim-another events carry the whole ui model. Visible text comes from stringResource, while
 * accessibility descriptions are read through the supplied context, and every section gets its own
 * test tag.
 */
package com.belvelix.myhome.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.myhome.R
import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel
import com.belvelix.myhome.presentation.model.events.MyHomeSectionUiEvent
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.InfoButton
import com.belvelix.realtor.common.ui.components.RealViewText
import com.belvelix.realtor.common.ui.components.RdcBody1AnnotatedText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey700
import com.belvelix.realtor.common.ui.components.theme.Grey900

/**
 * The context parameter defaults to LocalContext.current and is used only inside semantics blocks.
 * Those lambdas are not composable, so stringResource cannot be called there and context.getString
 * is used instead.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ClaimedHomeFactsCard(
    claimedHomeFactsUiModel: ClaimedHomeFactsUiModel,
    onEvent: (MyHomeSectionUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("rmn_hub_my_home_claimed_facts_card")
            .semantics(mergeDescendants = false) {
                // With mergeDescendants set to false, the children stay separate accessibility
                // nodes, so this card-level description is added alongside theirs rather than
                // replacing them.
                contentDescription = context.getString(R.string.my_home_claimed_facts_card_content_description)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween puts the title at the start and the edit link at the end of the padded row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RdcHeading3Text(
                text = stringResource(R.string.my_home_welcome_title),
                modifier = Modifier.testTag("rmn_hub_my_home_welcome")
            )

            // The click handler sends the current ui model, so the receiver knows which home to
            // edit without looking it up again.
            RdcBody1TextLink(
                text = stringResource(R.string.my_home_edit_home),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clickable { onEvent(MyHomeSectionUiEvent.OnEditHome(claimedHomeFactsUiModel)) }
                    .semantics {
                        contentDescription = context.getString(R.string.my_home_edit_home)
                    },
                color = Grey900,
                testTag = "rmn_hub_my_home_edit_home_button"
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // An empty photo list shows one fixed placeholder image in place of an empty scrolling
        // row.
        if (claimedHomeFactsUiModel.photos.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The keys are list positions, so Compose matches items by index rather than by
                // URL. Duplicate URLs therefore never share a key. The description counts from
                // one, so index 0 reads "Property image 1". Loading and failure use the same
                // drawable, so a slow image and a failed image look alike.
                itemsIndexed(
                    claimedHomeFactsUiModel.photos,
                    key = { index, _ -> index }
                ) { index, photoUrl ->
                    GlideImage(
                        model = photoUrl,
                        contentDescription = "Property image ${index + 1}",
                        modifier = Modifier
                            .width(160.dp)
                            .height(100.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .testTag("rmn_hub_my_home_thumbnail_$index"),
                        contentScale = ContentScale.Crop,
                        loading = placeholder(com.belvelix.realtor.rdc.ui.R.drawable.srp_uplift_no_image_background),
                        failure = placeholder(com.belvelix.realtor.rdc.ui.R.drawable.srp_uplift_no_image_background)
                    )
                }
            }
        } else {
            // The placeholder uses the same 160 by 100 size and 16.dp corners as a thumbnail, so
            // the layout height stays the same with or without photos.
            ImageComponent(
                modifier = Modifier
                    .width(160.dp)
                    .height(100.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("rmn_hub_my_home_placeholder_image"),
                painter = painterResource(R.drawable.my_home_placeholder_image)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label, info button, price and the trailing 16.dp spacer are all inside this let
            // block. They appear only when estimate is non-null. Otherwise the property details
            // follow the image spacer directly.
            claimedHomeFactsUiModel.estimate?.let { estimate ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RealViewText(
                        modifier = Modifier.testTag("rmn_hub_my_home_real_estimate_label"),
                        appendedText = stringResource(com.belvelix.realtor.rdc.ui.R.string.rdc_estimate),
                        superscript = stringResource(com.belvelix.realtor.rdc.ui.R.string.rdc_sm)
                    )
                    // The info button sends an event with no payload, since the explanation it
                    // requests does not depend on which home is shown.
                    InfoButton(
                        modifier = Modifier
                            .testTag("rmn_hub_my_home_real_estimate_info_button")
                            .semantics {
                                contentDescription = context.getString(R.string.my_home_real_estimate_info_content_description)
                            },
                        onInfoButtonClicked = { onEvent(MyHomeSectionUiEvent.OnShowRealEstimateInfo) },
                        tint = Grey700
                    )
                }
                // The estimate string is shown as given, without formatting, and it is also used
                // as the element's description so screen readers read the same value.
                RdcHeading1Text(
                    text = estimate,
                    modifier = Modifier
                        .testTag("rmn_hub_my_home_property_price")
                        .semantics { contentDescription = estimate }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            RdcBody1AnnotatedText(
                rdcAnnotatedString = claimedHomeFactsUiModel.propertyDetailsText,
                modifier = Modifier
                    .testTag("rmn_hub_my_home_property_details")
                    .semantics {
                        // The description uses only the plain text of the annotated string, so its
                        // styling spans are not part of what is announced.
                        contentDescription = claimedHomeFactsUiModel.propertyDetailsText.text
                    }
            )

            Spacer(modifier = Modifier.height(8.dp))

            RdcBody1Text(
                text = claimedHomeFactsUiModel.address,
                modifier = Modifier
                    .testTag("rmn_hub_my_home_property_address")
                    .semantics {
                        contentDescription = claimedHomeFactsUiModel.address
                    },
                color = Grey1200
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // The button sits outside the padded inner column, so fillMaxWidth stretches it across the
        // full card width. It sends the current model with the claim-another-home event.
        FilledButton(
            text = stringResource(R.string.my_home_claim_another_home),
            onClick = { onEvent(MyHomeSectionUiEvent.OnClaimAnotherHome(claimedHomeFactsUiModel)) },
            modifier = Modifier.fillMaxWidth(),
            testTag = "rmn_hub_my_home_claim_another_home"
        )
    }
}
