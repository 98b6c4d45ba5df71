/*
 * Renders the pet-friendly filter section: a heading followed by one switch row for cats and one
 * for dogs. The section keeps no state of its own. The caller passes the checked values and
 * receives each toggle through the callbacks, so a switch only changes if the caller feeds the new
 * value back. The automation ID parameters become test tags on the heading, the labels and the
 * switches.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R

/**
 * The default callbacks ignore toggles, so without them catsOk and dogsOk are never updated by
 * this section.
 */
@Composable
fun SectionPetFriendlyComponent(
    catsOk: Boolean = false,
    dogsOk: Boolean = false,
    onCatsOkChange: (Boolean) -> Unit = {},
    onDogsOkChange: (Boolean) -> Unit = {},
    headerAutomationId: String = "search_filters_petFriendly_header_text",
    catsOkTextAutomationId: String = "search_filters_petFriendly_catsOk_text",
    dogsOkTextAutomationId: String = "search_filters_petFriendly_dogsOk_text",
    catsOkToggleAutomationId: String = "search_filters_petFriendly_catsOk_toggle",
    dogsOkToggleAutomationId: String = "search_filters_petFriendly_dogsOk_toggle",
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The heading is inset 20dp on both sides with 24dp above it; the 8dp spacer after it
        // separates it from the first switch row.
        RdcHeading3Text(
            stringResource(R.string.pet_friendly),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp),
            automationId = headerAutomationId
        )
        Spacer(modifier = Modifier.height(8.dp))
        SimpleTextSwitch(
            textString = stringResource(R.string.cats_ok),
            textTestTag = catsOkTextAutomationId,
            switchTestTag = catsOkToggleAutomationId,
            checked = catsOk,
            onCheckedChange = onCatsOkChange
        )
        SimpleTextSwitch(
            textString = stringResource(R.string.dogs_ok),
            textTestTag = dogsOkTextAutomationId,
            switchTestTag = dogsOkToggleAutomationId,
            checked = dogsOk,
            onCheckedChange = onDogsOkChange
        )
    }
}

/**
 * The preview covers all four on/off combinations. Positional arguments fill catsOk first, then
 * dogsOk, so (false, true) shows only dogs enabled.
 */
@RdcThemePreview
@Composable
private fun SectionPetFriendlyComponentPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        SectionPetFriendlyComponent()
        SectionPetFriendlyComponent(true)
        SectionPetFriendlyComponent(false, true)
        SectionPetFriendlyComponent(true, true)
    }

}
