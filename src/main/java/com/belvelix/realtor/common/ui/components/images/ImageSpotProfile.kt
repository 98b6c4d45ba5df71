/*
 * Draws the profile spot illustration with a localized content description from string resources.
 * A test tag lets UI tests find it under a caller-chosen prefix.
 */
package com.belvelix.realtor.common.ui.components.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.rdc.ui.R

/**
 * Spot illustration of a profile.
 *
 * @param testTagPrefix Prefix for the test tag of the image.
 */
@Composable
fun ImageSpotProfile(
    modifier: Modifier = Modifier,
    testTagPrefix: String = "",
) {
    Image(
        painter = painterResource(id = R.drawable.ic_spot_profile),
        contentDescription = stringResource(id = R.string.spot_profile_logo_content_description),
        modifier = modifier.testTag(testTagPrefix + "_account_image")
    )
}

@Preview
@Composable
fun ImageSpotProfilePreview() {
    ImageSpotProfile()
}
