/*
 * Shows a collection of properties identified by the "pids" intent extra as a Compose screen, and
 * closes at once if that extra is null or blank. The activity sends one Initialize event to the
 * Hilt-provided view model, then draws whichever state the view model's state flow holds: loading,
 * error, no results, success, or navigating to a listing detail. Snackbars, the registration gate
 * and the detail launch run inside LaunchedEffect blocks, and each sends an event back so the view
 * model can clear the state that caused it. Retry on the error and empty screens resends the same
 * pids.
 */
package com.obdato.feature.properties_collection.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.realtor.common.ui.components.theme.RdcTheme
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity
import com.belvelix.realtor.rdc.ui.R
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionUiEvent
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionDialogState
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionUiState
import com.obdato.feature.properties_collection.presentation.ui.PropertiesCollectionContent
import com.obdato.feature.properties_collection.presentation.ui.PropertiesCollectionLoadingContent
import com.obdato.feature.properties_collection.presentation.ui.PropertiesCollectionNoResultsContent
import com.obdato.feature.properties_collection.presentation.ui.dialog.PropertiesCollectionLeadFormDialog
import com.obdato.feature.properties_collection.presentation.vm.PropertiesCollectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PropertiesCollectionActivity : Hilt_PropertiesCollectionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val pids = intent.getStringExtra("pids")
        // With no ids there is nothing to load, so the activity finishes before any content is
        // set, and the return stops the rest of onCreate.
        if (pids.isNullOrBlank()) {
            finish()
            return
        }

        setContent {
            RdcTheme {
                // Inside an activity's setContent, hiltViewModel uses the activity as its store
                // owner, so recomposition keeps the same instance.
                val viewModel = hiltViewModel<PropertiesCollectionViewModel>()
                val snackbarHostState = remember { SnackbarHostState() }

                // Keyed on Unit, so it runs once each time this composition starts, which includes
                // a new start after the activity is recreated.
                LaunchedEffect(Unit) {
                    viewModel.onEvent(
                        event =
                            PropertiesCollectionUiEvent.Initialize(
                                propertyId = pids,
                            )
                    )
                }

                // Collection pauses while the lifecycle is below STARTED, so effects below do not
                // fire while the screen is in the background.
                val uiState by viewModel.state.collectAsStateWithLifecycle()

                when (val currentState = uiState) {
                    is PropertiesCollectionUiState.Success -> {
                        // Keyed on the message, so a new message restarts the effect. showSnackbar
                        // suspends until the snackbar is dismissed or times out, and only then is
                        // SaveResultDismissed sent. If the message changes first, the effect is
                        // cancelled and that event is skipped.
                        LaunchedEffect(currentState.snackbar) {
                            currentState.snackbar?.let { snackbar ->
                                snackbarHostState.showSnackbar(snackbar)
                                viewModel.onEvent(PropertiesCollectionUiEvent.SaveResultDismissed)
                            }
                        }

                        val dialogState = currentState.dialogState
                        if (dialogState is PropertiesCollectionDialogState.RegistrationGateDialog) {
                            // DialogDismissed is sent right after the launch so the state leaves
                            // RegistrationGateDialog. Otherwise a later state carrying the same
                            // dialog value would keep this effect in place, and a new dialog value
                            // would launch the gate again.
                            LaunchedEffect(dialogState) {
                                RegistrationGateActivity.createAndLaunch(
                                    this@PropertiesCollectionActivity,
                                    ActivityActionEnum.SRP_SAVE_LISTING,
                                    pointOfEntry = SignUpPointOfEntry.SAVE_HOME,
                                    launchSource = AuthLaunchSource.SRP_LIST,
                                )
                                viewModel.onEvent(PropertiesCollectionUiEvent.DialogDismissed)
                            }
                        }

                        // The list stays drawn under either dialog, so opening one does not clear
                        // the screen behind it.
                        PropertiesCollectionContent(
                            properties = currentState.properties,
                            savedPropertyIds = currentState.savedPropertyIds,
                            collectionTitle = currentState.subtitle,
                            snackbarHostState = snackbarHostState,
                            onEvent = viewModel::onEvent,
                            onBackButtonClicked = { finish() },
                        )

                        // Drawn after the content so the dialog sits on top. Dismissing it hands
                        // control back to the view model through DialogDismissed.
                        if (dialogState is PropertiesCollectionDialogState.LeadFormDialog) {
                            PropertiesCollectionLeadFormDialog(
                                property = dialogState.property,
                                onDismissRequest = { viewModel.onEvent(PropertiesCollectionUiEvent.DialogDismissed) },
                            )
                        }
                    }

                    is PropertiesCollectionUiState.NavigatingToLdp -> {
                        // The same list is kept on screen while the detail launch is pending, but
                        // with a no-op event handler so taps are ignored until navigation is
                        // handled.
                        PropertiesCollectionContent(
                            properties = currentState.properties,
                            savedPropertyIds = currentState.savedPropertyIds,
                            collectionTitle = currentState.subtitle,
                            snackbarHostState = snackbarHostState,
                            onEvent = {},
                            onBackButtonClicked = { finish() },
                        )

                        // NavigationHandled follows startActivity so the state leaves
                        // NavigatingToLdp, and the same intent is not started again when the user
                        // returns.
                        LaunchedEffect(currentState.intent) {
                            startActivity(currentState.intent)
                            viewModel.onEvent(PropertiesCollectionUiEvent.NavigationHandled)
                        }
                    }

                    is PropertiesCollectionUiState.Loading -> {
                        PropertiesCollectionLoadingContent()
                    }

                    is PropertiesCollectionUiState.Error -> {
                        // Errors reuse the empty-results layout with the submission error title.
                        // Retry sends the pids captured in onCreate.
                        PropertiesCollectionNoResultsContent(
                            onBackButtonClicked = { finish() },
                            onNoResultsActionClicked = {
                                viewModel.onEvent(PropertiesCollectionUiEvent.Retry(pids))
                            },
                            message = stringResource(R.string.submission_error_title),
                        )
                    }

                    is PropertiesCollectionUiState.NoResults -> {
                        // Same layout as the error case, but without a message, so the
                        // composable's own default text is shown.
                        PropertiesCollectionNoResultsContent(
                            onBackButtonClicked = { finish() },
                            onNoResultsActionClicked = {
                                viewModel.onEvent(PropertiesCollectionUiEvent.Retry(pids))
                            },
                        )
                    }
                }
            }
        }
    }

    companion object
}
