/*
 * Classic cash reward card that shows the formatted reward amount on its own and wires separate
 * learn-more and terms links to the listener.
 */
package com.belvelix.ldplib.card.cashreward

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.CashBackCardViewModel

class ClassicCashRewardCard(context: Context, attrs: AttributeSet) :
    BaseCashRewardCard(context, attrs) {
    private lateinit var cashRewardValueTextView: TextView
    private lateinit var learnMoreLinkTextView: TextView
    private lateinit var termsLinkTextView: TextView

    override fun populateModel(model: CashBackCardViewModel) {
        // A null cashBackValue leaves the amount text as laid out, while the link setup below
        // still runs.
        model.cashBackValue?.let { cashBackValue ->
            val formattedValue = ListingFormatters.formatPrice(cashBackValue.toInt())
            cashRewardValueTextView.text = formattedValue
        }

        // underline terms link
        termsLinkTextView.paintFlags = termsLinkTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Leaves showLegalText at its default true, unlike CashRewardCard, which passes false; the
        // listener is read at click time, so one set after binding still receives clicks.
        learnMoreLinkTextView.setOnClickListener { listener?.onLearnMoreClicked(context) }
        termsLinkTextView.setOnClickListener { listener?.onTermsClicked(context) }
    }

    override fun getLayoutId() = R.layout.classic_cash_reward_card

    override fun initializeViews() {
        cashRewardValueTextView = findViewById(R.id.ldp_cash_reward_card_value)
        learnMoreLinkTextView = findViewById(R.id.ldp_cash_reward_card_learn_more)
        termsLinkTextView = findViewById(R.id.ldp_cash_reward_card_terms_link)
    }
}
