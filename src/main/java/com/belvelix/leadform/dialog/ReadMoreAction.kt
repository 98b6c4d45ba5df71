/*
 * Expands the privacy notice when invoked. It renders the full policy HTML followed by the
 * fragment's less text, makes the less label and the word others clickable with the given spans,
 * and puts the result in the privacy TextView. It then wires the URL spans in that text to open
 * through PrivacyLinkConsumer.
 */
package com.belvelix.leadform.dialog

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import com.belvelix.androidlib.util.ViewUtil

internal class ReadMoreAction(
    internal val uplift: TextLeadFormDialogFragmentUplift,
    private val privacyPolicy: String,
    private val readLessSpan: ClickableSpan,
    private val othersSpan: ClickableSpan
) : () -> Unit {
    override fun invoke() {
        // Html.fromHtml strips the markup, so both indexOf searches run on the plain rendered
        // text.
        val spannable = SpannableString(Html.fromHtml("$privacyPolicy ${uplift.less}"))
        val lessIndex = spannable.toString().indexOf(uplift.less)
        // The less span covers exactly four characters, counted from where the less text starts in
        // the rendered string.
        val moreTextEnd = lessIndex + 4
        spannable.setSpan(
            readLessSpan,
            lessIndex,
            moreTextEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This index comes from the expanded text that the span is set on.
        val othersIndex = spannable.toString().indexOf("others")
        val end = othersIndex + "others".length
        // EXCLUSIVE_INCLUSIVE lets text inserted right after others join its clickable span, while
        // text inserted before it stays outside.
        spannable.setSpan(
            othersSpan,
            othersIndex,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        uplift.mPrivacyPolicy.setText(spannable)
        // This runs after setText, so URL spans are set up on the text the view now holds, which
        // is read back through mPrivacyPolicy.text.
        ViewUtil.setupUrlSpans(
            uplift.requireContext(),
            uplift.mPrivacyPolicy,
            uplift.mPrivacyPolicy.text,
            PrivacyLinkConsumer(this)
        )
    }
}
