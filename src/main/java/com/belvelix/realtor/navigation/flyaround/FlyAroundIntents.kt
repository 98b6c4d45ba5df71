package com.belvelix.realtor.navigation.flyaround

import android.app.Application
import android.content.Intent
import com.belvelix.androidlib.util.FlyAroundUtils
import com.belvelix.androidlib.webview.WebViewActivity
import com.obdato.functional.search_business.presentation.ui.activity.FlyAroundWebViewActivity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Creates intents for Fly Around feature.
 */
@Singleton
class FlyAroundIntents @Inject constructor(
    private val application: Application
) {
    companion object {
        private const val EXTRA_MODAL_TRIGGER = "fly_around_modal_trigger"
    }

    /**
     * Creates an intent to open FlyAroundWebViewActivity directly for Fly Around feature.
     */
    fun createFlyAroundIntent(
        propertyId: String,
        pageReferrer: String,
        modalTrigger: String
    ): Intent {
        val flyAroundUrl = FlyAroundUtils.buildFlyAroundUrl(propertyId, pageReferrer)

        // Create the base web view intent for the Fly Around URL
        val intent = WebViewActivity.createIntent(
            application.packageName,
            flyAroundUrl,
            true,
            arrayOf(FlyAroundUtils.createFlyAroundWebViewParams()),
            "Fly Around"
        )

        // Override the class to use FlyAroundWebViewActivity directly
        intent.setClassName(
            application.packageName,
            FlyAroundWebViewActivity::class.java.name
        )

        // Add modal trigger to intent extras
        intent.putExtra(EXTRA_MODAL_TRIGGER, modalTrigger)

        return intent
    }
}
