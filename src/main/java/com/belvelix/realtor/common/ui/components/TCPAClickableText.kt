/*
 * Shows consent text that switches between an abbreviated and a full form, followed by a tappable
 * "more" or "less" label. One local expansion flag decides three things together: which text is
 * shown, which label is appended and the line limit. A tap is matched to the first string
 * annotation at the tapped offset. The label's annotation flips the flag, and any other annotation
 * goes to the caller's callback.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.uimodels.TcpaClickableTextUiModel
import com.belvelix.realtor.common.ui.utils.xAddClickableText
import com.belvelix.realtor.rdc.ui.R

@Composable
fun TCPAClickableText(
    modifier: Modifier = Modifier,
    model: TcpaClickableTextUiModel,
    onTCPAAction: (AnnotatedString.Range<String>) -> Unit
) {
    // Held with remember, so expansion survives recomposition but resets when the composable
    // leaves composition.
    var isExpanded by remember { mutableStateOf(value = false) }
    val description = if (isExpanded) model.text else model.abbreviatedText
    val tcpaLessText = stringResource(id = R.string.tcpa_less)
    val tcpaMoreText = stringResource(id = R.string.tcpa_more)
    val annotatedText = buildAnnotatedString {
        append(description)
        append(" ")
        // The label follows a space. The tap handler later recognizes it only by checking whether
        // an annotation's item contains this label text.
        xAddClickableText(if (isExpanded) tcpaLessText else tcpaMoreText)
    }
    // The click lambda is keyed on the annotated text, both labels and the callback. Because each
    // toggle produces new annotated text, the lambda is rebuilt and always inspects the currently
    // shown annotations.
    ClickableText(
        text = annotatedText,
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .testTag(model.testTag),
        style = TextStyle(
            color = grey700,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = galanoGrotesqueFontFamily,
            letterSpacing = 0.025.em
        ),
        maxLines = if (isExpanded) model.maxLines else model.minLines,
        onClick = remember(
            annotatedText,
            tcpaLessText,
            tcpaMoreText,
            onTCPAAction
        ) {
            { offset ->
                // The "less"/"more" link toggles expansion; any other annotation is forwarded
                val result = annotatedText.getStringAnnotations(offset, offset).firstOrNull()
                // A tap on plain text, where no annotation covers the offset, does nothing.
                if (result != null) {
                    // Matching is by substring, so any other annotation whose item contains either
                    // label also toggles instead of being forwarded.
                    if (result.item.contains(tcpaLessText) || result.item.contains(tcpaMoreText)) {
                        isExpanded = !isExpanded
                    } else {
                        onTCPAAction(result)
                    }
                }
            }
        }
    )
}

@Preview
@Composable
fun TCPAClickableTextPreview() {
    // Full and abbreviated text are the same string here, so toggling in the preview changes only
    // the label and the line limit.
    val termsOfUseString = buildAnnotatedString {
        append("lorem ipsum dolor sit amet, consectetur adipiscing elit.")
        append(" ")
        xAddClickableText("Terms of Use")
    }
    MaterialTheme {
        TCPAClickableText(
            modifier = Modifier,
            model = TcpaClickableTextUiModel(
                text = termsOfUseString,
                abbreviatedText = termsOfUseString,
                testTag = "test_tag"
            ),
            onTCPAAction = remember { { span -> span.item == "Others" } }
        )
    }
}
