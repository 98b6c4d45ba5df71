/*
 * Opens a one-tap lead form for a single property, using details passed in as intent extras. The
 * companion's launcher reads those details from a LeadFormCard and starts this activity for a
 * result under REQUEST_CODE. On creation the activity rebuilds the lead form model from the
 * extras, starts the view model's similar-homes fetch, and shows a Compose screen whose callback
 * closes the activity.
 */
package com.belvelix.leadform.onetap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.belvelix.leadform.onetap.ui.OneTapLeadScreen
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OneTapLeadFormActivity : Hilt_OneTapLeadFormActivity() {

    private val viewModel: OneTapViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model is always built, even from an intent
        // that lacks some keys.
        val propertyId = intent.getStringExtra(EXTRA_ONE_TAP_PROPERTY_ID).orEmpty()
        val price = intent.getStringExtra(EXTRA_ONE_TAP_PRICE).orEmpty()
        val baths = intent.getStringExtra(EXTRA_ONE_TAP_BATHS).orEmpty()
        val beds = intent.getStringExtra(EXTRA_ONE_TAP_BEDS).orEmpty()
        val zipcode = intent.getStringExtra(EXTRA_ONE_TAP_ZIPCODE).orEmpty()
        // Arguments are positional, with beds before baths here, while the launcher stores baths
        // and beds under separate keys.
        val oneTapLeadFormModel = OneTapLeadFormModel(propertyId, price, beds, baths, zipcode)
        // The status arrives as the text that the launcher produced with toString() on the card's
        // propertyStatus.
        val rawStatus = HomeStatus.safeValueOf(intent.getStringExtra(EXTRA_ONE_TAP_PROPERTY_STATUS).orEmpty())
        // This runs on every onCreate, including recreation, while the view model from
        // viewModels() survives, so the fetch is requested again on each recreation.
        viewModel.fetchSimilarHomes(oneTapLeadFormModel.propertyId, rawStatus)
        setContent {
            OneTapLeadScreen(
                viewModel = viewModel,
                oneTapLeadFormModel = oneTapLeadFormModel,
            ) {
                // The screen's trailing callback ends the activity.
                finish()
            }
        }
    }

    companion object {

        internal const val EXTRA_ONE_TAP_PROPERTY_ID = "EXTRA_ONE_TAP_PROPERTY_ID"
        internal const val EXTRA_ONE_TAP_PROPERTY_STATUS = "EXTRA_ONE_TAP_PROPERTY_STATUS"
        internal const val EXTRA_ONE_TAP_PRICE = "EXTRA_ONE_TAP_PRICE"
        internal const val EXTRA_ONE_TAP_BATHS = "EXTRA_ONE_TAP_BATHS"
        internal const val EXTRA_ONE_TAP_BEDS = "EXTRA_ONE_TAP_BEDS"
        internal const val EXTRA_ONE_TAP_ZIPCODE = "EXTRA_ONE_TAP_ZIPCODE"

        /**
         * Used as the request code for startActivityForResult below.
         */
        internal const val REQUEST_CODE = 100

        fun startActivityForResult(leadFormCard: LeadFormCard) {
            // startActivityForResult needs an Activity, so a card hosted in any other context
            // launches nothing.
            val context = leadFormCard.context as? Activity ?: return
            // Cards whose model yields no one-tap model are skipped without any launch.
            val oneTapLeadFormModel = leadFormCard.model.getOneTapLeadFormModel() ?: return
            // The id comes from propertyIndex rather than from the one-tap model, and the activity
            // feeds it back into its rebuilt model.
            val propertyId = leadFormCard.model.propertyIndex.propertyId
            val rawStatus = leadFormCard.model.propertyStatus.toString()

            val activity = Intent(context, OneTapLeadFormActivity::class.java)
            activity.putExtra(EXTRA_ONE_TAP_PROPERTY_ID, propertyId)
            activity.putExtra(EXTRA_ONE_TAP_PROPERTY_STATUS, rawStatus)
            activity.putExtra(EXTRA_ONE_TAP_PRICE, oneTapLeadFormModel.price)
            activity.putExtra(EXTRA_ONE_TAP_BATHS, oneTapLeadFormModel.bathroomCount)
            activity.putExtra(EXTRA_ONE_TAP_BEDS, oneTapLeadFormModel.bedroomCount)
            activity.putExtra(EXTRA_ONE_TAP_ZIPCODE, oneTapLeadFormModel.zipCode)
            context.startActivityForResult(activity, REQUEST_CODE)
        }
    }
}
