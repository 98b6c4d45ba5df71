package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.white
import kotlinx.coroutines.launch

/**
 * A modal bottom sheet showing a title and a description with a close button.
 * @param title title to be set
 * @param description description to be set
 * @param onDismiss a callback function invoked after the sheet has been hidden
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewHomesTCPABottomSheet(
    title: String,
    description: String,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open fully, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The close button, swipe and outside tap all end here: the hide animation completes before
    // onDismiss runs, so the caller reacts only once the sheet is hidden.
    fun dismissSheet() {
        scope.launch {
            sheetState.hide()
            onDismiss.invoke()
        }
    }

    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { dismissSheet() },
        containerColor = white,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 46.dp)
        ) {

            NewHomesTCPABottomSheetContent(
                title = title,
                description = description,
                dismissSheet = ::dismissSheet
            )
        }
    }
}
