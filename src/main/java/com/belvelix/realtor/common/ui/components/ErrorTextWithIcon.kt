/*
 * Shows an error message as a row made of a 24dp icon, an 8dp gap, and the message text, with both
 * the icon and the text tinted in the theme's error color. The text is limited to two lines and
 * ends with an ellipsis when it runs longer. The icon and the message each carry a test tag that
 * callers can override. Two previews render the same samples in light and dark mode.
 */
package com.belvelix.realtor.common.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.rdc.ui.R

/**
 * These are the default test tags that UI tests use to find the message and the icon. The icon's
 * content description is a fixed English string, not a string resource.
 */
private const val ERROR_TEXT_TAG = "error_message"
private const val ERROR_ICON_TAG = "error_icon"
private const val ERROR_ICON_CONTENT_DESCRIPTION = "Warning icon"

/**
 * modifier has no default, so every caller must pass one, while iconRes falls back to the filled
 * info drawable.
 */
@Composable
fun ErrorTextWithIcon(
    modifier: Modifier,
    errorMessage: String,
    @DrawableRes iconRes: Int = R.drawable.info_filled_24,
    iconTestTag: String = ERROR_ICON_TAG,
    messageTestTag: String = ERROR_TEXT_TAG
) {
    // wrapContentSize is appended to the caller's modifier, so the row sizes itself to the icon
    // and text, and vertical centering keeps a one-line message level with the icon.
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = ERROR_ICON_CONTENT_DESCRIPTION,
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
                .testTag(iconTestTag),
            tint = MaterialTheme.colorScheme.error
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only letter spacing and line height are set in this style, and the error color is passed
        // separately. A message longer than two lines, which the third preview may produce, is cut
        // with an ellipsis.
        RdcBody1SemiBoldText(
            text = errorMessage,
            modifier = Modifier,
            style = TextStyle(
                letterSpacing = 0.15.sp,
                lineHeight = 20.sp,
            ),
            color = MaterialTheme.colorScheme.error,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            testTag = messageTestTag
        )
    }

}

/**
 * The two previews share a group and device and differ only in uiMode.
 */
@Preview(
    device = Devices.PIXEL_7,
    uiMode = UI_MODE_NIGHT_NO,
    group = "error-text-icon"
)
@Preview(
    device = Devices.PIXEL_7,
    uiMode = UI_MODE_NIGHT_YES,
    group = "error-text-icon"
)
@Composable
private fun PreviewErrorTextIcon() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first and third samples use the default icon, while the second passes info_24
        // through iconRes.
        ErrorTextWithIcon(
            modifier = Modifier,
            errorMessage = "homes.example consent is required to proceed"
        )
        ErrorTextWithIcon(
            modifier = Modifier,
            errorMessage = "homes.example consent is required to proceed",
            iconRes = R.drawable.info_24
        )
        ErrorTextWithIcon(
            modifier = Modifier,
            errorMessage = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua"
        )
    }
}
