/*
 * Draws a location search bar whose text field shows uiState.searchAutoCompleteText and sends each
 * edit, clear and keyboard search action to onPerformAutoCompleteSearch. The field is
 * state-hoisted: it shows only what the caller writes back into uiState, so typed text appears
 * only once the caller updates that state from the callback. On first composition the field takes
 * focus by itself. A trailing icon switches between clear and microphone depending on whether the
 * text is blank.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.SearchLocationAutoCompleteState
import kotlinx.coroutines.android.awaitFrame

/**
 * The caller owns all state here. This composable only reads uiState and reports user actions
 * through the three callbacks, except for the focus requester it keeps internally.
 */
@Composable
fun SearchLocationAutoCompleteTopAppBar(
    modifier: Modifier = Modifier,
    uiState: SearchLocationAutoCompleteState,
    onBackButtonClicked: () -> Unit,
    onPerformAutoCompleteSearch: (String) -> Unit,
    onMicrophoneClicked: () -> Unit
) {
    // Remembering the requester keeps the same instance across recompositions. Because the
    // LaunchedEffect below is keyed on that instance, the auto-focus runs once each time the bar
    // enters composition, not on every text change.
    val searchFocus = remember { FocusRequester() }
    LaunchedEffect(searchFocus) {
        // Wait for the first frame so the focus target is attached before requesting focus
        awaitFrame()
        searchFocus.requestFocus()
    }
    // The 5.dp shadow elevation comes from the Surface wrapper, not from the TopAppBar.
    Surface(shadowElevation = 5.dp) {
        // The text field sits in the title slot and the back arrow sits in the navigation slot.
        TopAppBar(
            title = {
                TextField(
                    value = uiState.searchAutoCompleteText,
                    onValueChange = { onPerformAutoCompleteSearch(it) },
                    modifier = modifier
                        .fillMaxWidth()
                        .focusRequester(searchFocus),
                    textStyle = MaterialTheme.typography.bodyLarge,
                    placeholder = {
                        Text(text = stringResource(R.string.search_location_placeholder))
                    },
                    trailingIcon = {
                        val isTextClearable = uiState.searchAutoCompleteText.isNotBlank()
                        IconButton(
                            onClick = {
                                when (isTextClearable) {
                                    // Clearing reuses the search callback with an empty string
                                    // rather than using a separate callback. For example, with
                                    // text "abc" the caller receives "" and should treat it as a
                                    // reset. Whitespace-only text such as "  " counts as blank, so
                                    // the microphone shows instead and the spaces stay.
                                    true -> onPerformAutoCompleteSearch("")
                                    else -> onMicrophoneClicked()
                                }
                            }
                        ) {
                            // isTextClearable drives the click action, the icon and the
                            // description together. This keeps what the button looks like in line
                            // with what it does.
                            val trailingIcon = when (isTextClearable) {
                                true -> painterResource(R.drawable.ic_clear)
                                else -> painterResource(R.drawable.ic_microphone)
                            }
                            // The description changes along with the icon, so screen readers
                            // announce the action a tap will actually perform.
                            val trailingIconCd = when (isTextClearable) {
                                true -> stringResource(R.string.clear_search)
                                else -> stringResource(R.string.voice_search)
                            }
                            // No tint is set here, so the icon uses the TextField's trailing icon
                            // color from the colors passed below.
                            Icon(painter = trailingIcon, contentDescription = trailingIconCd)
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = { onPerformAutoCompleteSearch(uiState.searchAutoCompleteText) }
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.colors().copy(
                        focusedTextColor = MaterialTheme.colorScheme.onSurface,
                        unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        focusedContainerColor = MaterialTheme.colorScheme.surface,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                        cursorColor = MaterialTheme.colorScheme.primary,
                        focusedIndicatorColor = MaterialTheme.colorScheme.surface,
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.surface
                    )
                )
            },
            navigationIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.navigate_back),
                    modifier = modifier
                        .padding(start = 12.dp)
                        .clickable(onClick = { onBackButtonClicked() })
                )
            }
        )
    }

}
