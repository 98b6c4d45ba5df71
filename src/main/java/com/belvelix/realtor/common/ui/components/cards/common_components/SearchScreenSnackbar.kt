/*
 * Renders whatever snackbar is currently posted to the given SnackbarHostState as a green card
 * with rounded corners and black text. Callers post messages through the host state; this
 * composable only displays them.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SearchScreenSnackbar(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    // Padding is applied before the shadow, so the 8 dp black shadow surrounds the inset area. Its
    // 8 dp corner radius matches the Snackbar shape below.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier
            .padding(16.dp)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = Color.Black,
                spotColor = Color.Black
            ),

        ) {
        // it is the SnackbarData currently being shown; its message and any action come from the
        // call that posted it.
        Snackbar(
            snackbarData = it,
            containerColor = Color.Green,
            contentColor = Color.Black,
            shape = RoundedCornerShape(8.dp)
        )
    }
}
