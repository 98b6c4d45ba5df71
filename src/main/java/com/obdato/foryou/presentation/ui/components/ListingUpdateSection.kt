package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Z
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.state.ForYouSection
import com.obdato.foryou.utils.ForYouAutomationIds

/**
 * Composable that represents the listing update section UI.
 *
 * This section displays a header with a title, a description and a "view all" button,
 * followed by one [ListingUpdateCard] per updated listing.
 *
 * @param modifier Modifier to be applied to the root layout of the section.
 * @param listingUpdateSection Section holding the header texts and the listing updates to show.
 *
 * @see ForYouSection.ListingUpdatesSection
 * @see ListingUpdateCard
 */
@Composable
fun ListingUpdateSection(
    modifier: Modifier = Modifier,
    listingUpdateSection: ForYouSection.ListingUpdatesSection,
) {
    // Resolved once per composition and used as the icon's content description, so screen readers
    // announce the button by this text.
    val view_all_listing_updates = stringResource(R.string.view_all_listing_updates)

    // SpaceBetween pins the text column to the start and the view-all button to the end. Top
    // alignment keeps the button at the top of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The 12dp top padding offsets the texts below the button's top edge.
        Column(modifier = Modifier.padding(top = 12.dp)) {
            RdcHeading2Text(
                text = listingUpdateSection.sectionHeaderTitle,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // With mergeDescendants = false, the title's semantics are not merged with any
                    // descendants.
                    applyTitleSemantics(listingUpdateSection, this)
                },
                testTag = "rmn_feed_listing_updates_title"
            )
            RdcBody2Text(
                text = listingUpdateSection.description,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .semantics(mergeDescendants = false) {
                        applySubtitleSemantics(listingUpdateSection, this)
                    },
                testTag = "rmn_feed_listing_updates_subtitle"
            )
        }
        IconButton(
            onClick = { onViewAllClick() },
            modifier = Modifier.testTag("rmn_feed_listing_updates_view_all_listing_updates_button")
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_view_all_listing_updates),
                contentDescription = view_all_listing_updates
            )
        }
    }
    // Updates cards - no internal state; purely renders provided list
    listingUpdateSection.updates.forEachIndexed { idx, property ->
        val automationIds = ForYouAutomationIds.ListingUpdatesSection.automationIds(idx)
        // Cards are emitted after the Row rather than inside it, so the caller's layout decides
        // how they stack. The same index feeds both the automation ids and the card, so card 0, 1,
        // 2 each get distinct test ids. An empty updates list shows only the header.
        ListingUpdateCard(
            property = property,
            automationIds = automationIds,
            index = idx
        )
    }
}

/**
 * The receiver is passed explicitly so each semantics block stays a single call.
 */
private fun applyTitleSemantics(
    item: ForYouSection.ListingUpdatesSection,
    sem: SemanticsPropertyReceiver,
) = with(sem) {
    Z(item.sectionHeaderTitle)
}

private fun applySubtitleSemantics(
    item: ForYouSection.ListingUpdatesSection,
    sem: SemanticsPropertyReceiver,
) = with(sem) {
    Z(item.description)
}

// Clicking "View all listing updates" currently does nothing.
private fun onViewAllClick() {

}
