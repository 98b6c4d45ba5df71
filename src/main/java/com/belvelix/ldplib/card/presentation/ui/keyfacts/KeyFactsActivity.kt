/*
 * Builds the whole screen in onCreate. It reads the listing index from the intent, fetches the
 * listing through the lazily created repository, and fills a vertical list with plain text rows.
 * It then wires the toolbar, back handling and the call-to-action button and records the blue
 * links exposure. Injected fields are already set when onCreate's body runs. The lead form is a
 * dialog fragment that is looked up by its tag, so at most one is opened from this screen.
 */
package com.belvelix.ldplib.card.presentation.ui.keyfacts

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper
import com.belvelix.ldplib.keyfacts.KeyFactsUtil
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper
import com.belvelix.ldplib.model.CategorizedFeatures
import com.belvelix.ldplib.model.KeyFactsActivityModel
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The listing's key facts, additional facts and feature categories, with the listing's primary
 * call to action. The listing is the one KeyFactsUtil put into the intent, read from the
 * listing-detail repository; without it the screen closes.
 */
@AndroidEntryPoint
class KeyFactsActivity : Hilt_KeyFactsActivity() {

    /**
     * Wrapped in Lazy, so the repository is created only when onCreate calls get(), which happens
     * only when the intent carries params.
     */
    @Inject
    lateinit var lazy: Lazy<ListingDetailRepository>

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var rmnExperienceUseCase: RMNExperienceUseCase

    @Inject
    lateinit var rmnPropertyInfoMapper: RmnPropertyInfoMapper

    @Inject
    lateinit var trackBlueLinksExposureEventUseCase: TrackBlueLinksExposureEventUseCase

    @Inject
    lateinit var leadFormHelper: LdpTFNLeadFormHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent lacks the key facts params; listingDetail then stays null and the
        // screen closes.
        val params = KeyFactsUtil.paramsFromIntent(intent)
        val listingDetail = params?.let { lazy.get().getListingDetailModel(it.propertyIndex) }
        if (listingDetail == null) {
            // The return skips setContentView, so a screen with no listing closes without ever
            // building its layout.
            finish()
            return
        }

        setContentView(R.layout.activity_key_facts)
        // Runs after setContentView, because the content root it adjusts must already hold the
        // layout.
        EdgeToEdgeHelper.applyOnAppCompatActivity(
            this,
            findViewById(android.R.id.content),
            R.color.m
        )
        // Back closes the screen directly, the same as the toolbar's navigation button.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        findViewById<Toolbar>(R.id.key_facts_toolbar).apply {
            setNavigationIcon(R.drawable.i)
            setNavigationContentDescription(R.string.i)
            setNavigationOnClickListener { finish() }
        }

        bindModel(listingDetail.keyFactsActivityModel)
        bindPrimaryCta(listingDetail)
        // Tracked from onCreate, so it is sent again whenever the activity is recreated.
        trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(listingDetail)
    }

    private fun bindModel(model: KeyFactsActivityModel) {
        findViewById<Toolbar>(R.id.key_facts_toolbar).title = model.addressLine
        val list = findViewById<LinearLayout>(R.id.key_facts_list)
        // Clearing first keeps the list from doubling if the model is bound again.
        list.removeAllViews()
        // Primary facts first, then location and advertiser facts, then the feature categories,
        // each in the order the model holds them.
        (model.primaryKeyFacts.entries + model.additionalKeyFacts.entries).forEach { (label, value) ->
            if (label != null && value != null) {
                // Pairs with a null label or value are skipped; for example, label "Beds" with
                // value "3" becomes the row "Beds: 3".
                list.addView(createRow("$label: $value"))
            }
        }
        // Drops null entries and any element that is not a CategorizedFeatures, so each remaining
        // category gets a heading row.
        model.categorizedFeatures.filterIsInstance<CategorizedFeatures<*>>().forEach { category ->
            list.addView(createRow(category.category))
            // Null features are skipped; each other feature becomes a bulleted row such as "•
            // Pool".
            category.features.filterNotNull().forEach { feature ->
                list.addView(createRow("\u2022 $feature"))
            }
        }
    }

    private fun createRow(text: String): TextView =
        TextView(this).apply {
            this.text = text
        }

    /**
     * The call to action shows only when the listing has a lead form. It opens the toll free number
     * dialog when that experiment applies to the listing, otherwise the modular lead form.
     */
    private fun bindPrimaryCta(listingDetail: ListingDetailModel) {
        val model = listingDetail.keyFactsActivityModel
        findViewById<Button>(R.id.key_facts_cta_button).apply {
            // When false, isVisible sets the button to GONE; its text and click listener are still
            // set.
            isVisible = model.isLeadFormVisible
            text = model.primaryCtaButtonText
            setOnClickListener {
                // The experiment is checked at tap time, not when the button is bound.
                if (leadFormHelper.isTfnExperimentEnabled(listingDetail)) {
                    leadFormHelper.showTollFreeNumberDialog(supportFragmentManager, listingDetail)
                } else {
                    showLeadForm(model)
                }
            }
        }
    }

    private fun showLeadForm(model: KeyFactsActivityModel) {
        val fragment = supportFragmentManager.findFragmentByTag(ModularLeadFormDialogFragment.MODULAR_LEAD_FRAGMENT_TAG)
        // An open lead form dialog under this tag makes further taps do nothing instead of
        // stacking a second dialog.
        if (fragment != null) {
            return
        }
        ModularLeadFormDialogFragment().apply {
            // The callback gets this screen's fragment manager and the user store; the string and
            // PageName.LDP identify where the form was opened.
            setListingExtraInfo(
                model.modularLeadFormDialogFragmentModel,
                KeyFactsLeadFormCallback(supportFragmentManager, userStore),
                "ldp:key_facts:contact_agent",
                PageName.LDP,
                null,
                null,
                null
            )
        }.show(supportFragmentManager)
    }
}
