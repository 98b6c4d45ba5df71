/*
 * Draws the schedule-tour top app bar: a white bar inset for the system bars, with the schedule
 * tour heading in the title slot and a close icon button in the navigation slot. Each of the two
 * flags hides its slot on its own and leaves that slot empty, but the bar itself always renders.
 * Tapping the icon is the only path to onBackClick.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Title start inset in plain dp units, converted at use, so 20 becomes 20.dp.
 */
private const val TITLE_START_PADDING = 20

@Composable
fun ScheduleTourUnityToolbar(
  onBackClick: () -> Unit = {},
  showTitle: Boolean = true,
  showCloseButton: Boolean = true,
  testTag: String? = ""
) {
  // WindowInsets.systemBars makes the bar pad itself below the status bar instead of drawing under
  // it.
  TopAppBar(
    title = {
      if (showTitle) {
        // testTag is passed straight through; its default is an empty string, and callers may also
        // pass null.
        RdcHeading3Text(
          text = stringResource(id = R.string.schedule_tour),
          modifier = Modifier
            .wrapContentWidth()
            .padding(start = TITLE_START_PADDING.dp),
          textColor = text_primary,
          testTag = testTag
        )
      }
    },
    navigationIcon = {
      // The ARN confirmations leave the screen through their own buttons, without the close icon.
      if (showCloseButton) {
        // The default onBackClick is empty, so this button does nothing unless the caller supplies
        // a handler.
        IconButton(
          onClick = { onBackClick() }
        ) {
          backIcon()
        }
      }
    },
    windowInsets = WindowInsets.systemBars,
    colors = TopAppBarDefaults.topAppBarColors(
      containerColor = white
    )
  )
}

@Composable
fun ScheduleTourUnityToolbarPreview() {
  // Only onBackClick is given, so the title and close button both show with their defaults.
  ScheduleTourUnityToolbar(
    onBackClick = {}
  )
}

/**
 * The close icon of the navigation slot, as the decompiled
 * ComposableSingletons$ScheduleTourUnityToolbarKt holds it; "CLOSE" is its content description.
 */
@Composable
private fun backIcon() {
  Icon(painterResource(R.drawable.close_button), "CLOSE")
}
