/*
 * Lays out the tour request screen as a Material3 Scaffold. The toolbar is the top bar, and its
 * close button calls actions.onCloseClick. Below it, a vertically scrolling column holds
 * RequestATourLeadFormContent, which gets the same actions and state. testTagBase is passed to
 * both the toolbar and the content as their tag prefix.
 */
package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormActions
import com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui.NewHomesRequestTourLeadFormUiState
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * By default scrollState is remembered here, so the scroll position survives recomposition; a
 * caller can pass its own to control or read scrolling. With the empty default testTagBase, the
 * toolbar tag is "_title".
 */
@Composable
fun NewHomesRequestATourLeadFormScaffold(
    actions: NewHomesRequestATourLeadFormActions,
    state: NewHomesRequestTourLeadFormUiState<*>,
    testTagBase: String = "",
    scrollState: ScrollState = rememberScrollState()
) {
    // safeDrawingPadding keeps the whole scaffold clear of system bars and cutouts. Inside, the
    // Scaffold's padding is applied before verticalScroll, so the scrolling area starts below the
    // top bar.
    Scaffold(
        modifier = Modifier
            .background(color = white)
            .fillMaxHeight()
            .safeDrawingPadding(),
        topBar = {
            NewHomesRequestATourLeadFormToolbar(
                onCloseClick = actions.onCloseClick,
                testTagBase = testTagBase
            )
        },
        content = { padding: PaddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues = padding)
                    .fillMaxHeight()
                    .background(color = white)
                    .verticalScroll(scrollState)
            ) {
                // The state is passed through unchanged, so the content decides how each UI state
                // is shown.
                RequestATourLeadFormContent(
                    actions = actions,
                    state = state,
                    testTagPrefix = testTagBase
                )
            }
        }
    )
}
