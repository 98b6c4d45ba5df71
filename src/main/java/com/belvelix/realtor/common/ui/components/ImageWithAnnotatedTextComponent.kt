/*
 * Lays out a full-width row of a 24 dp image followed by a single text run whose leading part is
 * bold and is separated from the rest by a space. The row merges its children's semantics into one
 * accessibility node, and the text supplies the caller's accessibility description inside it. The
 * row and the text are both tagged for UI tests with the same tag, which defaults to a private
 * constant.
 */
package com.belvelix.realtor.common.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.rdc.ui.R

/**
 * A Row that shows an [Image] and [text] delimited with a `space` and the [boldAnnotatedText] in `bold`.
 */
@Composable
fun ImageWithAnnotatedTextComponent(
    modifier: Modifier = Modifier,
    imageDrawableId: Int? = null,
    imageUrl: String? = null,
    boldAnnotatedText: String,
    text: String,
    accessibilityText: String,
    testTag: String = AUTOMATION_ID_BODY_1_ANNOTATED_TEXT
) {
    // Only 6 dp of vertical padding is added, so the row's height follows the text instead of
    // being fixed.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .testTag(testTag)
    ) {
        ImageComponent(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp),
            painterResId = imageDrawableId,
            painterUrl = imageUrl,
        )

        // The description is attached to the text rather than the row, so within the merged node
        // it comes from the text.
        val accessibilityModifier = Modifier
            .semantics {
                contentDescription = accessibilityText
            }
        RdcBody1AnnotatedText(
            annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(boldAnnotatedText)
                }
                append(" ")
                append(text)
            },
            modifier = accessibilityModifier,
            style = TextStyle(
                letterSpacing = 0.15.sp,
            ),
            testTag = testTag
        )
    }
}

@Preview(
    name = "default",
    showBackground = true
)
@Preview(
    name = "dark theme",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun ImageWithAnnotatedTextComponentPreview() {
    ImageWithAnnotatedTextComponent(
        imageDrawableId = R.drawable.ic_home_2,
        boldAnnotatedText = "1000",
        text = "homes for sale",
        accessibilityText = ""
    )
}

/**
 * Default test tag, used when callers pass none.
 */
private const val AUTOMATION_ID_BODY_1_ANNOTATED_TEXT = "body1AnnotatedTextView"
