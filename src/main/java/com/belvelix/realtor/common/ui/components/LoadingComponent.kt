/*
 * Shows a full-width, centered indeterminate progress spinner with an optional line of body text
 * below it, and can attach an accessibility description and test tag to the whole block.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.common.ui.components.theme.Green600
import com.belvelix.realtor.rdc.ui.R

@Composable
fun LoadingComponent(
    color: Color = Green600,
    text: String? = null,
    contentDescription: String? = null,
    testTag: String? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // Each semantics property is set only when its argument is non-null, so omitted
                // arguments add nothing to the node.
                if (contentDescription != null) this.contentDescription = contentDescription
                if (testTag != null) this.testTag = testTag
            },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No progress value is passed, so the spinner animates indeterminately.
            CircularProgressIndicator(color = color)
            // When text is null only the spinner shows; the text takes its color from a resource,
            // not from the color parameter.
            text?.let {
                RdcBody1Text(
                    text = text,
                    color = colorResource(id = R.color.figma_text_primary)
                )
            }
        }
    }
}

@Preview
@Composable
fun LoadingComponentPreview() {
    LoadingComponent()
}
