/*
 * Shows a fixed scam warning followed by two links, report and learn more. The text is built once
 * in initializeViews, and binding a model changes nothing on screen. Each link has its own
 * dispatch method, which calls the IScamWarningCardListener given to setScamWarningListener with
 * the property index of the model bound at tap time. Without a listener, taps do nothing. The card
 * never expands.
 */
package com.belvelix.ldplib.card.scamwarning

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.ScamWarningCardModel
import com.obdato.designsystems.ui.utils.linkifySubstring

class ScamWarningCard @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : AbstractModelCardView<ScamWarningCardModel>(context, attributeSet) {

    private var listener: IScamWarningCardListener? = null

    override fun initializeViews() {
        val colorPrimary = ContextCompat.getColor(context, R.color.primary_accent)
        val reportLink = resources.getString(R.string.report_this_listing)
        val learnMoreLink = resources.getString(R.string.scam_warning_learn_more)
        val warningMessage = resources.getString(R.string.careful_this_could_be_a_scam)
        // The warning and both link texts are joined with single spaces, and each link is then
        // found within this combined string by its own text.
        val scamWarning = SpannableString("$warningMessage $reportLink $learnMoreLink")
        val med = ResourcesCompat.getFont(context, R.font.realtor_regular)

        scamWarning.linkifySubstring(
            reportLink,
            med,
            colorPrimary
        ) { view -> dispatchReport(view) }

        // Applied to the same SpannableString as the report link, so both links live in one
        // TextView.
        scamWarning.linkifySubstring(
            learnMoreLink,
            med,
            colorPrimary
        ) { view -> dispatchLearnMore(view) }

        // If the layout has no scam_warning_text_view, the ?. skips the setup, and neither link is
        // shown.
        findViewById<TextView>(R.id.scam_warning_text_view)?.apply {
            text = scamWarning
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun bindDataToViews() {
        // no-op
    }

    override fun bindNullDataToViews() {
        // no-op
    }

    override fun getKeyName(): String? = null
    override fun getLayoutId(): Int {
        return R.layout.card_layout_scam_warning
    }

    override fun getMockObject(): ScamWarningCardModel? = null

    /**
     * Replaces any earlier listener; only the latest one receives taps.
     */
    fun setScamWarningListener(scamWarningListener: IScamWarningCardListener) {
        listener = scamWarningListener
    }

    private fun dispatchReport(ignored: View) {
        listener?.onReportScam(this.model?.propertyIndex)
    }

    private fun dispatchLearnMore(ignored: View) {
        listener?.onLearnMore(this.model?.propertyIndex)
    }

    override fun isExpandable(): Boolean = false
}
