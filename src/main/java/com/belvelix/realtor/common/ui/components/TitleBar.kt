/*
 * Draws a one-row header whose leading button is either a back arrow or a close button, both
 * calling the same onClick, followed by the title text in the primary text color.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun TitleBar(
    modifier: Modifier = Modifier,
    title: String,
    showBackArrow: Boolean = false,
    onClick: () -> Unit = {},
    testTag: String = "",
) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag only picks which button appears; the default no-op onClick makes either button
        // do nothing.
        if (showBackArrow)
            BackArrowButton(onClick = onClick)
        else
            CloseButton(onClick = onClick)

        // testTag is attached to the title text, not to the Row or the button.
        RdcHeading3Text(
            text = title,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 20.dp),
            color = text_primary,
            testTag = testTag
        )
    }
}

@Preview
@Composable
fun TitleBarPreview() {
    TitleBar(title = "Schedule A Tour", showBackArrow = true)
}
