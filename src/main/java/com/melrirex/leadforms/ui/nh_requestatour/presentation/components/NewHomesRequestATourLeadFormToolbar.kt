package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.TitleBar

/**
 * Title bar of the request a tour lead form.
 * @param onCloseClick callback from leadform that gets called when the close button is pressed
 */
@Composable
fun NewHomesRequestATourLeadFormToolbar(
    onCloseClick: () -> Unit = {},
    testTagBase: String = ""
) {
    // Back press is wired to the close callback, so it closes the form. No action button is shown.
    // The tag is the base plus "_title".
    TitleBar(
        title = stringResource(R.string.B),
        onClick = onCloseClick,
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 30.dp),
        testTag = "${testTagBase}_title"
    )
}
