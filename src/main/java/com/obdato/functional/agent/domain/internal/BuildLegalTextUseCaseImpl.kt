/*
 * Produces the legal consent text as a Compose AnnotatedString whose marked segments become
 * styled, clickable links. Localized segments are first joined into one annotated string, with
 * clickable segments handed to xAddClickableText. convertToLinkAnnotations then reads the string
 * annotations and rebuilds the text, turning each one into a LinkAnnotation.Clickable. The result
 * is emitted once through a single-value Flow.
 */
package com.obdato.functional.agent.domain.internal

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.utils.xAddClickableText
import com.obdato.functional.agent.domain.usecase.BuildLegalTextUseCase
import com.obdato.functional.agent.presentation.model.TcpaTextSegment
import com.obdato.functional.rdc_agent.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class BuildLegalTextUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : BuildLegalTextUseCase {

    /**
     * The callback receives the annotation item, which also serves as the link tag and as the
     * link's visible text.
     */
    override fun buildLegalText(
        onLinkClicked: (linkType: String) -> Unit
    ): Flow<AnnotatedString> = flowOf(
        buildSegmentedText(context).convertToLinkAnnotations { range ->
            onLinkClicked(range.item)
        }
    )

    /**
     * Plain segments are appended as they are; only the string annotations from the clickable ones
     * are read later by convertToLinkAnnotations.
     */
    private fun buildSegmentedText(context: Context): AnnotatedString = buildAnnotatedString {
        createTcpaSegments(context).forEach { segment ->
            if (segment.isClickable) {
                xAddClickableText(segment.text)
            } else {
                append(segment.text)
            }
        }
    }

    /**
     * List order is reading order; the spaces added here separate neighbouring segments, and only
     * the O and Q segments are clickable.
     */
    private fun createTcpaSegments(context: Context) = listOf(
        TcpaTextSegment(context.getString(R.string.L) + " "),
        TcpaTextSegment(" " + context.getString(R.string.M) + " "),
        TcpaTextSegment(context.getString(R.string.N) + " "),
        TcpaTextSegment(context.getString(R.string.O), isClickable = true),
        TcpaTextSegment(context.getString(R.string.P) + " "),
        TcpaTextSegment(context.getString(R.string.Q), isClickable = true),
        TcpaTextSegment(context.getString(R.string.R))
    )

    /**
     * Rebuilds the text, turning each string annotation into a styled clickable link
     * whose text is the annotation's item.
     */
    private fun AnnotatedString.convertToLinkAnnotations(
        onActualLinkClicked: (range: AnnotatedString.Range<String>) -> Unit
    ): AnnotatedString = buildAnnotatedString {
        // Sorting by start is needed because the cursor pos only moves forward through the text.
        val annotations = getStringAnnotations(0, length).sortedBy { it.start }
        var pos = 0
        annotations.forEach { range ->
            if (pos < range.start) append(subSequence(pos, range.start).toString())
            // The link wraps range.item rather than the original characters of the range.
            withLink(
                LinkAnnotation.Clickable(
                    tag = range.item,
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = grey1200,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.Underline
                        )
                    ),
                    linkInteractionListener = {
                        onActualLinkClicked(range)
                    }
                )
            ) { append(range.item) }
            // Skips the annotated span; for length 10 and an annotation over 3 to 7, characters 0
            // to 3 are copied, then the link, then pos becomes 7.
            pos = range.end
        }
        // Copies any text after the last annotation, or the whole text when there are none.
        if (pos < length) append(subSequence(pos, length).toString())
    }
}
