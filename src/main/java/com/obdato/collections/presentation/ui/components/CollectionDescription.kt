/*
 * Shows who shared a collection as a left-aligned column: the agent's name as a heading, then an
 * optional date line, then a line with the share count. Each text sets its own spoken description
 * and a test tag. The column turns on testTagsAsResourceId, so UI tests can find those tags as
 * resource ids. The count line uses one wording when the count is exactly 1 and a count-formatted
 * wording otherwise.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.collections.R

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun showSharedByAgent(
    agentName: String,
    count: Int,
    date: String,
) {
    // The spoken labels are resolved here because stringResource is composable and cannot be
    // called inside the non-composable semantics lambdas below. This label always takes the count,
    // so it is read out with the number even when the visible text uses the single-item wording.
    val sharedByCountLabel =
        stringResource(id = R.string.shared_by_agent_count_content_description, count)

    // This label is built even when the date is empty, but only the date row below reads it.
    val sharedByUpdatedAtLabel =
        stringResource(id = R.string.shared_by_agent_date_content_description, date)

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = false,
                    properties = {
                        // Exposes the test tags below as resource ids for UI tests
                        testTagsAsResourceId = true
                    },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is limited to two lines, and its spoken description is the raw name with no
        // added wording.
        RdcHeading4Text(
            text = agentName,
            modifier =
                Modifier
                    .semantics(
                        mergeDescendants = false,
                        properties = {
                            contentDescription =
                                agentName
                        },
                    ).testTag("rmn_collections_shared_by_agent_name"),
            maxLines = 2,
        )

        // An empty date string drops the date row completely, so the column shows only the name
        // and the count.
        if (date.isNotEmpty()) {
            val sharedByDate =
                stringResource(id = R.string.shared_by_agent_date, date)
            RdcBody2Text(
                text = sharedByDate,
                modifier =
                    Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = {
                                contentDescription =
                                    sharedByUpdatedAtLabel
                            },
                        ).testTag("rmn_collections_shared_by_agent_date"),
            )
        }

        // Any count other than 1, including 0, takes the formatted string; for example, 3 is
        // passed as the format argument. Both branches use the same test tag, so tests find the
        // count row the same way in either case.
        if (count != 1) {
            val sharedByCount = stringResource(id = R.string.shared_by_agent_count, count)
            RdcBody2Text(
                text = sharedByCount,
                modifier =
                    Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = {
                                contentDescription = sharedByCountLabel
                            },
                        ).testTag("rmn_collections_shared_by_agent_count"),
            )
        } else {
            // The single-item string takes no format argument, unlike the string in the other
            // branch.
            val sharedByCount = stringResource(id = R.string.shared_by_agent_single_count)

            RdcBody2Text(
                text = sharedByCount,
                modifier =
                    Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = {
                                contentDescription = sharedByCountLabel
                            },
                        ).testTag("rmn_collections_shared_by_agent_count"),
            )
        }
    }
}
