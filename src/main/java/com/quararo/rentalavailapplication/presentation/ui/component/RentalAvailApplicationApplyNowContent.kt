/*
 * Lays out a full-size, top-aligned column: a logo, an intro text, then three SpotProfile rows.
 * Each row pairs a spot illustration with a title and description taken from string resources.
 * Every element's test tag is tagPrefix followed by a fixed suffix, so one prefix namespaces the
 * whole block.
 */
package com.quararo.rentalavailapplication.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quararo.rentalavailapplication.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.images.ImageRealtorAvailLogo
import com.belvelix.realtor.common.ui.components.images.ImageSpotEmailComment
import com.belvelix.realtor.common.ui.components.images.ImageSpotFileStack
import com.belvelix.realtor.common.ui.components.images.ImageSpotProfile
import com.belvelix.realtor.common.ui.components.profile.SpotProfile
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun RentalAvailApplicationApplyNowContent(tagPrefix: String = "") {
    // fillMaxSize takes all the space the parent allows. Top and Start pack the children from the
    // upper left without spreading them out.
    val modifier: Modifier = Modifier.fillMaxSize()
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start
    Column(modifier = modifier, verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment) {
        // fillMaxWidth lets the logo span the column. Every element below repeats the 24 dp bottom
        // padding to keep the gaps equal.
        val imageModifier: Modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)
        ImageRealtorAvailLogo(modifier = imageModifier.testTag(tagPrefix + "_image"))
        val text: String = stringResource(R.string.g)
        val spacerModifier: Modifier = Modifier.padding(bottom = 24.dp)
        RdcBody1Text(text = text, modifier = spacerModifier, color = text_primary,
            testTag = tagPrefix + "_text")
        val modifier_1: Modifier = Modifier.padding(bottom = 24.dp)
        // The icon is passed as a composable lambda, so it is drawn wherever SpotProfile invokes
        // it, not at this point.
        val content: @Composable () -> Unit = { ImageSpotProfile() }
        val text_1: String = stringResource(R.string.j)
        val text_2: String = stringResource(R.string.k)
        val uiTestTag: String = tagPrefix + "_account"
        SpotProfile(modifier = modifier_1, icon = content, title = text_1,
            description = text_2, testTag = uiTestTag)
        val modifier_2: Modifier = Modifier.padding(bottom = 24.dp)
        val content_1: @Composable () -> Unit = { ImageSpotFileStack() }
        val text_3: String = stringResource(R.string.l)
        val text_4: String = stringResource(R.string.m)
        val uiTestTag_1: String = tagPrefix + "_application"
        SpotProfile(modifier = modifier_2, icon = content_1, title = text_3, description =
            text_4, testTag = uiTestTag_1)
        // The last row has the same 24 dp bottom padding, which leaves a gap below the column's
        // final item as well.
        val modifier_3: Modifier = Modifier.padding(bottom = 24.dp)
        val content_2: @Composable () -> Unit = { ImageSpotEmailComment() }
        val text_5: String = stringResource(R.string.h)
        val text_6: String = stringResource(R.string.i)
        val uiTestTag_2: String = tagPrefix + "_reports"
        SpotProfile(modifier = modifier_3, icon = content_2, title = text_5, description =
            text_6, testTag = uiTestTag_2)
    }
}
