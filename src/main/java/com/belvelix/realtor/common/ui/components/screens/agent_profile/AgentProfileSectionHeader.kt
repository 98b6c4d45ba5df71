/*
 * Renders the header of an agent profile section: a heading from SectionHeaderModel and, for some
 * headers, a bulleted subtitle. SectionHeader reads only the title and the two flags from the
 * model. RealNamingTextView supplies the subtitle from a fixed string resource.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBulletGrey1200
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.SectionHeaderModel
import com.belvelix.realtor.rdc.ui.R

@Composable
fun RealNamingTextView(modifier: Modifier) {
    // The bullet text always comes from a string resource, so the caller controls only the
    // modifier, such as the test tag.
    RdcBulletGrey1200(
        modifier = modifier,
        bulletText = stringResource(R.string.agent_profile_real_naming_default_title),
    )
}

@Composable
fun SectionHeader(sectionHeaderModel: SectionHeaderModel) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // A null title renders as an empty heading rather than being skipped, so the spacer and
        // subtitle keep their position.
        RdcHeading2Text(
            text = sectionHeaderModel.title ?: "",
            modifier = Modifier.testTag("agentProfileCard_title")
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Show the real naming subtitle only for PDP-built or LTK-branded headers
        if (sectionHeaderModel.isBuiltByPdp || sectionHeaderModel.shouldIncludeLtkBranding) {
            RealNamingTextView(
                modifier = Modifier.testTag("agentProfileCard_subtitle")
            )
        }
    }
}


/**
 * With both flags false, the preview shows only the title. addressLine and upnestElegible are set
 * only to build the model, since the header never reads them.
 */
@Composable
private fun SectionHeaderPreview() {
    Column(
        modifier = Modifier.background(white),
        verticalArrangement = Arrangement.Top
    ) {
        SectionHeader(
            sectionHeaderModel = SectionHeaderModel(
                title = "100 Example St, Sample City, CA",
                isBuiltByPdp = false,
                shouldIncludeLtkBranding = false,
                addressLine = "",
                upnestElegible = false
            )
        )
    }
}
