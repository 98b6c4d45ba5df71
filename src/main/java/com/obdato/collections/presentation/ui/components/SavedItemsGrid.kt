/*
 * Builds a screen that shows a caller-filled two-column lazy grid under a white top bar with a
 * centered title, a back button and an optional plus button. SavedItemsGrid resolves the back
 * description, then hands the title, callbacks, descriptions and the plus flag to renderTopBar,
 * and passes the Scaffold's padding with the caller's grid builder to renderGrid. Each top bar
 * element gets a content description and a fixed test tag, and the grid container exposes test
 * tags as resource ids for its own subtree.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.collections.R

/**
 * Omitted callbacks fall back to references to empty private functions, so their buttons still
 * show but do nothing when clicked. The plus description default is read from resources during
 * composition. gridContent reaches LazyVerticalGrid unchanged, so the caller decides every item
 * and its span.
 */
@Composable
fun SavedItemsGrid(
    title: String,
    onBackClick: () -> Unit = ::noOpBack,
    onPlusClick: () -> Unit = ::noOpViewAll,
    plusContentDescription: String = stringResource(R.string.D),
    showPlusButton: Boolean = true,
    gridContent: LazyGridScope.() -> Unit
) {
    // Resolved once here so the top bar helpers receive plain strings rather than reading
    // resources themselves.
    val backContentDescription = stringResource(R.string.b)
    // The padding given to the content lambda keeps the grid from being drawn under the top bar.
    Scaffold(
        topBar = { renderTopBar(title = title, onBackClick = onBackClick, backContentDescription = backContentDescription, showPlusButton = showPlusButton, onPlusClick = onPlusClick, plusContentDescription = plusContentDescription) }
    ) { paddingValues ->
        renderGrid(paddingValues, gridContent)
    }
}

private fun noOpBack() {
    // Intentionally empty: no-op default when caller does not supply onBackClick.
}

private fun noOpViewAll() {
    // Intentionally empty: no-op default when caller does not supply onPlusClick.
}

@Composable
private fun renderTopBar(
    title: String,
    onBackClick: () -> Unit,
    backContentDescription: String,
    showPlusButton: Boolean,
    onPlusClick: () -> Unit,
    plusContentDescription: String
) {
    // Zero top and bottom insets mean the bar adds no system bar padding of its own, so any status
    // bar spacing must come from the layout around this screen.
    CenterAlignedTopAppBar(
        title = {
            renderTitle(title)
        },
        navigationIcon = {
            renderBackButton(onBackClick, backContentDescription)
        },
        actions = {
            renderPlusButton(showPlusButton = showPlusButton, onPlusClick = onPlusClick, plusContentDescription = plusContentDescription)
        },
        windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White
        )
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun renderGrid(paddingValues: PaddingValues, gridContent: LazyGridScope.() -> Unit) {
    // Padding is applied before background, so the white fill covers only the area left after the
    // Scaffold's padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .background(Color.White)
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.Center
    ) {
        // Two fixed columns share the width left after 16dp padding on each side and one 16dp gap,
        // so a 360dp wide box gives each cell (360 - 32 - 16) / 2 = 156dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = gridContent
        )
    }
}

@Composable
private fun renderTitle(title: String) {
    // The title string is also used as its content description, so screen readers announce the
    // same text that is shown.
    RdcHeading3Text(text = title, modifier = Modifier
        .semantics { contentDescription = title }
        .testTag("rmn_collections_view_all_header"))
}

@Composable
private fun renderBackButton(onBackClick: () -> Unit, backContentDescription: String) {
    // The button and its inner icon both carry the same description.
    IconButton(onClick = onBackClick, modifier = Modifier
        .semantics { contentDescription = backContentDescription }
        .testTag("rmn_collections_view_all_back")) {
        renderBackIcon(backContentDescription)
    }
}

@Composable
private fun renderBackIcon(contentDescription: String) {
    Icon(
        painter = painterResource(id = R.drawable.a),
        contentDescription = contentDescription
    )
}

@Composable
private fun RowScope.renderPlusButton(showPlusButton: Boolean, onPlusClick: () -> Unit, plusContentDescription: String) {
    // When the flag is false the actions slot stays empty. The RowScope receiver lets this
    // function be called from the bar's actions lambda.
    if (showPlusButton) {
        IconButton(onClick = onPlusClick, modifier = Modifier
            .semantics { contentDescription = plusContentDescription }
            .testTag("rmn_collections_my_view_all_plus_icon")) {
            renderPlusIcon(plusContentDescription)
        }
    }
}

@Composable
private fun renderPlusIcon(contentDescription: String) {
    Icon(
        painter = painterResource(id = R.drawable.q),
        contentDescription = contentDescription
    )
}
