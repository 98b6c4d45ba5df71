/*
 * Renders the schedule-tour screen. It collects the view model's UI state and submitting flag,
 * then picks what to draw for each state variant inside a white Scaffold. The top bar hides its
 * close button once a post-submission experience is set. The form and the default confirmation
 * both read the view model's lead input state. The form gets a copy of actions whose
 * others-disclaimer handler logs a tracking event and opens a terms bottom sheet. The sheet's
 * visibility is local remembered state, and the sheet is drawn after the Scaffold, on top of it.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.leadform.R
import com.belvelix.leadform.arn.presentation.ui.ArnConfirmationPane
import com.belvelix.leadform.arn.presentation.ui.ArnConfirmationV2Pane
import com.belvelix.leadform.arn.presentation.ui.DiscoverAgentPane
import com.belvelix.leadform.scheduletour.unity.presentation.viewmodel.ScheduleTourUnityViewModel
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor_core.javalib.model.domain.enums.PostSubmitExperience

/**
 * Scaffold for the Schedule Tour screen
 *
 * @param model The schedule tour unity view model
 * @param actions The actions to be performed on the schedule tour screen
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScheduleTourUnityScreenScaffold(
    modifier: Modifier = Modifier,
    model: ScheduleTourUnityViewModel,
    actions: ScheduleTourUnityActions
) {
    // Collection runs only while the lifecycle is at least STARTED, so state changes are not read
    // while the screen is in the background.
    val screenState = model.uiState.collectAsStateWithLifecycle()
    val isLeadFormSubmitting = model.isSubmitting.collectAsStateWithLifecycle()
    val showTerms = remember { mutableStateOf(false) }
    // True only for a PostSubmission state with a non-null experience. For example, Loading or
    // LeadFormReady give false, so the close button stays visible.
    val hasArnPostSubmission = (screenState.value as? ScheduleTourUnityViewState.PostSubmission)
        ?.postSubmitExperience != null
    Scaffold(
        modifier = modifier
            .imePadding()
            .semantics { testTagsAsResourceId = true },
        topBar = {
            ScheduleTourUnityToolbar(
                onBackClick = actions.onCloseClick,
                showCloseButton = !hasArnPostSubmission,
                testTag = LDP_LEADFORM_TOP_TITLE_AUTOMATION_ID
            )
        },
        containerColor = white,
    ) { paddingValues ->
        when (val state = screenState.value) {
            is ScheduleTourUnityViewState.LeadFormReady -> {
                ScheduleTourUnityForm(
                    modifier = Modifier.padding(paddingValues),
                    model.scheduleToutLeadInputState.value,
                    state.scheduleTourData,
                    actions.copy(
                        onDisclaimerOthersClick = remember(model) {
                            {
                                // The tracking call runs before the sheet flag is set. The lambda
                                // is remembered per model instance, so the copied actions keep the
                                // same handler across recompositions.
                                model.trackTcpaLinkClick(TCPA_OTHERS_LINK_NAME)
                                showTerms.value = true
                            }
                        }
                    ),
                    isLeadFormSubmitting.value,
                )
                // Runs from composition, so the callback fires on every recomposition while the
                // state keeps this flag set.
                if (state.showVUConfirmationDialog) {
                    actions.showVUConfirmationDialog(state.leadGuid)
                }
            }

            is ScheduleTourUnityViewState.Error -> {
                // The Error variant draws no content and only calls onError from composition.
                actions.onError()
            }

            is ScheduleTourUnityViewState.Loading -> {}
            is ScheduleTourUnityViewState.PostSubmission -> {
                // Each known experience maps to its own pane, and null falls back to the standard
                // confirmation.
                when (state.postSubmitExperience) {
                    PostSubmitExperience.TRANSITIONED_ARN_CONFIRMATION -> {
                        ArnConfirmationV2Pane(
                            onContinueClick = remember(actions, state) {
                                {
                                    // Keyed on actions and state, so the lambda is rebuilt with
                                    // the current inquiry id whenever either changes. A null id is
                                    // replaced by a fallback before the call.
                                    actions.onArnV2ContinueClick(state.arnFollowUpOriginalInquiryId ?: "")
                                }
                            },
                            onPhoneClick = actions.onArnV2PhoneClick,
                            modifier = Modifier.padding(paddingValues)
                        )
                    }

                    // This pane and the ARN v1 pane add horizontal padding on top of the
                    // scaffold's padding. The V2 pane gets only the scaffold padding.
                    PostSubmitExperience.FAR_FALLBACK_CONFIRMATION -> {
                        DiscoverAgentPane(
                            addressLine = state.scheduleTourData.address,
                            onDiscoverClick = actions.onDiscoverAgentClick,
                            modifier = Modifier
                                .padding(paddingValues)
                                .padding(horizontal = ARN_CONTENT_HORIZONTAL_PADDING.dp)
                        )
                    }

                    PostSubmitExperience.ARN_V1_CONFIRMATION -> {
                        ArnConfirmationPane(
                            onGetStartedClick = remember(actions, state) {
                                {
                                    actions.onArnV1GetStartedClick(state.arnFollowUpOriginalInquiryId ?: "")
                                }
                            },
                            modifier = Modifier
                                .padding(paddingValues)
                                .padding(horizontal = ARN_CONTENT_HORIZONTAL_PADDING.dp)
                        )
                    }

                    // With no post-submit experience, the standard confirmation gets the address
                    // data, VU eligibility and confirmation text from the state.
                    null -> {
                        ScheduleTourUnityConfirmation(
                            modifier = Modifier.padding(paddingValues),
                            model.scheduleToutLeadInputState.value,
                            state.scheduleTourData,
                            state.isEligibleForVUMessage,
                            actions,
                            state.confirmationText
                        )
                    }
                }
            }
            is ScheduleTourUnityViewState.LeadSubmissionFailure -> {
                // Hands the failure title and message to the actions and draws nothing in the
                // content area.
                actions.onLeadSubmissionFailure(state.title, state.message)
            }
        }
    }
    // The dismiss lambda is remembered without keys because it only clears showTerms, which is
    // remembered itself.
    if (showTerms.value) {
        ScheduleTourUnityBottomSheet(
            onDismiss = remember { { showTerms.value = false } },
            title = stringResource(R.string.unity_others),
            description = stringResource(R.string.privacy_policy_lead_form_terms_tooltip),
        )
    }
}

/**
 * Tag on the toolbar title. The Scaffold's testTagsAsResourceId setting exposes it as a resource
 * id for UI automation.
 */
private const val LDP_LEADFORM_TOP_TITLE_AUTOMATION_ID = "ldp_leadform_top_title"
/**
 * Link name passed to trackTcpaLinkClick when the others disclaimer is tapped.
 */
private const val TCPA_OTHERS_LINK_NAME = "for_sale:ldp:primary_top:contact_agent:tcpa_others"
/**
 * Value in dp, applied to the discover-agent and ARN v1 panes.
 */
private const val ARN_CONTENT_HORIZONTAL_PADDING = 20
