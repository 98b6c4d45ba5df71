/*
 * Renders centered text for a search whose area was widened by distance. NoResultsExpansionHeader
 * shows three lines: a location title with rental or sale wording, a fixed body line, and a line
 * that joins a home count and a radius in miles. SearchExpansion10OrLessCard shows only that
 * joined line, as a heading. Both build the joined line the same way, from two plural resources
 * separated by a space, each taking its form from its own count. Test tags default to the string
 * constants and can be overridden, and the previews pass sample values.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.rdc.ui.R

/**
 * Default test tag for the header's title line; UI tests find the title by this exact string.
 */
const val AUTO_RADIUS_EXPANSION_CARD_TITLE = "auto_radius_expansion_card_title"

/**
 * Default test tag for the header's body line, and also the prefix of the second line's tag.
 */
const val AUTO_RADIUS_EXPANSION_CARD_BODY = "auto_radius_expansion_card_body"

/**
 * Default test tag for the single heading in SearchExpansion10OrLessCard.
 */
const val SEARCH_EXPANSION_10_OR_LESS_CARD_TITLE =
    "search_expansion_10_or_less_card_title"

@Preview(showBackground = true)
@Composable
private fun AutoRadiusExpansionCardPreview() {
    val locationName = "San Francisco, CA"
    val homesAvailable = 25
    val autoRadiusExpansionRadiusMiles = 10
    // The trailing false picks the sale title. Tags and modifier keep their defaults.
    NoResultsExpansionHeader(locationName, homesAvailable, autoRadiusExpansionRadiusMiles, false)
}

@Preview(showBackground = true)
@Composable
private fun AutoRadiusExpansionCardMultipleHomesPreview() {
    NoResultsExpansionHeader("Denver, CO", 42, 8, false)
}

@Preview(showBackground = true)
@Composable
private fun AutoRadiusExpansionCardRentalPreview() {
    // A count of 1 shows the singular form of the homes plural, next to the rental title.
    NoResultsExpansionHeader("Austin, TX", 1, 15, true)
}

@Composable
fun NoResultsExpansionHeader(
    locationName: String,
    homesAvailable: Int,
    autoRadiusExpansionRadiusMiles: Int,
    isRental: Boolean = false,
    autoRadiusExpansionCardTitle: String = AUTO_RADIUS_EXPANSION_CARD_TITLE,
    autoRadiusExpansionCardBody: String = AUTO_RADIUS_EXPANSION_CARD_BODY,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // isRental only picks which title resource is used. Both resources get locationName as
        // their single format argument.
        val autoRadiusExpansionCardTitleText = if (isRental) {
            stringResource(
                id = R.string.list_auto_radius_expansion_title_rent,
                locationName
            )
        } else {
            stringResource(id = R.string.list_auto_radius_expansion_title, locationName)
        }

        RdcHeading4Text(
            text = autoRadiusExpansionCardTitleText,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
                .testTag(autoRadiusExpansionCardTitle),
            color = grey1200
        )

        // This line reads a resource with no arguments, so it is the same for every input.
        RdcBody2Text(
            text = stringResource(id = R.string.expand_header_body),
            textAlign = TextAlign.Center,
            color = grey1200,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(autoRadiusExpansionCardBody)
        )
        // Each plural picks its form from its own count. For 25 homes and 10 miles, the line is
        // the homes form for 25, then a space, then the miles form for 10.
        val secondLineText = StringBuilder().apply {
            append(
                pluralStringResource(
                    id = R.plurals.list_auto_radius_expansion_body_homes_plurals,
                    count = homesAvailable,
                    homesAvailable
                )
            )
            // Keeps the two plural fragments from running together.
            append(" ")
            append(
                pluralStringResource(
                    id = R.plurals.list_auto_radius_expansion_body_miles_plurals,
                    count = autoRadiusExpansionRadiusMiles,
                    autoRadiusExpansionRadiusMiles
                )
            )
        }
        // Uses the body line's test tag with a suffix, so each line can be found on its own.
        RdcBody2Text(
            text = secondLineText.toString(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("${autoRadiusExpansionCardBody}_second_line"),
            color = grey1200
        )
    }
}

/**
 * Has no location or rental input, so it never shows a title or body line, only the count and
 * radius line.
 */
@Composable
fun SearchExpansion10OrLessCard(
    homesAvailable: Int,
    autoRadiusExpansionRadiusMiles: Int,
    autoRadiusExpansionCardTitle: String = SEARCH_EXPANSION_10_OR_LESS_CARD_TITLE,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Built the same way as the header's second line. The two texts match only while both
        // blocks are edited together.
        val secondLineText = StringBuilder().apply {
            append(
                pluralStringResource(
                    id = R.plurals.list_auto_radius_expansion_body_homes_plurals,
                    count = homesAvailable,
                    homesAvailable
                )
            )
            append(" ")
            append(
                pluralStringResource(
                    id = R.plurals.list_auto_radius_expansion_body_miles_plurals,
                    count = autoRadiusExpansionRadiusMiles,
                    autoRadiusExpansionRadiusMiles
                )
            )
        }
        // Unlike the header, this line is a heading and its height is fixed at 24.dp instead of
        // following its text.
        RdcHeading4Text(
            text = secondLineText.toString(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .testTag(autoRadiusExpansionCardTitle),
            color = grey1200
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchExpansion10OrLessCardPreview() {
    val autoRadiusExpansionRadiusMiles = 1
    val homesAvailable = 8
    // The trailing comma adds no argument, so the test tag and modifier keep their defaults. A
    // radius of 1 shows the singular miles form.
    SearchExpansion10OrLessCard(homesAvailable, autoRadiusExpansionRadiusMiles, )
}

@Preview(showBackground = true)
@Composable
private fun SearchExpansion10OrLessCardSingleHomePreview() {
    val autoRadiusExpansionRadiusMiles = 3
    val homesAvailable = 1
    // A count of 1 shows the singular homes form with a plural radius.
    SearchExpansion10OrLessCard(homesAvailable, autoRadiusExpansionRadiusMiles, )
}
