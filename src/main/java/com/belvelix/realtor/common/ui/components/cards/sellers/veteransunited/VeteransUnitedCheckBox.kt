package com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belvelix.realtor.common.ui.components.RdcBody1Text

// Label text shown next to the Veterans United check box.
internal val veteransUnitedCheckBoxText: @Composable (textModifier: Modifier, rdcText: String, rdcTextTag: String) -> Unit =
    { textModifier, rdcText, rdcTextTag ->
        RdcBody1Text(
            rdcText,
            textModifier,
            testTag = rdcTextTag
        )
    }
