/*
 * Renders the listing detail web view's top app bar: a close button, an empty title and, when
 * showActionButtons is true, save, share, hide and more-options buttons. Every value, including
 * paddings, colors, texts and the test tag, comes from inputs and its styleConfig. Every user
 * action leaves through outputs callbacks or the per-button output objects. The composable keeps
 * no state of its own, so the report dropdown is shown only while the caller holds
 * isReportMenuOpen true. The caller must clear that flag itself when told to close it.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButton
import com.belvelix.realtor.common.ui.components.LdpSaveButton
import com.belvelix.realtor.common.ui.components.LdpShareButton

/**
 * The opt-in is required because Material 3 marks TopAppBar and TopAppBarDefaults as experimental
 * API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListingDetailWebViewNavBar(
    inputs: ListingDetailWebViewNavBarInputs,
    outputs: ListingDetailWebViewNavBarOutputs,
    modifier: Modifier = Modifier
) {
    // The title lambda is empty, so the bar shows no text. Its insets come from inputs, and its
    // container color is styleConfig.backgroundColor.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            CloseButton(
                modifier = Modifier.padding(
                    start = inputs.styleConfig.backButtonPaddingStart,
                    top = inputs.styleConfig.backButtonPaddingTop,
                    bottom = inputs.styleConfig.backButtonPaddingBottom
                ),
                onClick = outputs.onBackClick,
                testTag = inputs.styleConfig.backButtonTestTag
            )
        },
        actions = {
            if (inputs.showActionButtons) {
                // The save button gets no modifier, so unlike the share, hide and more-options
                // buttons it has no end padding from styleConfig.
                LdpSaveButton(
                    inputs = inputs.saveButtonInputs,
                    outputs = outputs.saveButtonOutputs
                )
                // The share button and the buttons after it all use the same
                // actionButtonEndPadding, which spaces the row evenly from the right.
                LdpShareButton(
                    inputs = inputs.shareButtonInputs,
                    outputs = outputs.shareButtonOutputs,
                    modifier = Modifier.padding(
                        end = inputs.styleConfig.actionButtonEndPadding
                    )
                )
                // The hide button's inputs and outputs pass through unchanged. It is wired the
                // same way as share, with the same end padding.
                LdpHideButton(
                    inputs = inputs.hideButtonInputs,
                    outputs = outputs.hideButtonOutputs,
                    modifier = Modifier.padding(
                        end = inputs.styleConfig.actionButtonEndPadding
                    )
                )

                // The Box makes the more-options button and the dropdown share one parent. The
                // menu anchors to that parent, and align() can then place it using
                // dropdownMenuAlignment.
                Box {
                    // Its outputs go straight to the child button, and nothing here opens the
                    // report menu. The menu appears only once the caller sets isReportMenuOpen to
                    // true.
                    LdpMoreOptionsButton(
                        inputs = inputs.moreOptionsButtonInputs,
                        outputs = outputs.moreOptionsButtonOutputs,
                        modifier = Modifier.padding(
                            end = inputs.styleConfig.actionButtonEndPadding
                        )
                    )

                    // Dismissing the menu, for example with an outside tap, reports false through
                    // onReportMenuToggle. Choosing the report item calls only onReportProblemClick
                    // and does not close the menu, so the caller must also reset isReportMenuOpen.
                    DropdownMenu(
                        expanded = inputs.isReportMenuOpen,
                        onDismissRequest = { outputs.onReportMenuToggle(false) },
                        modifier = Modifier
                            .align(inputs.styleConfig.dropdownMenuAlignment)
                            .defaultMinSize(minWidth = inputs.styleConfig.dropdownMenuMinWidth),
                        containerColor = inputs.styleConfig.dropdownMenuContainerColor,
                        content = {
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = inputs.styleConfig.reportProblemText,
                                        color = inputs.styleConfig.reportProblemTextColor,
                                        fontSize = inputs.styleConfig.reportProblemTextSize,
                                        fontWeight = inputs.styleConfig.reportProblemTextWeight
                                    )
                                },
                                onClick = { outputs.onReportProblemClick() },
                                contentPadding = PaddingValues(
                                    horizontal = inputs.styleConfig.dropdownMenuItemHorizontalPadding,
                                    vertical = inputs.styleConfig.dropdownMenuItemVerticalPadding
                                )
                            )
                        }
                    )
                }
            }
        },
        windowInsets = inputs.windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = inputs.styleConfig.backgroundColor
        )
    )
}
