/*
 * Private composable that draws the dismiss icon for the housing forecast error view.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.housing_forecast

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.belvelix.functional.rdc_map.R
import com.obdato.designsystems.R as DesignSystemsR

@Composable
private fun ErrorIconContent() {
    // Uses the same design-system drawable and content description as the other dismiss icon, so
    // both states look and read alike to screen readers.
    Icon(
        imageVector = ImageVector.vectorResource(id = DesignSystemsR.drawable.ic_dismiss),
        contentDescription = stringResource(R.string.dismiss_content_description),
    )
}
