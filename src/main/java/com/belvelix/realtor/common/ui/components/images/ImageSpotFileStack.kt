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
 * Spot illustration of a stack of files.
 *
 * @param testTagPrefix Tag to denote resource is part of this component
 */
@Composable
fun ImageSpotFileStack(
    modifier: Modifier = Modifier,
    testTagPrefix: String = "",
) {
    // The test tag is the prefix followed directly by "_application_image", a suffix unrelated to
    // the file-stack name. A prefix of "home" gives "home_application_image".
    Image(
        painter = painterResource(id = R.drawable.ic_spot_file_stack),
        contentDescription = stringResource(id = R.string.spot_file_stack_logo_content_description),
        modifier = modifier.testTag(testTagPrefix + "_application_image")
    )
}

@Preview
@Composable
fun ImageSpotFileStackPreview() {
    ImageSpotFileStack()
}
