package com.obdato.feature.properties_collection.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

// Navigation icon content of the properties collection top bar.
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = stringResource(id = R.string.back_arrow_content_description),
    )
}

// Actions content of the top bar: an empty 48dp box.
internal val topBarSpacer: @Composable RowScope.() -> Unit = {
    Box(modifier = Modifier.size(48.dp))
}
