/*
 * Compose row used as one clickable add control: a plus icon followed by link-styled text built
 * from a label.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

@Composable
public fun AddButton(
  modifier: Modifier = Modifier,
  label: String = "",
  testTagPrefix: String = "",
  onClick: () -> Unit = {}
) {
  Row(
      modifier = modifier.clickable(onClick = onClick).testTag("${testTagPrefix}_add_date"),
      verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon has no content description, so the text beside it is the only label for
    // accessibility.
    Icon(
        painter = painterResource(R.drawable.plus_icon_rounded_edge),
        contentDescription = null
    )

    RdcBody2TextLink(
        text = stringResource(R.string.add_capitalized, label),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
    )
  }
}

@Composable
public fun AddButtonPreview() {
  AddButton(label = "date")
}
