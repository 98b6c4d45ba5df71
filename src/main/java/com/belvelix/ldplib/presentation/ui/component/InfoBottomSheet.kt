/*
 * Shows a modal bottom sheet built from an InfoBottomSheetModel: a title with a close button, a
 * description, an optional action button and an optional disclaimer. InfoBottomSheet reads the
 * device orientation, sets up the sheet state from it and passes the landscape flag down to
 * InfoBottomSheetContent, which uses it only to choose spacer heights. The sheet's own dismiss
 * request and the close button both end in model.onDismiss.
 */
package com.belvelix.ldplib.presentation.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.presentation.model.InfoBottomSheetModel
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.white

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoBottomSheet(model: InfoBottomSheetModel) {
    val configuration = LocalConfiguration.current
    // LocalConfiguration is a composition local, so a rotation recomposes this function with a
    // fresh isLandscape value.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // In landscape the sheet has no half-height stop, so it only moves between expanded and
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = isLandscape)

    // In landscape the sheet skips the partial state, so open it fully
    LaunchedEffect(isLandscape) {
        if (isLandscape) {
            sheetState.expand()
        }
    }

    // Only the top corners are rounded because the sheet sits against the bottom edge of the
    // screen.
    val bottomSheetShape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    ModalBottomSheet(
        onDismissRequest = { model.onDismiss() },
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = white,
        contentColor = grey1200
    ) {
        InfoBottomSheetContent(
            model = model,
            isLandscape = isLandscape
        )
    }
}

@Composable
private fun InfoBottomSheetContent(
    model: InfoBottomSheetModel,
    isLandscape: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RdcHeading2Text(
                text = model.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                color = grey1200
            )
            CloseButton(
                onClick = model.onDismiss
            )
        }

        Spacer(modifier = Modifier.height(if (isLandscape) 12.dp else 15.dp))

        RdcBody1Text(
            text = model.description,
            modifier = Modifier.fillMaxWidth(),
            color = grey900
        )

        // The button appears whenever buttonText is non-null, even if it is empty. If
        // onButtonClick is null, a tap does nothing.
        model.buttonText?.let { buttonText ->
            Spacer(modifier = Modifier.height(if (isLandscape) 16.dp else 20.dp))
            FilledButton(
                text = buttonText,
                onClick = { model.onButtonClick?.invoke() },
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Unlike buttonText, an empty disclaimer is treated like null and hides the caption and
        // its spacer.
        model.disclaimer?.takeIf { it.isNotEmpty() }?.let { disclaimer ->
            Spacer(modifier = Modifier.height(if (isLandscape) 16.dp else 20.dp))
            RdcCaption1Text(
                text = disclaimer,
                color = grey700
            )
        }

        // The trailing gap is 8dp in landscape and 5dp in portrait, after whichever element ends
        // the column.
        if (isLandscape) {
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}
