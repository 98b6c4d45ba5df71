/*
 * Holds the body of a notes information card as a reusable composable lambda. renderNotesContent
 * lays out an icon beside a title and a description. notesCardContent wraps that call so callers
 * can pass it wherever a ColumnScope content slot is expected.
 */
package com.obdato.functional.agent.presentation.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.obdato.functional.rdc_agent.R

/**
 * As an object, it creates notesCardContent once, and every caller shares that same lambda
 * instance.
 */
internal object ComposableSingletonsNotesSectionPane {

    /**
     * Content of the notes information card: an icon next to a title and a description.
     */
    @Composable
    internal fun ColumnScope.renderNotesContent() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Color.Unspecified draws the drawable in its own colours, and the null description
            // marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_notes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
            // weight(1f) gives the text column whatever row width remains after the 24dp icon and
            // 16dp gap, so long text wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                RdcBody1SemiBoldText(text = stringResource(id = R.string.notes_card_title))
                RdcBody2Text(
                    text = stringResource(id = R.string.notes_card_description),
                    color = grey700
                )
            }
        }
    }

    /**
     * The ColumnScope receiver is what lets this lambda call the renderNotesContent extension.
     */
    val notesCardContent: @Composable (ColumnScope.() -> Unit) = {
        renderNotesContent()
    }
}
