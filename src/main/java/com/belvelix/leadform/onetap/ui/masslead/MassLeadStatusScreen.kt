/*
 * Renders the result screen shown after one or more leads are sent, and picks each part of its
 * layout from the status model: whether there is a checkmark, fixed or weighted spacing, a list
 * header and a retry button. MassLeadStatusScreen derives two flags, hasPartialError and
 * isSingleLeadSuccess, and combines them with isFullError to make each of these choices. It logs
 * one impression when it enters composition. It then hands the contacted-property list to
 * ContactedPropertiesSection, which picks a row layout for each property from its isSuccess value.
 * A full-error subtitle goes to FullErrorSubtitle, which appends a tappable try-again link. Every
 * tap is routed to callbacks in the screen data, and the preview functions at the end build one
 * model for each layout.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.MassLeadTracker
import com.belvelix.leadform.onetap.OneTapTracker
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertiesSectionData
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyModel
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyRowData
import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusModel
import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusScreenData
import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusTitleBarData
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Shared 20 dp side inset for the message, the subtitle, the try-again text and the property list.
 */
private const val HORIZONTAL_PADDING_DP = 20
private const val RETRY_BUTTON_VERTICAL_PADDING_DP = 12
/**
 * Also reused as the 16 dp gap under the banner, not only as the retry button's side padding.
 */
private const val RETRY_BUTTON_HORIZONTAL_PADDING_DP = 16
/**
 * 8 dp gap above the subtitle and under the list header.
 */
private const val SUBTITLE_SPACING_DP = 8
/**
 * Serves as both the tag and the value of the annotation marking the try-again link, and as the
 * tag looked up when the link is tapped.
 */
private const val TAG_TRY_AGAIN = "try_again"

/**
 * Full-screen overlay shown after a mass lead submission.
 *
 * Renders one of four layouts depending on the data shape in [MassLeadStatusScreenData.model]:
 *  - Single-lead success: no contacted-properties section, no retry button.
 *  - Mass-lead success: checkmark + full list.
 *  - Partial error: full list and a retry button.
 *  - Full error: "Try again" text link and a retry button.
 *
 * Retry spinner replaces the button label with the button's white content colour.
 *
 * Stateless — all callbacks are provided by the caller.
 */
@Composable
fun MassLeadStatusScreen(data: MassLeadStatusScreenData) {
    val model = data.model
    // Both flags are recomputed from the current model on every recomposition. For example,
    // isSuccess values true, true, false, false give true here, so the screen drops the checkmark,
    // hides the list header and shows the retry button.
    val hasPartialError = hasPartialError(model)

    // True only when the list is empty and the model is not a full error; it shares the
    // weighted-spacer layout with the full-error case.
    val isSingleLeadSuccess = isSingleLeadSuccess(model)

    // Keyed on Unit, so the impression is logged once when the screen enters composition and not
    // again if data changes. The count is the list size at that moment, which is 0 for a single
    // lead.
    LaunchedEffect(Unit) {
        MassLeadTracker.trackSuccessModalImpression(
            count = model.contactedProperties.size,
            leadPlacement = OneTapTracker.getOriginalLeadPlacement(data.source),
        )
    }

    Scaffold(
        modifier = data.modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        topBar = {
            MassLeadStatusTitleBar(
                data = MassLeadStatusTitleBarData(
                    title = model.title.asString(),
                    onCloseClick = data.onCloseClick
                )
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The banner appears in every layout, above the retry button when that button is
                // present.
                MovingComBanner(
                    MovingComBannerData(
                        modifier = Modifier.padding(bottom = RETRY_BUTTON_HORIZONTAL_PADDING_DP.dp),
                        onBannerClick = data.onMovingQuoteClick
                    )
                )

                // Retry appears for any failed row or for a full error; a list whose rows are all
                // null or true gets no button.
                if (hasPartialError || model.isFullError) {
                    // Disabled while isRetrying, so repeated taps on this button cannot start a
                    // second retry.
                    Button(
                        onClick = data.onRetryClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = RETRY_BUTTON_HORIZONTAL_PADDING_DP.dp,
                                vertical = RETRY_BUTTON_VERTICAL_PADDING_DP.dp
                            ),
                        enabled = !data.isRetrying,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = buttonPrimary
                        )
                    ) {
                        if (data.isRetrying) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = white
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.mass_lead_status_retry),
                                color = white
                            )
                        }
                    }
                }
            }
        },
        containerColor = white
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                ),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The full-error and single-lead layouts use weighted spacers here and at the matching
            // spot after the subtitle. The list layouts instead start 80 dp down and leave a fixed
            // 24 dp gap before the list.
            if (model.isFullError || isSingleLeadSuccess) {
                Spacer(Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.height(80.dp))
            }
            // The checkmark shows whenever no row has failed, which includes the full-error layout
            // when its list has no failed rows. Without the checkmark, an 18 dp gap takes the
            // place of the icon's 16 dp trailing gap.
            if (!hasPartialError) {
                Image(
                    painterResource(R.drawable.ic_check_circle_green),
                    stringResource(R.string.mass_lead_status_success_icon_description),
                    modifier = Modifier.size(40.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))
            } else {
                Spacer(modifier = Modifier.height(18.dp))
            }

            RdcBody1Text(
                text = model.message.asString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HORIZONTAL_PADDING_DP.dp),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
            )

            // A null subtitle skips both the 8 dp gap and the text.
            model.subtitle?.let { subtitle ->
                Spacer(modifier = Modifier.height(SUBTITLE_SPACING_DP.dp))
                // Only the full-error layout adds the try-again link; the other layouts show the
                // subtitle as plain centred grey text.
                if (model.isFullError) {
                    FullErrorSubtitle(
                        subtitle = subtitle.asString(),
                        tryAgainText = stringResource(R.string.mass_lead_status_try_again),
                        onTryAgainClick = data.onTryAgainClick
                    )
                } else {
                    RdcBody2Text(
                        text = subtitle.asString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HORIZONTAL_PADDING_DP.dp),
                        textAlign = TextAlign.Center,
                        color = grey900
                    )
                }
            }

            if (model.isFullError || isSingleLeadSuccess) {
                Spacer(Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.height(24.dp))
            }

            // An empty list, as in the single-lead and full-error previews, renders no section at
            // all, so the header is skipped too.
            if (model.contactedProperties.isNotEmpty()) {
                ContactedPropertiesSection(
                    data = ContactedPropertiesSectionData(
                        properties = model.contactedProperties,
                        showHeader = !hasPartialError,
                        onAddressClick = data.onAddressClick
                    )
                )
            }
        }
    }
}

/**
 * Lays out an optional centred header above a left-aligned column of property rows, one row per
 * entry and in list order.
 */
@Composable
private fun ContactedPropertiesSection(
    data: ContactedPropertiesSectionData
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is hidden whenever any row has a failed delivery.
        if (data.showHeader) {
            RdcBody2SemiBoldText(
                text = stringResource(R.string.mass_lead_status_contacted_properties),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = SUBTITLE_SPACING_DP.dp),
                textAlign = TextAlign.Center,
                color = grey1200
            )
        }

        Column(
            modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING_DP.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row's click lambda is remembered per data and property pair, so it is rebuilt
            // only when either changes; it calls onAddressClick with that row's propertyId.
            data.properties.forEach { property ->
                val onAddressClickHandler = remember(data, property) {
                    {
                        data.onAddressClick(
                            property.propertyId,
                        )
                    }
                }
                // The clickable modifier makes the whole row forward taps to onAddressClick, and
                // the raw callback is also passed in the row data.
                val modifier = Modifier.clickable(
                    onClick = onAddressClickHandler,
                )
                val contactedPropertyData = ContactedPropertyRowData(
                    property = property,
                    modifier = modifier,
                    onAddressClick = data.onAddressClick,
                )

                // Rows with a known delivery result use the error row; rows without one use the success row.
                when {
                    // For example, a list whose rows are all true shows the checkmark and header,
                    // yet every row is drawn with the error row, because only null selects the
                    // success row.
                    property.isSuccess != null ->
                        ContactedPropertyErrorRow(
                            data = contactedPropertyData
                        )

                    else ->
                        ContactedPropertySuccessRow(
                            data = contactedPropertyData
                        )
                }
            }
        }
    }
}

/**
 * Builds the subtitle plus a second line holding the underlined try-again text; only the try-again
 * span carries the annotation that makes it tappable.
 */
@Composable
private fun FullErrorSubtitle(
    subtitle: String,
    tryAgainText: String,
    onTryAgainClick: () -> Unit,
) {
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = grey900)) {
            append(subtitle)
        }
        append("\n")
        // The annotation covers only the text appended before pop, so the subtitle and the newline
        // fall outside it.
        pushStringAnnotation(tag = TAG_TRY_AGAIN, annotation = TAG_TRY_AGAIN)
        withStyle(SpanStyle(color = grey900, textDecoration = TextDecoration.Underline)) {
            append(tryAgainText)
        }
        pop()
    }
    // A tap is resolved from its character offset to the annotations covering that point. A tap on
    // the subtitle finds none and does nothing, while a tap on the link calls onTryAgainClick
    // once.
    ClickableText(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HORIZONTAL_PADDING_DP.dp),
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            annotatedString
                .getStringAnnotations(TAG_TRY_AGAIN, offset, offset)
                .firstOrNull()?.let { onTryAgainClick() }
        }
    )
}

/**
 * A null isSuccess counts as success, so only a row with a failed delivery makes the
 * whole screen take the partial-error layout. That means the retry button shows and the list
 * header hides.
 */
private fun hasPartialError(model: MassLeadStatusModel): Boolean =
    model.contactedProperties.any { it.isSuccess == false }

/**
 * An empty list alone is not enough: the full-error preview also has no rows, but this returns
 * false because isFullError is set.
 */
private fun isSingleLeadSuccess(model: MassLeadStatusModel): Boolean =
    !model.isFullError &&
        model.contactedProperties.isEmpty()

/**
 * Returns a [ContactedPropertyModel] for preview use, with shared defaults
 * so preview callers only need to set the fields that differ.
 */
private fun mockContactedProperty(
    propertyId: String = "1",
    bedroomCount: String = "",
    bathroomCount: String = "",
    squareFeet: String = "",
    address: String = "100 Example St, Sampleton, CA 00000",
    price: String = "\$2,846",
    isSuccess: Boolean? = null
) = ContactedPropertyModel(
    propertyId = propertyId,
    bedroomCount = bedroomCount,
    bathroomCount = bathroomCount,
    squareFeet = squareFeet,
    address = address,
    price = price,
    isSuccess = isSuccess
)

/**
 * Full-error preview data with no title and no rows, so the title and the list come from the
 * model's defaults.
 */
private fun mockMassLeadFullErrorModel() = MassLeadStatusModel(
    message = UiText.PlainText("We're sorry, there has been an error"),
    subtitle = UiText.PlainText("We couldn't deliver your contact information, please"),
    isFullError = true
)

/**
 * Mixes true and false results, so hasPartialError is true and all four rows use the error row.
 */
private fun mockMassLeadPartialErrorModel() = MassLeadStatusModel(
    title = UiText.PlainText("Message sent"),
    message = UiText.PlainText("We're sorry, there has been an error"),
    subtitle = UiText.PlainText("We couldn't deliver your contact information to some property managers."),
    isFullError = false,
    contactedProperties = listOf(
        mockContactedProperty("1", "3 bd", "2.5 ba", "900 sq ft", "100 Exa...", "\$2,846", true),
        mockContactedProperty("2", "3 bd", "2 ba", "843 sq ft", "100 Exa...", "\$5,575", true),
        mockContactedProperty("3", "3 bd", "1.5 ba", "950 sq ft", "100 Exa...", "\$4,250", false),
        mockContactedProperty("4", "3 bd", "1.5 ba", "800 sq ft", "100 Exam...", "\$3,218", false),
    )
)

/**
 * All four rows keep isSuccess null, which gives the mass-success layout with the checkmark, the
 * header and success rows.
 */
private fun mockMassLeadStatusModel() = MassLeadStatusModel(
    title = UiText.PlainText("Message sent"),
    message = UiText.PlainText("Thank you, your next home is around the corner. We'll email you the confirmation."),
    isFullError = false,
    contactedProperties = listOf(
        mockContactedProperty(propertyId = "1", address = "100 Example St, Sampleton, CA 00000", price = "\$2,846"),
        mockContactedProperty(propertyId = "2", address = "100 Example St, Sampleton, CA 00000", price = "\$5,575"),
        mockContactedProperty(propertyId = "3", address = "100 Example St, Sampleton, CA 00000", price = "\$4,250"),
        mockContactedProperty(propertyId = "4", address = "100 Example St, Sampleton, CA 00000", price = "\$3,218"),
    )
)

/**
 * Sets only title and message, relying on the model's defaults for the list and isFullError to
 * reach the single-lead layout.
 */
private fun mockSingleLeadStatusModel() = MassLeadStatusModel(
    title = UiText.PlainText("Message sent"),
    message = UiText.PlainText("Your message was sent.\nWe'll email you the confirmation."),
)

/**
 * The previews pass only a model, so every callback and isRetrying take the defaults of
 * MassLeadStatusScreenData.
 */
@Preview
@Composable
private fun MassLeadStatusScreenPreview() {
    MassLeadStatusScreen(
        MassLeadStatusScreenData(
            model = mockMassLeadStatusModel(),
        )
    )
}

@Preview
@Composable
private fun MassLeadStatusScreenSingleLeadPreview() {
    MassLeadStatusScreen(
        MassLeadStatusScreenData(
            model = mockSingleLeadStatusModel(),
        )
    )
}

@Preview
@Composable
private fun MassLeadStatusScreenPartialErrorPreview() {
    MassLeadStatusScreen(
        MassLeadStatusScreenData(
            model = mockMassLeadPartialErrorModel(),
        )
    )
}

/**
 * Shows the try-again link and the retry button; the list is empty, so no property section is
 * drawn.
 */
@Preview
@Composable
private fun MassLeadStatusScreenFullErrorPreview() {
    MassLeadStatusScreen(
        MassLeadStatusScreenData(
            model = mockMassLeadFullErrorModel(),
        )
    )
}
