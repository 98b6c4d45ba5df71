/*
 * Shows the mass-lead screen: a list of similar homes that the user can select, and then the
 * status of the submitted lead. MassLeadSubmissionPane collects the view model's state and reports
 * one module impression each time the state becomes Success. It shows the status screen for a lead
 * result and otherwise hands off to MassLeadContent. MassLeadContent keeps the set of selected
 * home ids, fills it with every offered home once loading ends, and lays the homes out as rows of
 * cards. SubmitButton turns that set into the list of selected homes that it passes to the submit
 * action.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.MassLeadTracker
import com.belvelix.leadform.onetap.OneTapTracker
import com.belvelix.leadform.onetap.OneTapViewModel
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.ui.data.MassLeadCheckboxData
import com.belvelix.leadform.onetap.ui.data.MassLeadSubmissionActions
import com.belvelix.leadform.onetap.ui.data.MassLeadSubmissionCardData
import com.belvelix.leadform.onetap.ui.masslead.MassLeadStatusScreen
import com.belvelix.leadform.onetap.ui.masslead.MovingComBanner
import com.belvelix.leadform.onetap.ui.masslead.MovingComBannerData
import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusScreenData
import com.belvelix.realtor.common.ui.components.BackArrowButton
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Two jobs: the largest lead count that still gets one card per row, and the number of cards per
 * row above that count.
 */
private const val FIRST_ROW_SIZE = 2

/**
 * Largest height in dp that one row of cards may take.
 */
private const val CARD_HEIGHT = 400

/**
 * Used both for the vertical gap between rows and for the horizontal gap between cards in a row.
 */
private const val ROW_SPACER_DP = 12

/**
 * Horizontal padding in dp around each row of cards.
 */
private const val LIST_HORIZONTAL_PADDING_DP = 16

private const val BANNER_BOTTOM_SPACER_DP = 4

private const val SELECTION_LABEL_VERTICAL_PADDING_DP = 8

private const val LIST_ITEM_SPACING_DP = 12

/**
 * Vertical padding in dp above and below the truck image in the empty state.
 */
private const val TRUCK_VERTICAL_PADDING_DP = 24

/**
 * Horizontal padding in dp around the submit button.
 */
private const val SUBMIT_BUTTON_HORIZONTAL_PADDING_DP = 16

/**
 * Vertical padding in dp around the submit button.
 */
private const val SUBMIT_BUTTON_VERTICAL_PADDING_DP = 12

/**
 * The Mass Lead Submission Screen: shows a list of similar homes the user can select checkboxes on.
 * Pre-selects all of the returned homes. A "SEND" button at the bottom submits a mass lead for the
 * selected homes. Once a mass lead result is available, the status screen is shown instead.
 */
@Composable
fun MassLeadSubmissionPane(
    viewModel: OneTapViewModel,
    massLeadSubmissionActions: MassLeadSubmissionActions = MassLeadSubmissionActions()
) {
    // Every new state from the view model recomposes the screen, so the branches below always
    // follow the latest state.
    val uiState by viewModel.uiState.collectAsState()

    // Track module impression when the screen loads with the homes count from massLeadCount
    LaunchedEffect(uiState is OneTapViewState.Success) {
        // The key is true or false, so the effect runs again whenever the state enters or leaves
        // Success; on a non-Success run this cast is null and nothing is tracked.
        val successState = uiState as? OneTapViewState.Success
        successState?.let { state ->
            val count = state.massLeadCount
            // take caps the count at the list size: massLeadCount 3 with 5 homes gives 3, and 3
            // with 2 homes gives 2. take throws on a negative count.
            val homesCount = state.data.take(count).size
            viewModel.tracker.trackModuleImpression(
                count = homesCount,
                leadPlacement = OneTapTracker.getOriginalLeadPlacement(viewModel.source)
            )
        }
    }

    // Only these two branches exist; a lead result replaces the whole list screen.
    when (val state = uiState) {
        is OneTapViewState.MassLeadResult -> {
            // Once this branch takes over, MassLeadContent leaves the composition and its
            // remembered selection is dropped, so a later return to the list starts again from a
            // full pre-selection.
            MassLeadStatusScreen(
                data = MassLeadStatusScreenData(
                    model = state.statusModel,
                    source = viewModel.source,
                    onCloseClick = massLeadSubmissionActions.oneTapActions.onCloseClick,
                    onAddressClick = massLeadSubmissionActions.onAddressClick,
                    onTryAgainClick = massLeadSubmissionActions.onTryAgainClick,
                    onRetryClick = massLeadSubmissionActions.onRetryClick,
                    onMovingQuoteClick = massLeadSubmissionActions.oneTapActions.onMovingQuoteClick,
                    isRetrying = state.isRetrying,
                )
            )
        }
        is OneTapViewState.Success,
        is OneTapViewState.Loading,
        is OneTapViewState.Error -> {
            // Loading, Success and Error all use the same layout; only Success carries homes, so
            // Loading and Error show the spinner or the empty state.
            MassLeadContent(
                state = state,
                actions = massLeadSubmissionActions,
                viewModel = viewModel,
                massLeadCount = (state as? OneTapViewState.Success)?.massLeadCount ?: 2,
            )
        }
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId, which is set on the Scaffold below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MassLeadContent(
    state: OneTapViewState,
    actions: MassLeadSubmissionActions = MassLeadSubmissionActions(),
    viewModel: OneTapViewModel,
    massLeadCount: Int,
) {
    // An Error state is not loading and has no homes, so it ends up in the empty state with the
    // View Homes button.
    val isLoading = state is OneTapViewState.Loading

    // Only the first massLeadCount homes are offered
    val data = ((state as? OneTapViewState.Success)?.data ?: emptyList()).take(massLeadCount)

    // Only a Success state can be submitting; in every other state the button stays free of a
    // spinner.
    val isSubmitting = (state as? OneTapViewState.Success)?.isSubmitting ?: false

    // Holds a new Set on each change rather than changing one in place, so every toggle replaces
    // the state value and causes a recomposition.
    val selectedHomeIds = rememberSaveable { mutableStateOf(setOf<String>()) }
    // Makes sure the pre-selection below runs once per load cycle, so the user's toggles are not
    // overwritten on each recomposition.
    val selectionInitialized = rememberSaveable { mutableStateOf(false) }
    (state as? OneTapViewState.Success)?.model?.leadFormModel
    // Runs on first composition and whenever isLoading changes. Each time loading ends, the
    // selection is replaced by every offered home, so earlier toggles are discarded; a selection
    // restored after recreation is kept. Because the
    // key is only isLoading, new data that arrives while isLoading stays false does not reset the
    // selection.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            selectionInitialized.value = false
        } else if (!selectionInitialized.value) {
            // With homes a, b and c offered this gives {a, b, c}; if no homes are offered the
            // selection is an empty set.
            selectedHomeIds.value = data.map { it.propertyId }.toSet()
            selectionInitialized.value = true
        }
    }
    // Shared by every card. It finds the home's position in the offered list and reports it
    // counted from 1, so the third card is position 3.
    val onHomeCheckboxClick: (String, Boolean) -> Unit = { homeId, isChecked ->
        val currentSelections = selectedHomeIds.value
        val index = data.indexOfFirst { it.propertyId == homeId }
        if (index >= 0) {
            // A click for an id that is not in the offered list is not tracked, but the selection
            // below still changes.
            MassLeadTracker.trackCheckboxToggle(
                position = index + 1,
                isChecked = isChecked,
                leadPlacement = OneTapTracker.getOriginalLeadPlacement(viewModel.source)
            )
        }
        selectedHomeIds.value = if (isChecked) {
            // Adding an id that is already in the set, or removing one that is not there, leaves
            // the set unchanged.
            currentSelections + homeId
        } else {
            currentSelections - homeId
        }
    }
    // safeDrawingPadding keeps the screen clear of system bars and cutouts.
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding()
            .background(color = white)
            .fillMaxWidth()
            .semantics {
                // Exposes Compose test tags as resource ids, so UI automation tools can find the
                // nodes.
                testTagsAsResourceId = true
            },
        topBar = {
            Box(
                screenPadding()
                    .fillMaxWidth()
                    .background(color = white)
                    .padding(top = 24.dp, bottom = 16.dp)
            ) {
                // The heading fills the width and is centered; the back button is drawn on top of
                // it at the Box's default top-start position.
                RdcHeading3Text(
                    text = stringResource(id = R.string.moving_quote_requested),
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                BackArrowButton(
                    onClick = actions.oneTapActions.onCloseClick
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(color = white)
                    .padding(innerPadding)
            ) {
                // The confirmation banner is shown in every non-result state, even while loading.
                MassLeadConfirmationBanner(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.mass_lead_confirmation_banner)
                )

                // Selection label - hide when there are no homes
                if (data.isNotEmpty()) {
                    // The 4 dp spacer and the bold label appear together, only when there are
                    // homes to select.
                    Spacer(modifier = Modifier.size(4.dp))
                    RdcBody2Text(
                        text = stringResource(R.string.mass_lead_similar_selection),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = TextStyle(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // Show loading state, empty state, or cards
                when {
                    // Loading is checked first because data is also empty while loading, and the
                    // empty state must not flash up then.
                    isLoading -> {
                        MassLeadLoadingState(
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // Reached by a Success with no homes, or by an Error.
                    data.isEmpty() -> {
                        MassLeadEmptyState(
                            modifier = Modifier.weight(1f)
                        )
                    }
                    else -> {
                        // Display chunked rows of cards
                        // Up to two homes get one card per row; more get two cards per row
                        val rowSize = if (massLeadCount <= FIRST_ROW_SIZE) 1 else FIRST_ROW_SIZE
                        // The row size depends on massLeadCount, not on how many homes arrived.
                        // Example: 3 homes with row size 2 give the rows [0, 1] and [2], with
                        // startIndex 0 and 2.
                        data.chunked(rowSize).forEachIndexed { rowIndex, chunk ->
                            if (rowIndex > 0) {
                                // Spacing goes only between rows, so there is no gap above the
                                // first row.
                                Spacer(modifier = Modifier.size(ROW_SPACER_DP.dp))
                            }
                            // startIndex turns a card's index within its row back into its index
                            // in the whole list for the card-click action.
                            MassLeadSubmissionRow(
                                data = chunk,
                                weight = 1f,
                                selectedHomeIds = selectedHomeIds.value,
                                startIndex = rowIndex * rowSize,
                                actions = actions.oneTapActions,
                                onCheckboxClick = onHomeCheckboxClick
                            )
                        }
                    }
                }

                // The moving banner is shown in every non-result state, below the homes or below
                // the spinner or empty state.
                MovingComBanner(
                    data = MovingComBannerData(
                        Modifier.padding(vertical = 12.dp),
                        actions.oneTapActions.onMovingQuoteClick
                    )
                )

                // Hide SEND button when loading
                if (!isLoading) {
                    // The selection that is passed in is the same set the cards read, so the
                    // button label and enabled state follow each toggle.
                    SubmitButton(
                        data = data,
                        selectedHomeIds = selectedHomeIds.value,
                        isSubmitting = isSubmitting,
                        viewModel = viewModel,
                        actions = actions,
                    )
                }
            }
        }
    )
}

/**
 * Each card gets an equal weight, so cards share the row width evenly; a lone card in the last row
 * fills the whole width.
 */
@Composable
private fun MassLeadSubmissionRow(
    modifier: Modifier = Modifier,
    data: List<OneTapSimilarHomeModel>,
    weight: Float = 1f,
    selectedHomeIds: Set<String>,
    startIndex: Int,
    actions: OneTapActions,
    onCheckboxClick: (String, Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = ROW_SPACER_DP.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .heightIn(max = CARD_HEIGHT.dp)
            .padding(horizontal = LIST_HORIZONTAL_PADDING_DP.dp)
    ) {
        // The lambda parameter hides the list parameter of the same name, so inside the loop data
        // means one home.
        data.forEachIndexed { index, data ->
            MassLeadSubmissionCard(
                modifier = Modifier.weight(weight = weight),
                data = MassLeadSubmissionCardData(
                    propertyId = data.propertyId,
                    photoUrl = data.photoUrl,
                    price = data.price,
                    address = data.address,
                    propertyDetails = buildPropertyDetails(
                        data.bedroomCount,
                        data.bathroomCount,
                        data.sqft ?: data.squareFoot
                    ),
                    checkboxData = MassLeadCheckboxData(
                        isChecked = selectedHomeIds.contains(data.propertyId),
                        onCheckedChange = { checked -> onCheckboxClick(data.propertyId, checked) }
                    ),
                    onCardClick = { actions.onCardClick(data, startIndex + index) }
                )
            )
        }
    }
}

@Composable
private fun SubmitButton(
    data: List<OneTapSimilarHomeModel>,
    selectedHomeIds: Set<String>,
    isSubmitting: Boolean,
    viewModel: OneTapViewModel,
    actions: MassLeadSubmissionActions
) {
    // With homes it submits the selection; with no homes it acts as View Homes and closes the
    // form.
    Button(
        onClick = {
            if (data.isEmpty()) {
                // Track "View Homes" click when similar homes not found
                MassLeadTracker.trackViewHomesClick(
                    leadPlacement = OneTapTracker.getOriginalLeadPlacement(viewModel.source)
                )
                // Empty state - just close the form instead of trying to submit
                actions.oneTapActions.onCloseClick()
            } else {
                // The filter keeps the order of the offered list, not the order in which homes
                // were checked.
                val selectedFavorites = data.filter { selectedHomeIds.contains(it.propertyId) }
                // Track "Send YAMLs" button click
                MassLeadTracker.trackSendYamlButtonClick(
                    count = selectedHomeIds.size,
                    leadPlacement = OneTapTracker.getOriginalLeadPlacement(viewModel.source)
                )
                // Sends the selected homes out through onSubmitClick; the submitting flag that
                // shows the spinner comes from the view model's Success state.
                actions.onSubmitClick(selectedFavorites)
            }
        },
        enabled = !isSubmitting && (data.isEmpty() || selectedHomeIds.isNotEmpty()),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonPrimary
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SUBMIT_BUTTON_HORIZONTAL_PADDING_DP.dp, vertical = SUBMIT_BUTTON_VERTICAL_PADDING_DP.dp)
    ) {
        // The spinner takes the label's place while submitting, and the button stays disabled
        // meanwhile.
        if (isSubmitting) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = white
            )
        } else {
            // The label is picked in a fixed order: no homes gives View Homes; homes with nothing
            // selected give the plain Send label on a disabled button; otherwise the plural label
            // with the count.
            Text(
                text = if (data.isEmpty()) {
                    stringResource(id = R.string.view_homes)
                } else if (selectedHomeIds.isEmpty()) {
                    stringResource(id = R.string.send)
                } else {
                    // The count is used twice: once to choose the plural form and once as the
                    // format argument. Three selected homes give the form for 3 with 3 filled in.
                    pluralStringResource(
                        id = R.plurals.send_x_properties,
                        count = selectedHomeIds.size,
                        selectedHomeIds.size
                    )
                },
                color = white
            )
        }
    }
}

// Joins the non-empty parts with spaces
fun buildPropertyDetails(vararg parts: String): String {
    // ("3 bd", "", "1,200 sqft") gives "3 bd 1,200 sqft"; no parts, or only empty ones, give an
    // empty string.
    return parts.filter { it.isNotEmpty() }.joinToString(" ")
}

@Composable
private fun MassLeadLoadingState(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its weight applies before the full-width fill.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun MassLeadEmptyState(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its weight applies before the width and padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one at the end take equal shares of any spare height, so the image
        // and the message sit centered vertically.
        Spacer(modifier = Modifier.weight(1f))

        // The image is decorative, so it has no content description for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.moving_truck),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = TRUCK_VERTICAL_PADDING_DP.dp)
        )

        RdcBody1SemiBoldText(
            text = stringResource(id = R.string.mass_lead_empty_state_message),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}
