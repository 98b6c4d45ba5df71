/*
 * Cash reward card that shows a message with the formatted reward amount in bold and makes the
 * whole card clickable. A click first notifies the listener with showLegalText false, then opens
 * the fixed cash reward page.
 */
package com.belvelix.ldplib.card.cashreward

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.CashBackCardViewModel
import com.belvelix.ldplib.utils.WebLink

class CashRewardCard(context: Context, attrs: AttributeSet) :
    BaseCashRewardCard(context, attrs) {

    private lateinit var cashRewardCardLayout: View
    private lateinit var cashRewardTextView: TextView

    private fun openRewardWebLink() {
        WebLink.openWebLink(context, "https://www.homes.example/cashreward/", null)
    }

    private fun boldSubstring(text: String, range: String): Spannable {
        val spannable = SpannableStringBuilder(text)
        // Finds only the first exact, case-sensitive match; if the range is absent, the text is
        // returned without any bold.
        val startIndex = text.indexOf(range, 0, false)

        if (startIndex != -1) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Covers indices start until start plus length, so a match at 10 of length 8 bolds 10
            // to 17; exclusive edges keep text inserted at either end unbolded.
            spannable.setSpan(
                boldSpan, startIndex, startIndex + range.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    override fun populateModel(model: CashBackCardViewModel) {
        // Without a cash back value the text view keeps its layout text, but the click handler
        // below is still set.
        model.cashBackValue?.let { cashBackValue ->
            val formattedValue = ListingFormatters.formatPrice(cashBackValue.toInt())
            val textToBold = context.getString(R.string.cash_reward_bold_section, formattedValue)
            // The bold section is built first and embedded whole in the message, so boldSubstring
            // finds it verbatim inside textToDisplay.
            val textToDisplay = context.getString(R.string.cash_reward_message, textToBold)

            cashRewardTextView.text = boldSubstring(textToDisplay, textToBold)
        }

        cashRewardCardLayout.setOnClickListener {
            // The listener is read when the click happens, so one set after binding still gets the
            // call; the page opens even when no listener is set.
            listener?.onLearnMoreClicked(context, false)

            openRewardWebLink()
        }
    }

    override fun getLayoutId() = R.layout.cash_reward_card

    override fun initializeViews() {
        cashRewardCardLayout = findViewById(R.id.cash_reward_card_parent_layout)
        cashRewardTextView = findViewById(R.id.cash_reward_card_text)
    }
}
