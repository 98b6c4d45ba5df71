/*
 * Renders a clickable black tag with white text and an icon through the shared PropertyTag,
 * forwarding the caller's modifier and click handler unchanged.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.functional.rdc_agent.R

@Composable
fun RmnHoverButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One resolved string serves as both the visible text and the icon's content description, so
    // screen readers announce the words the user sees.
    val label = stringResource(id = R.string.rmn_hover_button_label)
    PropertyTag(
        modifier = modifier,
        text = label,
        backgroundColor = black,
        textColor = white,
        iconRes = R.drawable.rmn_hover_button_icon,
        iconContentDescription = label,
        testTag = "rmn_ldp_gallery_hover_button",
        onClick = onClick,
    )
}
