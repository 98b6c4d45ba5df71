/*
 * Renders a tour's detail screen from the UI state of TourDetailViewModel. On first composition,
 * and again whenever date changes, it sends an Initialize event carrying that date to the view
 * model. It then shows either a loading scaffold with a centered spinner or a content scaffold
 * whose title depends on the state's formatted date. Both scaffolds use the same white, shadowed
 * top bar with a back button wired to onBackClick. The body content comes from the caller as
 * webViewContent and receives the scaffold's inner padding.
 */
package com.obdato.tours.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.buttonColorPrimary
import com.belvelix.realtor.common.ui.components.theme.neutralsGrey100
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.tours.R
import com.obdato.tours.presentation.model.events.TourDetailUiEvent
import com.obdato.tours.presentation.model.states.TourDetailUiState
import com.obdato.tours.presentation.ui.constants.ToursUiConstants.Shadows
import com.obdato.tours.presentation.vm.TourDetailViewModel
import java.util.Date

/**
 * Displays the tour detail pane for the chosen tour.
 *
 * @param date Optional date used to initialize the view model and build the title
 * @param webViewContent Actual content composable
 * @param onBackClick Lambda when navigation back
 * @param viewModel View model providing the UI state
 * @param modifier Compose modifier
 */
@Suppress("LongMethod")
@Composable
fun TourDetailPane(
    date: Date? = null,
    webViewContent: @Composable (PaddingValues) -> Unit,
    onBackClick: () -> Unit,
    viewModel: TourDetailViewModel,
    modifier: Modifier = Modifier
) {
    // Collect state from ViewModel
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Initialize ViewModel with the given date
    LaunchedEffect(date) {
        // Keying the effect on date means the event is sent once per distinct date value, not on
        // every recomposition; a new date cancels the old effect and re-sends Initialize, and a
        // null date is sent as is.
        viewModel.onEvent(TourDetailUiEvent.Initialize(date))
    }
    // Binding uiState to a local val lets each branch smart-cast it, which is how the
    // ShowingContent branch can read formattedDate; the delegated property itself could not be
    // smart-cast.
    when (val state = uiState) {
        is TourDetailUiState.Loading -> LoadingContent(
            onBackClick = onBackClick,
            modifier = modifier
        )

        is TourDetailUiState.ShowingContent -> {
            // The title follows the view model's formatting: with no formatted date the plain
            // title resource is used, otherwise the formatted date is passed as the format
            // argument of the title-with-date resource.
            val title = if (state.formattedDate == null) {
                stringResource(R.string.tour_detail_title)
            } else {
                stringResource(R.string.tour_detail_title_with_date, state.formattedDate)
            }
            // The title is resolved here, so ShowingContent only deals with a ready string and
            // never touches the state type.
            ShowingContent(
                title = title,
                webViewContent = webViewContent,
                onBackClick = onBackClick,
                modifier = modifier
            )
        }
    }
}

/**
 * Shown while the view model is still loading; the top bar keeps the back button so the user can
 * leave before any content appears, but shows no title because none is known yet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoadingContent(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold is padded to the safe drawing area, and the top bar is also given the
    // safe-drawing insets and the shared white color and shadow, so its look matches the content
    // state.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    // No title during loading
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The content description comes from a string resource so screen readers
                        // announce the back action.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.content_description_back_action),
                            tint = neutralsGrey100
                        )
                    }
                },
                windowInsets = WindowInsets.safeDrawing,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = white),
                modifier = Modifier
                    .background(white)
                    .shadow(Shadows.shadowElevation)
            )
        },
        modifier = modifier.safeDrawingPadding()
    ) {
        // The Box fills the scaffold body and centers the spinner; the scaffold's padding argument
        // is not used in this lambda.
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.Center
        ) {
            // The test tag lets UI tests find the loading indicator.
            CircularProgressIndicator(
                color = buttonColorPrimary,
                modifier = Modifier.Companion.testTag("tour_detail_loading_indicator")
            )
        }
    }
}

/**
 * Draws the loaded state with the given title in the top bar and hands the body over to the
 * caller's composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
@Composable
private fun ShowingContent(
    title: String,
    webViewContent: @Composable (PaddingValues) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same scaffold and top bar setup as the loading state, differing only in the title
    // and body, so a change to the bar's look should be made in both places.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    RdcHeading3Text(
                        text = title,
                        testTag = "tour_detail_topbar_title"
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // Same back icon, tint and description as in the loading state.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.content_description_back_action),
                            tint = neutralsGrey100
                        )
                    }
                },
                windowInsets = WindowInsets.safeDrawing,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = white),
                modifier = Modifier
                    .background(white)
                    .shadow(Shadows.shadowElevation)
            )
        },
        modifier = modifier.safeDrawingPadding()
    ) { paddingValues ->
        Box(
            contentAlignment = Alignment.Companion.Center,
            modifier = Modifier.Companion.testTag("tour_detail_content")
        ) {
            // The scaffold's padding values go straight to the caller's content, which must apply
            // them itself to stay clear of the top bar; the Box only centers and tags it.
            webViewContent(paddingValues)
        }
    }
}
