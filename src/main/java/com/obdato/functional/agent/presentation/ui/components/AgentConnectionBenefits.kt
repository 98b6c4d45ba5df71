/*
 * Shows a padded section with a heading and three fixed benefit strings from resources, handed to
 * BulletedPane as a bullet list. The agent argument is accepted but not read here, so the text is
 * the same for every agent.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.rdc_agent.R

@Composable
fun AgentConnectionBenefits(
    agent: AgentProfile
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading4Text(text = stringResource(R.string.agent_connection_benefits_title))
            // BulletedPane builds each row's tag from this prefix, so the rows get "<prefix>_0" to
            // "<prefix>_2" and their texts get "<prefix>_text_0" to "<prefix>_text_2".
            BulletedPane(
                items = listOf(
                    stringResource(R.string.agent_connection_benefit_1),
                    stringResource(R.string.agent_connection_benefit_2),
                    stringResource(R.string.agent_connection_benefit_3)
                ),
                testPrefix = "agent_disconnection_confirmation_description_list_item"
            )
        }
    }
}
