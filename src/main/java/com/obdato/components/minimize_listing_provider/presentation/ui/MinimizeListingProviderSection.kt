package com.obdato.components.minimize_listing_provider.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextWithInlineContent
import com.belvelix.realtor.common.ui.components.RdcIcons
import com.belvelix.realtor.common.ui.components.theme.grey300
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor_core.extensions.charSequence.isNotNullOrEmpty
import com.bumptech.glide.integration.compose.GlideImage
import com.obdato.components.minimize_listing_provider.R
import com.obdato.components.minimize_listing_provider.presentation.model.MinimizeListingProviderUiState

/**
 * Draws the drawable at a fixed 14 dp with the description "REALTOR®"; the String argument is not
 * read.
 */
internal val minimizeListingProviderLogoLambda: @Composable (String) -> Unit = {
    val imageDescription = "REALTOR®"
    Image(
        painter = painterResource(R.drawable.minimizeListingDrawable),
        contentDescription = imageDescription,
        modifier = Modifier.size(14.dp),
    )
}

/**
 * Corner radius in dp for both photo frames, also used as the end padding inside each frame.
 */
private const val CORNER_RADIUS = 8
private const val BORDER_WIDTH = 1

/**
 * This prefix and the two below are used only in the accessibility descriptions, giving spoken
 * labels such as ", license number 123" where the visible text shows just " 123".
 */
private const val LICENSE_NUMBER_PREFIX = ", license number "

private const val PHONE_NUMBER_PREFIX = ", phone number "

private const val WITH_TEAM_PREFIX = " with team "

private const val REALTOR_DESCRIPTION = "REALTOR®"

/**
 * Measured in sp when used for the placeholder, so the inline badge scales with the user's font
 * size.
 */
private const val REALTOR_LOGO_SIZE = 14

/**
 * The same id is written into the agent text by appendInlineContent and used as the key of
 * AgentLine's inline-content map; both must match for the icon to be drawn.
 */
private const val REALTOR_LOGO_INLINE_ID = "realtor_logo"

/**
 * Entry point of the section; the child order inside the Column is the on-screen order from top to
 * bottom.
 */
@Composable
fun MinimizeListingProviderSection(
    uiState: MinimizeListingProviderUiState,
    callback: MinimizeListingProviderCallback = MinimizeListingProviderCallback.Default,
) {
    // Because the key is Unit, the impression callback runs once when the section enters
    // composition and not on recomposition. It uses the callback captured at that first
    // composition. It sits before the visibility check, so it also fires when isVisible is false.
    LaunchedEffect(Unit) {
        callback.onImpressionTracked()
    }
    // A hidden section emits no layout at all, not even the white background or padding.
    if (!uiState.isVisible) return

    // One style object is shared by the agent and broker links so both names look the same.
    val linkStyle = createLinkStyle()

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = white)
                .testTag("additional_info_branding_layout")
                .then(
                    if (!uiState.isVisible) Modifier.size(0.dp) else Modifier,
                ).padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AgentLine(
            agentName = uiState.agentName,
            teamName = uiState.teamName,
            agentPhone = uiState.agentPhone,
            agentUrl = uiState.agentUrl,
            agentPhotoUrl = uiState.agentPhotoUrl,
            showRealtorBadge = uiState.showRealtorBadge,
            licenseNumber = uiState.licenseNumber,
            linkStyle = linkStyle,
            onAgentClick = callback.onAgentClick,
        )

        BrokerLine(
            officeName = uiState.officeName,
            officeUrl = uiState.officeUrl,
            officePhone = uiState.officePhone,
            linkStyle = linkStyle,
            officePhotoUrl = uiState.officePhotoUrl,
            onOfficeClick = callback.onOfficeClick,
        )

        SourceLines(sources = uiState.sources)

        CopyrightLine(copyright = uiState.copyright)

        CRMLSComponent(crmlsDisclaimer = uiState.crmlsDisclaimer)
    }
}

/**
 * Linked names are bold and underlined, while unlinked names are only bold, so the underline marks
 * which names respond to taps.
 */
private fun createLinkStyle() =
    SpanStyle(
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
    )

/**
 * Lays out an optional agent photo beside the agent text in one vertically centred row; emits
 * nothing when agentName is empty.
 */
@Composable
private fun AgentLine(
    agentName: String,
    teamName: String,
    agentPhone: String,
    agentUrl: String?,
    agentPhotoUrl: String?,
    showRealtorBadge: Boolean,
    licenseNumber: String,
    linkStyle: SpanStyle,
    onAgentClick: (String) -> Unit,
) {
    if (agentName.isEmpty()) return

    val annotatedString =
        buildAgentAnnotatedString(
            agentName = agentName,
            teamName = teamName,
            agentPhone = agentPhone,
            agentUrl = agentUrl,
            showRealtorBadge = showRealtorBadge,
            licenseNumber = licenseNumber,
            linkStyle = linkStyle,
            onAgentClick = onAgentClick,
        )

    // The map is filled only when showRealtorBadge is true, which is the same condition under
    // which buildAgentAnnotatedString inserts the placeholder.
    val inlineContent: Map<String, InlineTextContent> =
        if (showRealtorBadge) {
            mapOf(
                REALTOR_LOGO_INLINE_ID to
                    InlineTextContent(
                        placeholder =
                            Placeholder(
                                width = REALTOR_LOGO_SIZE.sp,
                                height = REALTOR_LOGO_SIZE.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                            ),
                    ) {
                        // Drawn inside the 14 by 14 sp placeholder box, vertically centred on the
                        // text line.
                        Icon(
                            imageVector = RdcIcons.Realtor.Filled,
                            contentDescription = REALTOR_DESCRIPTION,
                            modifier = Modifier.testTag("register_trademark_symbol"),
                        )
                    },
            )
        } else {
            emptyMap()
        }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The photo frame appears only when the URL is neither null nor empty; otherwise the text
        // starts at the row's left edge.
        if (agentPhotoUrl.isNotNullOrEmpty()) {
            val shape = RoundedCornerShape(CORNER_RADIUS.dp)

            // Fixed 95 by 54 dp frame with a 1 dp grey300 rounded border. The image below uses
            // Crop, so a photo with a different aspect ratio loses its edges instead of leaving
            // gaps.
            Box(
                modifier =
                    Modifier
                        .width(95.dp)
                        .height(54.dp)
                        .clip(shape)
                        .padding(end = CORNER_RADIUS.dp)
                        .border(
                            BORDER_WIDTH.dp,
                            grey300,
                            shape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                GlideImage(
                    model = agentPhotoUrl,
                    contentDescription = "Seller photo",
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .testTag("additional_info_branding_agent_photo"),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Merging descendants and setting contentDescription gives the row one spoken label built
        // from plain strings. For example, agent "A", team "T", phone empty and license "123" is
        // read as "Listing provided by A with team T, license number 123".
        RdcBody2TextWithInlineContent(
            text = annotatedString,
            inlineContent = inlineContent,
            modifier =
                Modifier
                    .semantics(mergeDescendants = true) {
                        contentDescription =
                            buildAgentAccessibilityDescription(
                                agentName = agentName,
                                teamName = teamName,
                                agentPhone = agentPhone,
                                licenseNumber = licenseNumber,
                            )
                    },
            tag = "additional_info_branding_agent_section",
        )
    }
}

/**
 * Same layout pattern as AgentLine, for the office: optional photo, then text. Emits nothing when
 * officeName is empty, and never shows the REALTOR badge.
 */
@Composable
private fun BrokerLine(
    officeName: String,
    officeUrl: String?,
    officePhone: String,
    linkStyle: SpanStyle,
    officePhotoUrl: String?,
    onOfficeClick: (String) -> Unit,
) {
    if (officeName.isEmpty()) return

    val annotatedString =
        buildBrokerAnnotatedString(
            officeName = officeName,
            officeUrl = officeUrl,
            officePhone = officePhone,
            linkStyle = linkStyle,
            onOfficeClick = onOfficeClick,
        )

    // The extra 4 dp top gap is added only when an office photo is shown, on top of the column's 4
    // dp spacing.
    Row(
        modifier = Modifier.padding(top = if (officePhotoUrl.isNotNullOrEmpty()) 4.dp else 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (officePhotoUrl.isNotNullOrEmpty()) {
            val shape = RoundedCornerShape(CORNER_RADIUS.dp)
            Box(
                modifier =
                    Modifier
                        .width(95.dp)
                        .height(54.dp)
                        .clip(shape)
                        .padding(end = CORNER_RADIUS.dp)
                        .border(
                            BORDER_WIDTH.dp,
                            grey300,
                            shape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                GlideImage(
                    model = officePhotoUrl,
                    contentDescription = "Branding office photo",
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .testTag("additional_info_branding_office_photo"),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Uses plain RdcBody2Text without inline content, because the broker text never contains a
        // placeholder.
        RdcBody2Text(
            text = annotatedString,
            modifier =
                Modifier
                    .testTag("additional_info_branding_office_section")
                    .semantics(mergeDescendants = true) {
                        contentDescription =
                            buildOfficeAccessibilityDescription(
                                officeName = officeName,
                                officePhone = officePhone,
                            )
                    },
        )
    }
}

@Composable
private fun CopyrightLine(copyright: String) {
    if (copyright.isEmpty()) return

    val copyrightAnnotated =
        buildAnnotatedString {
            append("Copyright:")
            append(" ")
            append(copyright)
        }

    RdcBody2Text(
        text = copyrightAnnotated,
        modifier =
            Modifier
                .testTag("source_copyright_line")
                .semantics { contentDescription = "Copyright: $copyright" },
    )
}

@Composable
private fun SourceLines(sources: List<String>) {
    if (sources.isEmpty()) return

    // All sources are joined into one paragraph with single spaces rather than shown one per line.
    // For example, ["A", "B"] becomes "A B".
    val sourceText =
        sources.joinToString(" ")

    RdcBody2Text(
        text = sourceText,
        modifier =
            Modifier
                .testTag("additional_info_card_item_entry_holder_layout")
                .semantics { contentDescription = "Source information: $sourceText" },
    )
}

/**
 * Builds the visible agent text from optional parts, each adding its own leading space. For
 * example, name "N", badge on, team "T", phone "P" and license "L" give "Listing provided by N [®]
 * with T P L". Here N is linked or bold, " with T" is bold, and "[®]" is replaced by the icon.
 */
private fun buildAgentAnnotatedString(
    agentName: String,
    teamName: String,
    agentPhone: String,
    agentUrl: String?,
    showRealtorBadge: Boolean,
    licenseNumber: String,
    linkStyle: SpanStyle,
    onAgentClick: (String) -> Unit,
): AnnotatedString =
    buildAnnotatedString {
        append("Listing provided by")
        append(" ")

        // Only null is checked, so an empty but non-null URL still yields a clickable link.
        if (agentUrl != null) {
            // A tap passes the URL string itself to onAgentClick.
            val link =
                LinkAnnotation.Clickable(
                    tag = "additional_info_branding_agent_name",
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = { onAgentClick(agentUrl) },
                )
            withLink(link) {
                append(agentName)
            }
        } else {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(agentName)
            }
        }

        // "[®]" is the alternate text stored for the placeholder span; the rendered icon comes
        // from AgentLine's inline map.
        if (showRealtorBadge) {
            append(" ")
            appendInlineContent(REALTOR_LOGO_INLINE_ID, "[®]")
        }

        // The bold span covers the word " with " as well as the team name.
        if (teamName.isNotEmpty()) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" with ")
                append(teamName)
            }
        }

        if (agentPhone.isNotEmpty()) {
            append(" ")
            append(agentPhone)
        }

        // The license is appended with only a space and no label; the spoken description adds ",
        // license number".
        if (licenseNumber.isNotEmpty()) {
            append(" ")
            append(licenseNumber)
        }
    }

/**
 * Spoken counterpart of the agent text, with labelled parts and no badge. For example, name "N",
 * team empty, phone "P" and license "L" give "Listing provided by N, phone number P, license
 * number L".
 */
private fun buildAgentAccessibilityDescription(
    agentName: String,
    teamName: String,
    agentPhone: String,
    licenseNumber: String,
): String =
    buildString {
        append("Listing provided by ")
        append(agentName)
        if (teamName.isNotEmpty()) {
            append(WITH_TEAM_PREFIX)
            append(teamName)
        }
        if (agentPhone.isNotEmpty()) {
            append(PHONE_NUMBER_PREFIX)
            append(agentPhone)
        }
        if (licenseNumber.isNotEmpty()) {
            append(LICENSE_NUMBER_PREFIX)
            append(licenseNumber)
        }
    }

/**
 * Builds the visible office text, e.g. name "O", phone "P" gives "Brokered by O P", with O linked
 * when officeUrl is non-null and bold otherwise.
 */
private fun buildBrokerAnnotatedString(
    officeName: String,
    officeUrl: String?,
    officePhone: String,
    linkStyle: SpanStyle,
    onOfficeClick: (String) -> Unit,
): AnnotatedString =
    buildAnnotatedString {
        append("Brokered by")
        append(" ")

        // Same null-only check as the agent link, and a tap passes the URL string to
        // onOfficeClick.
        if (officeUrl != null) {
            val link =
                LinkAnnotation.Clickable(
                    tag = "additional_info_branding_office_name",
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = { onOfficeClick(officeUrl) },
                )
            withLink(link) {
                append(officeName)
            }
        } else {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(officeName)
            }
        }

        if (officePhone.isNotEmpty()) {
            append(" ")
            append(officePhone)
        }
    }

/**
 * Spoken counterpart of the broker text. For example, "O" with phone "P" gives "Brokered by O,
 * phone number P", and with an empty phone just "Brokered by O".
 */
private fun buildOfficeAccessibilityDescription(
    officeName: String,
    officePhone: String,
): String =
    buildString {
        append("Brokered by ")
        append(officeName)
        if (officePhone.isNotEmpty()) {
            append(PHONE_NUMBER_PREFIX)
            append(officePhone)
        }
    }
