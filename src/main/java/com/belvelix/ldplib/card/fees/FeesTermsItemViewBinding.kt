/*
 * Wraps one inflated fee row and fills its title and amount. It also sets a single accessibility
 * description so screen readers announce the row as one item.
 */
package com.belvelix.ldplib.card.fees

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.FeesTermsCardModel
import com.belvelix.realtor_core.extensions.setAndShow

class FeesTermsItemViewBinding(view: View) {

    val itemView: View = view

    private val feeTitleView: TextView = itemView.findViewById(R.id.fee_title)
    private val feeValueView: TextView = itemView.findViewById(R.id.fee_value)

    fun bind(fees: FeesTermsCardModel.Fee) {
        feeTitleView.setAndShow(fees.description)
        feeValueView.setAndShow(fees.displayAmount)
        // Drops null or empty parts before joining; a description "Pet fee" with a null amount
        // gives "Pet fee", with no trailing space.
        val contentDescription = listOf(fees.description, fees.displayAmount)
            .filter { !it.isNullOrEmpty() }
            .joinToString(" ")
        itemView.contentDescription = contentDescription
    }

    companion object {
        /**
         * Inflates against the parent for layout params without attaching, so the caller must add
         * itemView itself.
         */
        fun inflate(viewGroup: ViewGroup) = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.fees_terms_item,
            viewGroup,
            false
        ).run {
            FeesTermsItemViewBinding(this)
        }
    }
}
