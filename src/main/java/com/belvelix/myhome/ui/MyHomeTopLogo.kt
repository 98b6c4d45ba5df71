/*
 * Shows the logo drawable at a fixed 214 by 78 dp, with a localized content description for
 * accessibility and a tag for UI tests.
 */
package com.belvelix.myhome.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.myhome.R

@Composable
fun MyHomeTopLogo(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the fixed size and the test tag.
    Image(
        painter = painterResource(id = R.drawable.my_home_logo),
        contentDescription = stringResource(id = R.string.my_home_logo_description),
        modifier = modifier
            .width(214.dp)
            .height(78.dp)
            .testTag("myHome_preClaim_logo")
    )
}
