package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent
import com.obdato.collections.presentation.model.states.CollectionCreationBottomSheetState

/**
 * Main content wrapper for the Collection Creation Bottom Sheet.
 *
 * This component acts as the root container for the bottom sheet content. It provides
 * the container for:
 * - Close button (top-end corner)
 * - Sheet title
 * - Form fields (name input and button)
 *
 * **Accessibility:**
 * - Exposes test tags as resource ids
 * - Provides test tags for UI testing
 *
 * **Layout:**
 * - Full width container with horizontal padding
 * - Close button positioned at top-end
 * - Title and form fields in vertical column
 *
 * **Event Flow:**
 * - Close button triggers OnDismiss event
 * - Form field updates and submit are forwarded to [onEvent]
 *
 * @param state Current content state containing title, form data and button state
 * @param onEvent Callback for all bottom sheet events
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionCreationContent(
    state: CollectionCreationBottomSheetState.DisplayingContent,
    onEvent: (CollectionCreationBottomSheetEvent) -> Unit
) {
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the semantics blocks below.
    val title = stringResource(state.title)
    val closeDescription = stringResource(R.string.close)
    
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .semantics {
                // Exposes every testTag in this subtree as a resource id, so UI automation tools
                // outside Compose can find the close button and title by these tags.
                testTagsAsResourceId = true
            }
    ) {
        // Tapping close only emits OnDismiss; hiding the sheet is up to the receiver of onEvent.
        CloseButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
                .semantics {
                    contentDescription = closeDescription
                }
                .testTag("rmn_collections_action_list_bottomsheet_close"),
            onClick = { onEvent(CollectionCreationBottomSheetEvent.OnDismiss) }
        )
        
        // The Box stacks this column under the close button, so the 16dp top padding on the title
        // lines it up with the button's 16dp top offset.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            RdcHeading2Text(
                text = title,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .semantics {
                        contentDescription = title
                    }
                    .testTag("rmn_collections_action_list_bottomsheet_title")
            )
            
            CollectionCreationForm(
                formFields = state.formFields,
                onFieldUpdate = { fieldUpdate: CollectionCreationBottomSheetEvent ->
                    onEvent(fieldUpdate)
                },
                onSubmit = { onEvent(state.onSubmit) },
                isLoading = state.isCreateButtonLoading,
                buttonText = stringResource(state.buttonText)
            )
        }
    }
}
