/*
 * Renders a property's notes in a bottom sheet, backed by NotesListViewModel. NotesListPane sends
 * Initialize once, collects the view model's state and chooses a loading view, error dialog or
 * NotesListContent. NotesListContent is stateless: every user action goes back through onEvent,
 * and the new state arrives as parameters. A deleted note stays hidden while an undo snackbar
 * shows, and undo or dismissal is reported back as an event. NotesList shows the entries or an
 * empty message and scrolls to the first item when entries are added.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.LoadingComponent
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.Grey400
import com.belvelix.realtor.common.ui.components.theme.Text_secondary
import com.obdato.functional.agent.presentation.model.NotesListUiModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.NoteAuthorRowUiEvent
import com.obdato.functional.agent.presentation.model.events.NotesListUiEvent
import com.obdato.functional.agent.presentation.model.states.NotesListState
import com.obdato.functional.agent.presentation.notes.model.NoteUiModel
import com.obdato.functional.agent.presentation.vm.NotesListViewModel
import com.obdato.functional.rdc_agent.R

/**
 * Entry point for the notes sheet; it shows the matching view for each state and passes the view
 * model's onEvent down as the single event sink.
 */
@Composable
fun NotesListPane(
    onDismiss: () -> Unit,
    propertyInfo: RmnPropertyInfo,
    viewModel: NotesListViewModel = viewModel()
) {
    // Sends Initialize through OneTimeEffect, so recompositions should not start another load for
    // the same property.
    OneTimeEffect {
        viewModel.onEvent(NotesListUiEvent.Initialize(propertyInfo))
    }
    
    // Collection is lifecycle-aware, so state updates are not collected while the lifecycle is
    // below its active state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    when (val currentState = state) {
        NotesListState.Idle -> { /* Do nothing in idle state */ }
        NotesListState.Loading -> {
            LoadingComponent()
        }
        is NotesListState.DisplayingContent -> {
            NotesListContent(
                onDismiss = onDismiss,
                model = currentState.uiModel,
                currentNote = currentState.currentNote,
                canSaveNote = currentState.canSaveNote,
                savingNote = currentState.savingNote,
                saveNoteFailed = currentState.saveNoteFailed,
                deleteNoteFailed = currentState.deleteNoteFailed,
                deletedNote = currentState.deletedNote,
                editingNoteId = currentState.editingNoteId,
                expandedMenuNoteId = currentState.expandedMenuNoteId,
                onEvent = viewModel::onEvent
            )
        }
        // Confirming the error dialog retries by sending Initialize again with the same
        // propertyInfo.
        NotesListState.Error -> {
            SomethingWentWrongDialog(
                onConfirmClickAction = { viewModel.onEvent(NotesListUiEvent.Initialize(propertyInfo)) }
            )
        }
    }
}

/**
 * Stateless body of the sheet; every flag comes from NotesListState.DisplayingContent, and each
 * interaction becomes a NotesListUiEvent.
 */
@Composable
fun NotesListContent(
    onDismiss: () -> Unit,
    model: NotesListUiModel,
    currentNote: TextFieldValue,
    canSaveNote: Boolean,
    savingNote: Boolean,
    saveNoteFailed: Boolean,
    deleteNoteFailed: Boolean,
    deletedNote: NoteUiModel? = null,
    editingNoteId: String? = null,
    expandedMenuNoteId: String? = null,
    onEvent: (NotesListUiEvent) -> Unit
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because stringResource cannot be called inside the
    // LaunchedEffect coroutine that shows the snackbar.
    val noteDeletedMessage = stringResource(R.string.notes_note_deleted)
    val undoLabel = stringResource(R.string.notes_undo)
    val focusRequester = remember { FocusRequester() }

    // Focus the input when a note is being edited
    LaunchedEffect(editingNoteId) {
        if (editingNoteId != null) {
            focusRequester.requestFocus()
        }
    }

    // Keyed on deletedNote, so a new deletion cancels the coroutine waiting on the previous
    // snackbar and starts a new one; null means nothing is pending.
    LaunchedEffect(deletedNote) {
        if (deletedNote == null) return@LaunchedEffect
        val result = snackbarHostState.showSnackbar(
            message = noteDeletedMessage,
            actionLabel = undoLabel,
            duration = SnackbarDuration.Short
        )
        // showSnackbar suspends until the action is pressed or the snackbar times out, and each
        // outcome maps to exactly one event.
        when (result) {
            SnackbarResult.ActionPerformed -> onEvent(NotesListUiEvent.UndoDeleteNote)
            SnackbarResult.Dismissed -> onEvent(NotesListUiEvent.DeleteNoteSnackbarDismissed)
        }
    }

    // Sends DeleteNoteSnackbarDismissed when this content leaves composition, so a deletion whose
    // snackbar was still showing is still reported as dismissed.
    DisposableEffect(Unit) {
        onDispose {
            onEvent(NotesListUiEvent.DeleteNoteSnackbarDismissed)
        }
    }

    // The save and delete failure flags each show their own dialog, and the matching handled event
    // lets the view model clear that flag.
    if (saveNoteFailed) {
        SomethingWentWrongDialog(
            onConfirmClickAction = { onEvent(NotesListUiEvent.ErrorHandled) }
        )
    }

    if (deleteNoteFailed) {
        SomethingWentWrongDialog(
            onConfirmClickAction = { onEvent(NotesListUiEvent.DeleteErrorHandled) }
        )
    }

    // Dismissing the sheet and the header close button both call the same onDismiss.
    BottomSheetComponent(
        containerColor = Color.White,
        onDismissRequest = onDismiss,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f)
                    .background(Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp, vertical = 20.dp)
                        .semantics {
                            // Makes test tags in this subtree available as resource ids to UI test
                            // tools outside Compose.
                            testTagsAsResourceId = true
                        }
                        .imePadding()
                ) {
                    Header(onDismiss = onDismiss)
                    Spacer(modifier = Modifier.height(16.dp))

                    // The property card is optional; when it is null only the spacer stays between
                    // the header and the list.
                    model.propertyCardRow?.let { 
                        PropertyCardRow(model = it)
                    }
                    Spacer(modifier = Modifier.height(32.dp))

                    // Hides the pending-deleted note from the list until the view model clears or
                    // restores deletedNote. With notes a, b, c and deletedNote b, only a and c are
                    // drawn.
                    val notesListEntries = model.notes.filter { it.id != deletedNote?.id }
                    NotesList(
                        list = notesListEntries,
                        onEvent = { authorEvent ->
                            when (authorEvent) {
                                is NoteAuthorRowUiEvent.OpenMenu -> {
                                    onEvent(NotesListUiEvent.OpenNoteMenu(authorEvent.noteId))
                                }
                                is NoteAuthorRowUiEvent.CloseMenu -> {
                                    onEvent(NotesListUiEvent.CloseNoteMenu)
                                }
                                is NoteAuthorRowUiEvent.EditNote -> {
                                    onEvent(NotesListUiEvent.EnterEditMode(authorEvent.noteUiModel))
                                }
                                is NoteAuthorRowUiEvent.DeleteNote -> {
                                    // The index is taken from the filtered list the user sees. If
                                    // the id is not found, indexOfFirst returns -1, which
                                    // coerceAtLeast turns into 0.
                                    val index = notesListEntries.indexOfFirst { it.id == authorEvent.noteUiModel.id }
                                    onEvent(NotesListUiEvent.DeleteNote(authorEvent.noteUiModel, index.coerceAtLeast(0)))
                                }
                            }
                        },
                        expandedMenuNoteId = expandedMenuNoteId,
                        modifier = Modifier.weight(1f)
                    )

                    Divider()

                    // The save button follows canSaveNote and savingNote. Editing shares the same
                    // input, whose focusRequester the editingNoteId effect uses.
                    TextInputWithAction(
                        textFieldValue = currentNote,
                        onTextChange = { onEvent(NotesListUiEvent.UpdateNote(it)) },
                        hint = stringResource(R.string.notes_input_hint),
                        isEnabled = canSaveNote,
                        isLoading = savingNote,
                        onActionClick = { onEvent(NotesListUiEvent.SaveNote) },
                        config = TextInputConfig.defaultConfig.copy(focusRequester = focusRequester)
                    )
                }

                // Placed in the outer Box, not the Column, so the snackbar floats over the bottom
                // of the sheet instead of taking layout space.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    )
}

/**
 * A full-width 1dp Grey400 rule between the list and the input.
 */
@Composable
private fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Grey400)
    )
}

/**
 * The close button is aligned to the start and the title is centred across the full width, so the
 * title stays centred whatever the button's width.
 */
@Composable
private fun Header(onDismiss: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        CloseButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = onDismiss
        )
        RdcHeading2Text(
            text = stringResource(R.string.notes_title),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Lists notes, newest position first in the scroll sense, and passes every row event up unchanged.
 * Only expandedMenuNoteId decides which single row shows its menu.
 */
@Composable
private fun NotesList(
    list: List<NoteUiModel>,
    modifier: Modifier = Modifier,
    isEditable: Boolean = true,
    expandedMenuNoteId: String? = null,
    onEvent: (NoteAuthorRowUiEvent) -> Unit = {}
) {
    val lazyListState = rememberLazyListState()
    // Track previous list size so we can detect when new items are added
    val previousSize = remember { mutableIntStateOf(list.size) }

    // Runs only when the size changes. Going from 3 to 4 entries scrolls to index 0; going from 4
    // to 3, as after a delete, does not scroll, and both cases update previousSize.
    LaunchedEffect(list.size) {
        if (list.isNotEmpty() && list.size > previousSize.intValue) {
            lazyListState.scrollToItem(0)
        }
        previousSize.intValue = list.size
    }

    when {
        // The empty message takes the same modifier, which includes the caller's weight, so the
        // input stays pinned to the bottom.
        list.isEmpty() -> {
            Box(
                modifier = modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                RdcBody2Text(
                    stringResource(R.string.notes_empty_list),
                    textAlign = TextAlign.Center,
                    color = Text_secondary
                )
            }
        }
        else -> {
            LazyColumn(
                modifier = modifier
                    .fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(
                    bottom = 12.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Keying rows by note id keeps each row's state tied to its note when entries are
                // removed or inserted. LazyColumn requires keys to be unique, so duplicate ids
                // fail at runtime.
                items(
                    items = list,
                    key = { it.id }
                ) { note ->
                    NoteAuthorRow(
                        canDelete = true,
                        showMenu = isEditable,
                        menuExpanded = expandedMenuNoteId == note.id,
                        note = note,
                        onEvent = onEvent
                    )
                }
            }
        }
    }
}
