/*
 * Builds the top app bar of the collection-details screen with an empty title, a back button on
 * the left and the view-mode toggle as its only action. The current state is passed unchanged to
 * ViewModeToggleButton. Both callbacks default to doing nothing, so a caller may leave either one
 * out.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcIcon
import com.belvelix.realtor.common.ui.components.RdcIconColor
import com.belvelix.realtor.common.ui.components.RdcIcons
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.collections.R
import com.obdato.collections.presentation.model.states.CollectionDetailsState

/**
 * Both opt-ins are needed: CenterAlignedTopAppBar is experimental in Material3, and
 * testTagsAsResourceId is experimental in Compose UI.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun showDetailsToolbar(
    currentState: CollectionDetailsState.DisplayingContent,
    onClickBack: () -> Unit = {},
    onClickToggle: () -> Unit = {},
) {
    // This is resolved outside the semantics block because stringResource is composable and the
    // properties lambda is not.
    val backString = stringResource(R.string.back_button_content_description)

    // The zero window insets mean the bar adds no status-bar or navigation-bar padding itself, so
    // any such spacing must come from the layout around it.
    CenterAlignedTopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onClickBack,
                modifier =
                    Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = {
                                contentDescription = backString
                                testTagsAsResourceId = true
                            },
                        ).testTag("rmn_collection_deep_dive_screen_back"),
            ) {
                // The icon's description is null, so only the button's semantics are announced and
                // the description is not spoken twice.
                RdcIcon(
                    icon = RdcIcons.ChevronLeft,
                    tint = RdcIconColor.OnSurface.OnSurface,
                    contentDescription = null,
                )
            }
        },
        actions = {
            ViewModeToggleButton(
                currentState = currentState,
                onViewModeToggle = onClickToggle,
            )
        },
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = white,
            ),
        windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
    )
}
