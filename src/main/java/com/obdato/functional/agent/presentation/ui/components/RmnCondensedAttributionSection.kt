package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.obdato.functional.agent.presentation.model.CondensedAttributionUiData
import com.obdato.functional.rdc_agent.R

private val sampleAttribution = CondensedAttributionUiData(
    brokeredBy = "Sample Realty Group",
    phone = "(555) 010-0100",
    officeUrl = "https://example.com",
    sources = listOf(
        "Source: EDX",
        "Property ID: 161411529",
        "Builder: Sample Realty Group",
    ),
    copyright = "©2025 Example Data Exchange, Inc. (EDX™) Springfield",
)

@Composable
fun CondensedAttributionSection(
    data: CondensedAttributionUiData,
    onSecondaryActionClick: (String) -> Unit = {},
    onPrimaryActionClick: (String) -> Unit = {},
) {
    val context = LocalContext.current
    // One link style is shared by the office and phone links, so both look the same inside the
    // grey caption text.
    val linkStyle = TextLinkStyles(
        style = SpanStyle(
            color = grey1200,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.25.sp,
            textDecoration = TextDecoration.Underline,
        ),
    )

    val attributionText = buildAnnotatedString {
        // The phone number sits inside this block, so it is dropped whenever brokeredBy is null,
        // even if a phone is set.
        data.brokeredBy?.let { office ->
            append(context.getString(R.string.attribution_office_label))
            append(" ")
            // With an office URL the name becomes a link that passes that URL to
            // onPrimaryActionClick; without one it is appended as plain text.
            data.officeUrl?.let { url ->
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = linkStyle,
                        linkInteractionListener = {
                            onPrimaryActionClick(url)
                        },
                    ),
                ) {
                    append(office)
                }
            } ?: run {
                append(office)
            }
            // A tap on the number passes the number string itself to onSecondaryActionClick.
            data.phone?.let { phoneNumber ->
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = linkStyle,
                        linkInteractionListener = {
                            onSecondaryActionClick(phoneNumber)
                        },
                    ),
                ) {
                    append(phoneNumber)
                }
            }
        }
        // The length check puts no comma before the first item when nothing has been written yet,
        // for example when brokeredBy is null.
        data.sources.forEach { source ->
            if (length > 0) append(", ")
            append(source)
        }
        data.copyright?.let { copyrightText ->
            if (length > 0) append(", ")
            append(context.getString(R.string.attribution_copyright_label))
            append(" ")
            append(copyrightText)
        }
    }

    RdcCaption1Text(
        text = attributionText,
        color = grey1200,
    )
}
