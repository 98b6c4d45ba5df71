/*
 * Holds a shared composable row content that shows the search place string as heading text,
 * presumably for the outlined button of a two-button bar.
 */
package com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.obdato.feature.search.R

internal object SearchFiltersTwoButtonsBarSingletons {
	internal val outlinedButtonContent: @Composable RowScope.() -> Unit = @Composable {
			RdcHeading4Text(stringResource(R.string.search_place))
		}
}
