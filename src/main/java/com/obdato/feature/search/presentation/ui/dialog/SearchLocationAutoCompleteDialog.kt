/*
 * Shows a full-screen location autocomplete dialog driven by SearchLocationAutoCompleteViewModel,
 * and reads the view mode from a SearchViewModel taken from the same ViewModelStoreOwner. The
 * autocomplete view model is initialized once with the selection callback and commute flag. After
 * that it emits one-off UI events, which this composable turns into side effects: launching speech
 * recognition, dismissing the dialog, requesting the current location or showing a toast.
 * Recognized speech comes back into the view model as an autocomplete search. Commute dialogs are
 * drawn next to the main scaffold from the same autocomplete state.
 */
package com.obdato.feature.search.presentation.ui.dialog

import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.dialog.FullScreenDialog
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchCurrentLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen.AutoCompleteScreenDialogs
import com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen.SearchLocationAutoCompleteScaffoldComponent
import com.obdato.feature.search.presentation.vm.SearchLocationAutoCompleteViewModel
import com.obdato.feature.search.presentation.vm.SearchViewModel
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import java.util.Locale

// ฟังก์ชันสร้าง Intent สำหรับการรู้จำเสียงพูด
private fun createSpeechIntent(dialogTitle: String): Intent {
    // The free-form language model and the device's default locale tag ask the recognizer for
    // general dictation in the user's language, and the given title is shown as the prompt.
    return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        putExtra(RecognizerIntent.EXTRA_PROMPT, dialogTitle)
    }
}

@Composable
fun SearchLocationAutoCompleteDialog(
    isCommuteInitiated: Boolean = false,
    onLocationSelected: (AutoCompleteSectionLocationInfo) -> Unit = {},
    onDismissRequest: () -> Unit
) {
    // Both view models are resolved against this owner, so the dialog shares the SearchViewModel
    // instance held by that owner instead of scoping one to itself; composition fails with
    // IllegalStateException when no owner is provided.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = viewModel<SearchLocationAutoCompleteViewModel>(viewModelStoreOwner)
    val autoCompleteState by viewModel.uiState.collectAsStateWithLifecycle()
    val searchViewModel = viewModel<SearchViewModel>(viewModelStoreOwner)
    val searchUiState by searchViewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs only on the first composition; later changes to
    // onLocationSelected or isCommuteInitiated are not passed to the view model.
    LaunchedEffect(Unit) {
        viewModel.initialize(onLocationSelected, isCommuteInitiated)
    }
    val title = stringResource(R.string.voice_search_prompt)

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data != null) {
            val data: ArrayList<String?>? =
                result.data
                    ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            // Only the first recognition result is searched, so results ["Main Street", "Maine
            // Street"] search for "Main Street"; a null first entry triggers nothing.
            data?.get(0)?.let { strText: String ->
                viewModel.onUiEvent(
                    SearchLocationAutoCompleteUiEvent.OnPerformAutoCompleteSearch(strText),
                )
            }
        }
    }

    // Captured here because composition locals cannot be read inside the event-collecting
    // coroutine below.
    val context = LocalContext.current

    // Collect events from ViewModel and handle them in the UI layer
    LaunchedEffect(Unit) {
        // Collection runs for as long as this composable stays in composition, and any event type
        // not listed is ignored.
        viewModel.uiEvents.collect { event ->
            when (event) {
                is SearchLocationAutoCompleteUiEvent.OnMicrophoneClicked -> {
                    launcher.launch(createSpeechIntent(title))
                }

                is SearchLocationAutoCompleteUiEvent.OnCurrentLocationClicked -> {
                    // The dialog is dismissed before the location request is forwarded, so the
                    // dialog closes first.
                    onDismissRequest()
                    viewModel.onCurrentLocationUiEvent(SearchCurrentLocationAutoCompleteUiEvent.OnLocationRequested)
                }

                is SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked -> {
                    onDismissRequest()
                }

                is SearchLocationAutoCompleteUiEvent.OnAutoCompleteSearchError -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
                }

                else -> {
                }
            }
        }
    }

    FullScreenDialog(
        onDismissRequest = onDismissRequest
    ) {
        // Dismissing from the scaffold closes the dialog and tells the view model whether the
        // search screen is in list mode, found by comparing the view-mode enum name with "LIST".
        SearchLocationAutoCompleteScaffoldComponent(
            onDismissRequest = {
                onDismissRequest()
                viewModel.onUiEvent(
                    SearchLocationAutoCompleteUiEvent.OnLocationAutoCompleteDismissed(
                        isList = searchUiState.viewMode.name == "LIST"
                    )
                )
            },
            uiState = autoCompleteState,
            uiEvent = viewModel::onUiEvent
        )
    }

    // Applying a commute filter forwards it to the view model and then closes this dialog;
    // dismissing a commute dialog only notifies the view model and leaves the autocomplete dialog
    // open.
    AutoCompleteScreenDialogs(
        dialogsState = autoCompleteState.dialogsState,
        onSearchButtonClicked = {
            viewModel.onUiEvent(
                SearchLocationAutoCompleteUiEvent.OnCommuteFilterApplied(it),
            )
            onDismissRequest()
        },
        onDismissRequest = { viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnCommuteDialogDismissed) },
    )
}
