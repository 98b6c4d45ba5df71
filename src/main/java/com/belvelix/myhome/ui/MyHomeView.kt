/*
 * Shows a vertically scrolling white screen built from the view model's state. The state is
 * collected into Compose State and cast to the my-home variant. Its top-section and bottom-banner
 * data go to two composables stacked in a ConstraintLayout.
 */
package com.belvelix.myhome.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belvelix.myhome.viewmodel.IMyHomeViewModel
import com.belvelix.myhome.viewmodel.ViewState
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun MyHomeView(myHomeViewModel: IMyHomeViewModel) {

    // Recomposes this screen each time the collected state changes, so both sections re-read the
    // cast state.
    val state = myHomeViewModel.state.collectAsState()
    // Padding comes after verticalScroll and background, so the 20dp inset scrolls with the
    // content and is painted white.
    val containerModifier = Modifier
        .verticalScroll(rememberScrollState())
        .background(white)
        .fillMaxSize()
        .semantics { testTagsAsResourceId = true }
        .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 20.dp)

    ConstraintLayout(modifier = containerModifier) {

        val (
            topSection,
            bottomBanner
        ) = createRefs()

        MyHomeTopSection(
            data = getMyHomeViewState(state).topSectionUIData,
            modifier = Modifier
                .constrainAs(topSection) {
                    // The bottom link replaces the bottom anchor that centerTo sets, so this
                    // section sits above the banner.
                    centerTo(parent)
                    bottom.linkTo(bottomBanner.top)
                }
                .height(456.dp)
        )

        MyHomeBottomBanner(
            data = getMyHomeViewState(state).bottomBannerUIData,
            modifier = Modifier
                .constrainAs(bottomBanner) {
                    centerTo(parent)
                    // The 32dp margin sets the gap between the fixed 456dp top section and the
                    // banner.
                    top.linkTo(topSection.bottom, 32.dp)
                }
        )
    }
}

/**
 * Throws ClassCastException during composition if the state holds any other ViewState subtype.
 */
private fun readMyHomeViewState(state: State<ViewState>): ViewState.MyHomeViewState =
    state.value as ViewState.MyHomeViewState


fun getMyHomeViewState(state: State<ViewState>): ViewState.MyHomeViewState =
    readMyHomeViewState(state)
