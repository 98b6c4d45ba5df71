/*
 * Renders a shadowed top app bar whose title is a single-line search field and whose navigation
 * icon is a back button. The composable keeps its own TextFieldValue so it can control the cursor,
 * copies outside changes of searchText into it, and passes each typed text that differs from
 * searchText to onPerformAutoCompleteSearch. Focus is requested after the first frame. The
 * trailing button either clears the query or starts voice input, and it shows a spinner while
 * state reports loading.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.Spinner
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.states.AiSearchUiState

import kotlinx.coroutines.android.awaitFrame

/**
 * Top app bar with search text field and back navigation for auto-complete search.
 */
@Composable
fun SearchLocationAutoCompleteTopAppBar(
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
    state: AiSearchUiState? = null,
    searchText: String = "",
    placeholder: Int = R.string.W3,
    onBackButtonClicked: () -> Unit,
    onPerformAutoCompleteSearch: (String) -> Unit,
    onMicrophoneClicked: () -> Unit,
    onKeyboardSearchClicked: () -> Unit,
) {
    // Remembered so that the instance attached through the focusRequester modifier is the same one
    // that requestFocus targets.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // The Search IME action makes the keyboard show a search key, which fires the onSearch handler
    // below.
    val keyboardOptions: KeyboardOptions = remember {
        KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search)
    }
    // Remembered without keys, so it keeps the onKeyboardSearchClicked lambda from the first
    // composition.
    val keyBoardActions =
        remember { KeyboardActions(onSearch = { onKeyboardSearchClicked() }) }
    // Each indicator color equals the container color, which hides the underline whether or not
    // the field is focused.
    val outlinedTextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surface,
        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
        cursorColor = MaterialTheme.colorScheme.primary,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.surface,
        focusedIndicatorColor = MaterialTheme.colorScheme.surface,
        focusedTextColor = if (isHighlighted) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurface
        },
    )

    // Request focus on launch, once the first frame has been drawn
    LaunchedEffect(focusRequester) {
        // Waiting one frame lets the field compose and attach its focusRequester modifier before
        // focus is requested. The effect is keyed on the remembered requester, so it runs once.
        awaitFrame()
        focusRequester.requestFocus()
    }
    // Placing the selection at searchText.length puts the cursor at the end. For example, "Paris"
    // gives TextRange(5).
    val textFieldValue = remember { mutableStateOf(TextFieldValue(searchText, TextRange(searchText.length))) }
    //sync text field value with search text when it changes from outside
    LaunchedEffect(searchText) {
        // Without this check, the echo of text the user just typed would replace their selection.
        // Only a real outside change, such as the caller resetting searchText to "", rewrites the
        // text and moves the cursor to its end.
        if (searchText != textFieldValue.value.text) {
            textFieldValue.value = TextFieldValue(
                text = searchText,
                selection = TextRange(searchText.length)
            )
        }
    }
    // The Surface provides the 5dp shadow under the bar.
    Surface(shadowElevation = 5.dp) {
        TopAppBar(
            title = {
                val textStyle = MaterialTheme.typography.bodyLarge

                val currentTextFieldValue = textFieldValue.value
                TextField(
                    value = currentTextFieldValue,
                    onValueChange = { newTextFieldValue ->
                        textFieldValue.value = newTextFieldValue
                        if (newTextFieldValue.text != searchText) {
                            // Cursor or selection moves keep the same text, so they update local
                            // state without starting a search.
                            onPerformAutoCompleteSearch(newTextFieldValue.text)
                        }
                    },
                    singleLine = true,
                    colors = outlinedTextFieldColors,
                    textStyle = textStyle,
                    modifier = modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyBoardActions,
                    placeholder = { PlaceHolderTopAppBar(textStyle, placeholder) },
                    trailingIcon = {
                        TrailingIconTopAppBar(
                            hasText = searchText.isNotBlank(),
                            isLoading = state?.isLoading ?: false,
                            onPerformAutoCompleteSearch = onPerformAutoCompleteSearch,
                            onMicrophoneClicked = onMicrophoneClicked
                        )
                    }
                )
            },
            navigationIcon = {
                Box(
                    modifier = modifier
                        .padding(start = 12.dp)
                        .clip(
                            CircleShape
                        )
                        .clickable(onClick = { onBackButtonClicked() })
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The surrounding Box clips to a circle before clickable, so the press ripple
                    // is round. The inner 8dp padding enlarges the touch area around the icon.
                    Icon(
                        painter = painterResource(com.obdato.feature.search.R.drawable.f),
                        contentDescription = stringResource(R.string.N3),
                    )
                }
            }
        )
    }
}

@Composable
private fun PlaceHolderTopAppBar(textStyle: TextStyle, placeholder: Int) {
    // The placeholder is a string resource id and is resolved here.
    Text(text = stringResource(placeholder), style = textStyle)
}

/**
 * The caller passes searchText.isNotBlank() as hasText, so whitespace-only text counts as empty
 * and shows the microphone action.
 */
@Composable
private fun TrailingIconTopAppBar(
    hasText: Boolean,
    isLoading: Boolean = false,
    onPerformAutoCompleteSearch: (String) -> Unit,
    onMicrophoneClicked: () -> Unit,
) {
    IconButton(
        onClick = {
            if (hasText) {
                // Clearing goes through the search callback with an empty string. The field
                // empties once the caller passes "" back as searchText and the sync effect applies
                // it.
                onPerformAutoCompleteSearch("")
            } else {
                onMicrophoneClicked()
            }
        }
    ) {
        // While loading, the spinner replaces the icon, but the button can still be clicked.
        if (isLoading) {
            Spinner()
        } else {
            // The icon and its content description are chosen with the same hasText test, so they
            // always match.
            Icon(
                painter = painterResource(
                    if (hasText) com.obdato.feature.search.R.drawable.p else com.obdato.feature.search.R.drawable.t
                ),
                contentDescription = stringResource(
                    if (hasText) R.string.S3 else R.string.V3
                )
            )
        }
    }
}
