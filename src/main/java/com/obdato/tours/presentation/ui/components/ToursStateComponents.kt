/*
 * Three stateless composables show the tours list when it has no data to display: a spinner, a
 * retry-style button, or a message. Each one fills the space left by the caller's modifier and
 * centres its content. Because they hold no state, the caller decides which one is shown and what
 * the buttons do, through the message, canRetry and the callbacks.
 */
package com.obdato.tours.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.obdato.tours.R

/** Loading, empty and error states of the tours list. */
@Composable
fun ToursLoadingState(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the spinner is centred within
    // whatever bounds the caller allows.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** No tours: a single button asks for the list again through onLoad. */
@Composable
fun ToursEmptyState(onLoad: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // onLoad is handed straight to the button, so every tap calls it again and nothing here
        // stops repeated loads.
        Button(onClick = onLoad) {
            Text(text = stringResource(R.string.a))
        }
    }
}

/** Shows the message; the retry button appears only when canRetry is true. */
@Composable
fun ToursErrorState(
    message: String,
    canRetry: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding follows fillMaxSize, so the 16 dp inset sits inside the full area and keeps long
    // messages off the edges.
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text is centred so that a message wrapping onto several lines stays aligned with the
        // button beneath it.
        RdcBody2Text(text = message, textAlign = TextAlign.Center)
        if (canRetry) {
            // This is a fresh Modifier rather than the caller's, so the outer modifier applies
            // only to the column.
            Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
                Text(text = stringResource(R.string.b))
            }
        }
    }
}
