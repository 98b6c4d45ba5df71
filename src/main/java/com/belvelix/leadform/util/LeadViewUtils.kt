/*
 * Turns an HTML privacy-notice string into tappable links in a TextView. The one method fills the
 * string with the button label, parses it, and swaps each parsed URL span for a ClickableSpan over
 * the same range with the same flags. It then sets the text with a link movement method so taps
 * reach the new spans.
 */
package com.belvelix.leadform.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.belvelix.leadform.R

object LeadViewUtils {

    /**
     * Puts the privacy notice that names the button [ctaText] into [textView]. Each link reports
     * the tap to [onClick] and then opens its page; a non-null [linkColor] colours the links.
     */
    @JvmStatic
    fun setYmalPrivacyPolicy(
        context: Context,
        textView: TextView,
        ctaText: String,
        linkColor: Int?,
        onClick: (() -> Unit)?,
    ) {
        // The parsed Spanned is copied into a SpannableStringBuilder so spans can be added and
        // removed in place.
        val builder = SpannableStringBuilder(
            Html.fromHtml(context.getString(R.string.privacy_policy_expandable_text, ctaText)),
        )
        // The URLSpan array is read once, before the loop, so the ClickableSpans added inside are
        // never visited.
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            // The URL is kept in a local because the span is removed below and the click runs
            // later.
            val url = span.url
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The tap is reported before the page is opened.
                        onClick?.invoke()
                        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // super sets the link colour and underline; a non-null linkColor replaces
                        // only the colour, so the underline stays.
                        super.updateDrawState(ds)
                        if (linkColor != null) {
                            ds.color = linkColor
                        }
                    }
                },
                builder.getSpanStart(span),
                builder.getSpanEnd(span),
                builder.getSpanFlags(span),
            )
            // Removing the URLSpan leaves one clickable span on the range, so a tap takes only the
            // path above.
            builder.removeSpan(span)
        }
        textView.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
