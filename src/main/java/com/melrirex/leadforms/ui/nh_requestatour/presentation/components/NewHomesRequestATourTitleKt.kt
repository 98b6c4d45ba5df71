package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.text_tertiary

@Composable
fun NewHomesRequestATourTitle(testTagBase: String) {
    // Test tags derive from testTagBase, so a base of "tour" yields "tour_sub_title" here and
    // "tour_text" below.
    RdcBody1Text(
        text = stringResource(id = R.string.request_a_tour_sub_title),
        modifier = Modifier.fillMaxWidth().padding(),
        testTag = "${testTagBase}_sub_title"
    )
    // The top padding sets the body line apart from the subtitle.
    RdcBody2Text(
        text = stringResource(id = R.string.request_a_tour_text),
        textColorOverride = text_tertiary,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        testTag = "${testTagBase}_text"
    )
}
