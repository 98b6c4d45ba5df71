/*
 * Renders an agent header: a circular profile image on the left, and beside it a column with the
 * agent name and date on one line and a description below. Each text sets its own accessibility
 * content description and test tag, and the root row turns on test tags as resource ids for the
 * whole row. The context parameter defaults to the composition's LocalContext and is used only to
 * format the spoken date string.
 */
package com.obdato.foryou.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.obdato.foryou.R

/**
 * The opt-in is required because testTagsAsResourceId is marked with ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AgentInfoRow(
    modifier: Modifier = Modifier,
    agentName: String,
    agentImageUrl: String,
    description: String,
    date: String,
    context: Context = LocalContext.current,
) {
    // The 12dp bottom padding and the semantics are chained after the caller's modifier, so
    // whatever the caller passes is applied outside them.
    Row(
        modifier =
            modifier
                .padding(bottom = 12.dp)
                .semantics {
                    // Expose test tags as resource ids for UI automation
                    testTagsAsResourceId = true
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The border is drawn with CircleShape and the clip crops the image to the same circle, so
        // a square image shows as a 50dp circle with a 1dp black outline; ContentScale.Crop fills
        // that square without distortion.
        ImageComponent(
            modifier =
                Modifier
                    .size(50.dp)
                    .border(1.dp, Color.Black, CircleShape)
                    .clip(CircleShape)
                    .testTag("rmn_feed_agent_activities_agent_profile_icon"),
            painterUrl = agentImageUrl,
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                RdcHeading4Text(
                    text = agentName,
                    modifier =
                        Modifier.semantics {
                            // Screen readers announce the name as its own element.
                            contentDescription = agentName
                        },
                    testTag = "rmn_feed_agent_activities_agent_name",
                )

                RdcBody2Text(
                    text = date,
                    modifier = Modifier.padding(start = 8.dp).semantics {
                        // The spoken date is the formatted string resource with the date as its
                        // argument, so the announcement differs from the shown text.
                        contentDescription = context.getString(R.string.rmn_feed_agent_activities_date, date)
                    },
                    color = grey700,
                    testTag = "rmn_feed_agent_activities_date",
                )
            }

            RdcBody2Text(
                text = description,
                modifier = Modifier.semantics {
                    // The description is announced with the agent name in front so it makes sense
                    // on its own; with agentName "Agent" and description "commented" it reads
                    // "Agent commented".
                    contentDescription = "$agentName $description"
                },
                testTag = "rmn_feed_agent_activities_description",
            )
        }
    }
}
