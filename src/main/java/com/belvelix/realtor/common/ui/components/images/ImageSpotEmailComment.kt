/*
 * Draws one spot illustration drawable. Its content description comes from string resources, and
 * it carries a test tag built from a prefix the caller supplies.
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
 * Spot illustration of an email comment.
 *
 * @param testTagPrefix Prefix for the test tag of the image.
 */
@Composable
fun ImageSpotEmailComment(
    modifier: Modifier = Modifier,
    testTagPrefix: String = "",
) {
    Image(
        painter = painterResource(id = R.drawable.ic_spot_email_comment),
        contentDescription = stringResource(id = R.string.spot_email_comment_logo_content_description),
        modifier = modifier.testTag(testTagPrefix + "_reports_image")
    )
}

@Preview
@Composable
fun ImageSpotEmailCommentPreview() {
    ImageSpotEmailComment()
}
