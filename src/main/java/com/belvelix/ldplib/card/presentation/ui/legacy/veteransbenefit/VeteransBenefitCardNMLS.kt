/*
 * Shows a veterans benefits card with an HTML main text whose links open through WebLink, a
 * bulleted list of benefits and a pre-approval button. bindDataToViews sends an impression event
 * once per view instance. It then skips rebinding when the model equals the last bound one;
 * otherwise it shows the card and wires the text, the list and the button, and each click sends
 * its own analytics action before opening a link. A null model hides the card.
 */
package com.belvelix.ldplib.card.presentation.ui.legacy.veteransbenefit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.belvelix.androidlib.presentation.ui.util.ViewUtil
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.model.VeteransBenefitCardNMLSModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action

class VeteransBenefitCardNMLS(context: Context?, attrs: AttributeSet?) :
    AbstractModelCardView<VeteransBenefitCardNMLSModel>(context, attrs) {

    private lateinit var veteransBenefitTextView: TextView
    private lateinit var veteransBenefitListTextView: TextView
    private lateinit var getPreApprovedButton: Button
    /**
     * This is set after the first bind, so the impression event goes out once per view instance
     * even when the model later changes.
     */
    private var impressionTracked: Boolean = false
    /**
     * This holds the model last wired into the views; the == check against it skips rebinding an
     * equal model.
     */
    private var lastBoundModel: VeteransBenefitCardNMLSModel? = null

    override fun bindDataToViews() {
        // The impression check runs before the equality check, so it fires on the first bind
        // whatever the model is.
        if (!impressionTracked) {
            AnalyticEventBuilder()
                .setAction(Action.VETERANS_MODULE_IMPRESSION)
                .setDynamicModules("vu_bottom")
                .send()
            impressionTracked = true
        }

        if (model == lastBoundModel) return
        lastBoundModel = model

        show()
        // Each link in the parsed HTML gets this lambda, which receives the link target as it,
        // logs the click and then opens the target.
        ViewUtil.setTextWithClickableLinks(
            context,
            veteransBenefitTextView,
            HtmlCompat.fromHtml(model.veteransCardMainText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        ) {
            AnalyticEventBuilder()
                .setAction(Action.VETERANS_BOTTOM_CARD_LEARN_MORE_CLICK)
                .send()
            WebLink.openWebLink(context, it, null)
        }

        setupBenefitsList(model.veteransBenefits)

        getPreApprovedButton.setOnClickListener {
            AnalyticEventBuilder()
                .setAction(Action.VETERANS_BOTTOM_CARD_CTA_CLICK)
                .send()
            // The model is read when the button is clicked, so the URL comes from the model
            // current at that moment.
            WebLink.openWebLink(context, model.getPreApprovedUrl, null)
        }
    }

    override fun bindNullDataToViews() {
        hide()
    }

    override fun getKeyName(): String {
        return "veterans_benefit_card_nmls_key"
    }

    override fun getLayoutId(): Int {
        return R.layout.s1
    }

    override fun initializeViews() {
        veteransBenefitTextView = findViewById(R.id.pa)
        veteransBenefitListTextView = findViewById(R.id.oa)
        getPreApprovedButton = findViewById(R.id.P2)
    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun getMockObject(): VeteransBenefitCardNMLSModel {
        return VeteransBenefitCardNMLSModel(
            PropertyStatus.for_sale,
            "Veterans Card Main Text",
            listOf("Benefit 1", "Benefit 2", "Benefit 3"),
            "",
            false)
    }

    private fun setupBenefitsList(benefits: List<String>) {
        // An empty list hides the view rather than leaving blank text; ["Benefit 1", "Benefit 2"]
        // becomes two lines, each starting with the bullet string resource and a space.
        if (benefits.isNotEmpty()) {
            veteransBenefitListTextView.show()
            val standardBullet = veteransBenefitListTextView.context.resources.getString(R.string.z)
            veteransBenefitListTextView.text = benefits.joinToString(separator = "\n") { "$standardBullet $it" }
        } else {
            veteransBenefitListTextView.hide()
        }
    }

    companion object {
        const val goneVisibility = View.GONE
    }
}
