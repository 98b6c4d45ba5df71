package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.obdato.component.realanswers.presentation.vm.RealAnswersViewModel

/**
 * Returns the [RealAnswersViewModel] scoped to the hosting [ComponentActivity], so every caller
 * within the same Activity shares one instance.
 */
@Composable
fun activityScopedRealAnswersViewModel(): RealAnswersViewModel {
    // This cast throws ClassCastException when LocalContext is a wrapper rather than the
    // ComponentActivity itself.
    val activity = LocalContext.current as ComponentActivity
    // Passing the activity as the owner scopes the ViewModel to it instead of the nearest
    // navigation entry.
    return hiltViewModel(activity)
}
