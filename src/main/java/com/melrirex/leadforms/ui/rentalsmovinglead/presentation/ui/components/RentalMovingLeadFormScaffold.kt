package com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormActions
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.model.RentalMovingLeadFormState
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.topAppBar.TopAppBarTitleBackIcon
import com.belvelix.realtor.common.ui.components.topAppBar.TopAppBarTitleBackIconModel

/**
 * Wraps the rental moving lead form content in a scaffold with a back button.
 */
@Composable
fun RentalMovingLeadFormScaffold(
    modifier: Modifier = Modifier,
    actions: RentalMovingLeadFormActions,
    state: RentalMovingLeadFormState<*>,
    scrollState: ScrollState = rememberScrollState(),
    color: Color = Color.White,
    horizontalPadding: Dp = 16.dp,
    title: String = ""
) {
    // safeDrawingPadding keeps the bar and content clear of system bars and cutouts.
    Scaffold(
        modifier = modifier
            .safeDrawingPadding(),
        topBar = {
            TopAppBarTitleBackIcon(
                title = title,
                model = TopAppBarTitleBackIconModel(
                    navigationIcon = { onBackClicked ->
                        CloseButton(
                            onClick = onBackClicked
                        )
                    }
                ),
                onNavigationClick = actions.onCloseClick
            )
        }
    ) { paddingValues ->

        Column(
            verticalArrangement = Arrangement.Top, // keeps content always at the top
            horizontalAlignment = Alignment.Start // we want everything left aligned
        ) {
            // Modifier order matters. background comes before padding, so the color also fills the
            // padded area. The scaffold paddingValues keep content below the top bar.
            // verticalScroll comes last, so the padding stays outside the scrolling area. The
            // close icon calls onCloseClick.
            RentalMovingLeadFormContent(
                modifier = Modifier
                    .background(color)
                    .padding(paddingValues)
                    .padding(horizontal = horizontalPadding)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                actions = actions,
                state = state
            )
        }
    }
}
