/*
 * Renders a property's notes section from a ViewModel's UI state. NotesSectionPane collects that
 * state, sends an Initialize event for the given property info, and turns each user action into a
 * ViewModel event. NotesSectionContent then chooses what to draw for the current state: nothing,
 * an error card, or the loaded section. The loaded section has a header, description text, an
 * optional read-only list, one call-to-action and, when flagged, the full notes pane. Clicks only
 * report events upward, so the ViewModel owns every state change, including whether the detail
 * pane is shown.
 */
package com.obdato.functional.agent.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belvelix.realtor.common.ui.components.AddButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.cards.RDCCard
import com.belvelix.realtor.common.ui.components.theme.background_secondary
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.functional.agent.domain.model.NotesCtaType
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.NotesSectionUiEvent
import com.obdato.functional.agent.presentation.notes.model.NotesSectionUiState
import com.obdato.functional.agent.presentation.ui.components.NoteAuthorRow
import com.obdato.functional.agent.presentation.ui.components.NotesListPane
import com.obdato.functional.agent.presentation.viewmodel.NotesSectionViewModel
import com.obdato.functional.rdc_agent.R

private val previewInfo = RmnPropertyInfo("preview-id", "", "", "", "")

/**
 * The detail pane is emitted after the Column rather than inside it, so it is not part of the
 * section's vertical layout. It appears only while content.showNotesDetail is true, and this
 * composable never clears that flag itself. Dismissal is only reported through
 * onNotesDetailDismissed.
 */
@Composable
private fun NotesSectionDisplayingContent(
    modifier: Modifier = Modifier,
    content: NotesSectionUiState.DisplayingContent,
    propertyInfo: RmnPropertyInfo,
    onAddNoteClick: () -> Unit,
    onViewAllClick: () -> Unit,
    onNotesDetailDismissed: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(white),
    ) {
        // The heading is driven by totalNotesCount rather than by the size of displayedNotes.
        NotesSectionHeader(totalNotesCount = content.totalNotesCount)

        RdcBody1Text(
            text = stringResource(R.string.m0),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
        // Skipping the list when there are no notes also drops its 40dp top padding, so no empty
        // gap sits above the call-to-action.
        if (content.displayedNotes.isNotEmpty()) {
            NotesList(content)
        }

        NotesCta(content, onAddNoteClick, onViewAllClick)
    }

    if (content.showNotesDetail) {
        NotesListPane(
            onDismiss = onNotesDetailDismissed,
            propertyInfo = propertyInfo,
        )
    }
}

/**
 * Shows the same heading resource that the header uses for a zero count, above a flat card with
 * zero elevation and the secondary background. No callback is passed in, so this layout offers the
 * user no action.
 */
@Composable
private fun NotesSectionErrorContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(white),
    ) {
        RdcHeading2Text(
            text = stringResource(R.string.r0),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        )
        RDCCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            colors = CardDefaults.cardColors(containerColor = background_secondary),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            content = ComposableSingletonsNotesSectionPane.notesCardContent,
        )
    }
}

@Composable
private fun NotesSectionHeader(totalNotesCount: Int) {
    // For example, a count of 0 gives the plain R.string.r0 text, while a count of 3 formats
    // R.string.s0 with 3 as its argument.
    val headingText =
        if (totalNotesCount == 0) {
            stringResource(R.string.r0)
        } else {
            stringResource(R.string.s0, totalNotesCount)
        }
    RdcHeading2Text(
        text = headingText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
    )
}

/**
 * Stateful entry point — observes ViewModel, emits events, delegates rendering
 * to [NotesSectionContent].
 */
@Composable
fun NotesSectionPane(
    modifier: Modifier = Modifier,
    viewModel: NotesSectionViewModel,
    propertyInfo: RmnPropertyInfo,
    onNotesDetailDismissed: () -> Unit = {},
) {
    // The state is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED and resumes when it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Initialize is keyed on propertyInfo so that recomposition does not send it again; the
    // ViewModel is initialised again whenever a different propertyInfo is passed.
    LaunchedEffect(propertyInfo) {
        viewModel.onEvent(NotesSectionUiEvent.Initialize(propertyInfo))
    }

    NotesSectionContent(
        modifier = modifier,
        state = state,
        propertyInfo = propertyInfo,
        onAddNoteClick = { viewModel.onEvent(NotesSectionUiEvent.AddNoteClicked) },
        onViewAllClick = { viewModel.onEvent(NotesSectionUiEvent.ViewAllNotesClicked) },
        onNotesDetailDismissed = {
            viewModel.onEvent(NotesSectionUiEvent.NotesDetailDismissed)
            onNotesDetailDismissed()
        },
    )
}

/**
 * Stateless composable — accepts state and callbacks as parameters.
 */
@Composable
private fun NotesSectionContent(
    modifier: Modifier = Modifier,
    state: NotesSectionUiState,
    propertyInfo: RmnPropertyInfo,
    onAddNoteClick: () -> Unit = {},
    onViewAllClick: () -> Unit = {},
    onNotesDetailDismissed: () -> Unit = {},
) {
    // Idle and Loading emit nothing, so the section takes no space until content or an error
    // arrives.
    when (state) {
        is NotesSectionUiState.Idle, is NotesSectionUiState.Loading -> {
            /* no-op */
        }

        is NotesSectionUiState.Error -> NotesSectionErrorContent(modifier)
        is NotesSectionUiState.DisplayingContent ->
            NotesSectionDisplayingContent(
                modifier = modifier,
                content = state,
                propertyInfo = propertyInfo,
                onAddNoteClick = onAddNoteClick,
                onViewAllClick = onViewAllClick,
                onNotesDetailDismissed = onNotesDetailDismissed,
            )
    }
}

@Composable
private fun NotesCta(
    content: NotesSectionUiState.DisplayingContent,
    onAddNoteClick: () -> Unit,
    onViewAllClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
    ) {
        // Exactly one call-to-action is drawn, and which one is chosen by the state's
        // notesCtaType, not by counting notes here. ADD_NOTE shows the add button, and
        // VIEW_ALL_NOTES shows a text link.
        when (content.notesCtaType) {
            NotesCtaType.ADD_NOTE ->
                AddButton(
                    label = stringResource(R.string.g0),
                    onClick = onAddNoteClick,
                )

            NotesCtaType.VIEW_ALL_NOTES -> {
                val viewAllText = stringResource(R.string.x0)
                // The tap target comes from the clickable modifier on the whole text, because the
                // link composable itself is given no click handler.
                RdcBody2TextLink(
                    text = viewAllText,
                    modifier = Modifier.clickable(onClick = { onViewAllClick() }),
                )
            }
        }
    }
}

@Composable
private fun NotesList(content: NotesSectionUiState.DisplayingContent) {
    // Rows are placed 40dp below the description and 40dp apart. For example, three notes give a
    // 40dp top gap plus two 40dp gaps between rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp),
    ) {
        // Notes are shown read-only here; no row shows its menu.
        content.displayedNotes.forEach { note ->
            NoteAuthorRow(note = note, showMenu = false)
        }
    }
}
