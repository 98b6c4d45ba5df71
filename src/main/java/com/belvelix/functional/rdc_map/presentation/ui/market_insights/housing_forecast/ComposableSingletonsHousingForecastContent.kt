/*
 * Private composables for the housing forecast card supply a dismiss icon and two underlined black
 * body-text labels, with all text taken from string resources.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.housing_forecast

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import com.belvelix.functional.rdc_map.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.Black
import com.obdato.designsystems.R as DesignSystemsR

@Composable
private fun IconContent() {
    // The vector comes from the design-system drawables, and the accessibility description comes
    // from this module's strings.
    Icon(
        imageVector = ImageVector.vectorResource(id = DesignSystemsR.drawable.ic_dismiss),
        contentDescription = stringResource(R.string.dismiss_content_description),
    )
}

/**
 * The RowScope receiver limits callers to a row scope, such as a Material button's content slot.
 */
@Composable
private fun RowScope.buttonTextContent() {
    RdcBody1Text(text = stringResource(R.string.housing_forecast_button_text), color = Black, textDecoration = TextDecoration.Underline)
}

@Composable
private fun RowScope.buttonAltTextContent() {
    // Styled like the primary label; only the string resource differs.
    RdcBody1Text(text = stringResource(R.string.housing_forecast_alt_button_text), color = Black, textDecoration = TextDecoration.Underline)
}
