/*
 * Renders the one-tap lead screen. OneTapLeadScreen collects the view model's UI state, reports a
 * module impression through the supplied actions, and then hands off to either
 * MassLeadSubmissionPane or OneTapScreen. OneTapScreen puts a title bar and a scrollable column
 * inside a Scaffold, and chooses the tour-request body or the email-lead-form body from the screen
 * type of a Success state. The remaining functions are Compose previews and the mock models they
 * pass to OneTapScreen.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.leadform.onetap.OneTapViewModel
import com.belvelix.leadform.onetap.data.OneTapScreenModel
import com.belvelix.leadform.onetap.data.OneTapScreenType
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.ui.data.MassLeadSubmissionActions
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputs
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputsImpl
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

@Composable
fun OneTapLeadScreen(
    viewModel: OneTapViewModel,
    actions: MassLeadSubmissionActions = MassLeadSubmissionActions()
) {
    // collectAsState recomposes this function whenever uiState emits, so the impression effect and
    // the branch below both read the newest state.
    val state by viewModel.uiState.collectAsState()
    // Remembering this per view model keeps one outputs object, and its two lambdas that forward
    // bottom-sheet visibility to the view model, across recompositions; a different view model
    // gets a fresh one.
    val oneTapActions = remember(viewModel) {
        OneTapLeadFormOutputsImpl(
            onBottomSheetOpenCallback = { viewModel.onBottomSheetVisibilityChanged(true) },
            onBottomSheetCloseCallback = { viewModel.onBottomSheetVisibilityChanged(false) }
        )
    }
    // Keyed on the collected state, so the impression is reported once per distinct state rather
    // than on every recomposition.
    LaunchedEffect(state) {
        actions.oneTapActions.onModuleImpression(state, viewModel.source)
    }
    // In the mass-submission branch the remembered outputs are not used; only the view model and
    // the caller's actions reach the pane.
    if (viewModel.isMassLeadSubmissionEnabled) {
        MassLeadSubmissionPane(viewModel = viewModel, massLeadSubmissionActions = actions)
    } else {
        // The two similarly named arguments differ: oneTapActions is the OneTapActions taken from
        // the caller's actions, while actions receives the remembered outputs wired to the view
        // model.
        OneTapScreen(state = state, oneTapActions = actions.oneTapActions, actions = oneTapActions)
    }
}

/**
 * testTagsAsResourceId is experimental, hence the opt-in; setting it on the Scaffold exposes
 * descendant test tags as resource ids to UI testing tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun OneTapScreen(
    state: OneTapViewState,
    oneTapActions: OneTapActions = OneTapActions(),
    actions: OneTapLeadFormOutputs = OneTapLeadFormOutputsImpl()
) {
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .background(white)
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        topBar = {
            OneTapTitleBar(state = state, oneTapActions = oneTapActions)
        }
    ) {
        // The body receives the same scroll state that scrolls this column.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .background(white)
                .padding(it)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Any non-Success state, such as Loading, gives null and falls to the email lead form
            // branch, as does a Success whose screenType is LeadForm.
            val screenType = (state as? OneTapViewState.Success)?.model?.screenType
            if (screenType == OneTapScreenType.RequestATour) {
                OneTapScreenRequestTour(
                    state = state,
                    oneTapActions = oneTapActions,
                    scrollState = scrollState,
                    outputs = actions
                )
            } else {
                OneTapScreenEmailLeadForm(
                    state = state,
                    oneTapActions = oneTapActions,
                    scrollState = scrollState,
                    outputs = actions
                )
            }
        }
    }
}

@Preview
@Composable
fun OneTapScreenEmptyPreview() {
    // No screenType is passed, so the default declared by OneTapScreenModel decides which body
    // this preview shows.
    OneTapScreen(
        state = OneTapViewState.Success(
            OneTapScreenModel(
                similarHomes = emptyList(),
                leadFormModel = mockOneTapLeadFormModel(),
                title = "Tour Requested",
                messageSentText = "Tour request sent to the property"
            )
        )
    )
}

@Preview
@Composable
fun OneTapScreenLoadingPreview() {
    // Loading is not a Success, so the screen type check yields null and this preview renders the
    // email lead form body with a loading state.
    OneTapScreen(
        state = OneTapViewState.Loading(false)
    )
}

// Tour request preview assets
private const val PREVIEW_RAT_MESSAGE = "Tour request sent to the property"
private const val PREVIEW_RAT_TITLE = "Tour request sent"

@Preview
@Composable
private fun OneTapScreenRatEmptyPreview() {
    // Empty similarHomes with RequestATour previews the tour body when there are no homes to list.
    OneTapScreen(
        state = OneTapViewState.Success(
            OneTapScreenModel(
                similarHomes = emptyList(),
                leadFormModel = mockOneTapLeadFormModel(),
                title = PREVIEW_RAT_TITLE,
                messageSentText = PREVIEW_RAT_MESSAGE,
                screenType = OneTapScreenType.RequestATour
            )
        )
    )
}

@Preview
@Composable
private fun OneTapScreenRatWithHomesPreview() {
    // Two identical mock homes are enough to preview the list layout of the tour body.
    OneTapScreen(
        state = OneTapViewState.Success(
            OneTapScreenModel(
                similarHomes = listOf(mockSimilarModel(), mockSimilarModel()),
                leadFormModel = mockOneTapLeadFormModel(),
                title = PREVIEW_RAT_TITLE,
                messageSentText = PREVIEW_RAT_MESSAGE,
                screenType = OneTapScreenType.RequestATour
            )
        )
    )
}

@Preview
@Composable
fun OneTapScreenSuccessPreview() {
    // The escaped quote in the text is kept as written, so the preview shows the backslash
    // literally.
    OneTapScreen(
        state = OneTapViewState.Success(
            OneTapScreenModel(
                similarHomes = listOf(mockSimilarModel(), mockSimilarModel()),
                leadFormModel = mockOneTapLeadFormModel(),
                title = "Message Sent",
                messageSentText = "Message sent. We\\'ll email you the confirmation",
                screenType = OneTapScreenType.LeadForm
            )
        )
    )
}

/**
 * Used by every Success preview in this file; all values are display strings and the empty
 * propertyId is not looked up here.
 */
fun mockOneTapLeadFormModel() = OneTapLeadFormModel(
    propertyId = "",
    price = "$1,000 - $4,000",
    bedroomCount = "Studio-4 beds",
    bathroomCount = "1-4 baths",
    zipCode = "95050",
    addressLine = "123 Sample Ave"
)

/**
 * Fills every field of a similar home with fixed display text so the previews can draw a list
 * entry without network data.
 */
fun mockSimilarModel() = OneTapSimilarHomeModel(
    propertyId = "",
    propertyStatus = PropertyStatus.for_rent,
    propertyIndex = PropertyIndex(),
    photoUrl = "https://photos.example/similar-home-w1024_h768_x2.webp",
    webDetailsUri = "",
    address = "123 Sample Ave, Sampletown, 95050",
    price = "$1,000 - $3,900",
    bedroomCount = "Studio-4 bd",
    bathroomCount = "1-4 ba",
    squareFoot = "980+ sqft",
    sqft = "900+ sqft"
)
