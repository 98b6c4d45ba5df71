/*
 * Activity that reads its intent extras and shows one of four web-view screens chosen by a type
 * string: chat, my listings, a deep link or tours. The tour id, tour date and navigation source
 * are read once in onCreate, while the type and deep-link extras are read inside the composition.
 * A deep link needs both a URL and a section id; without them the error is logged and the activity
 * finishes. A missing or unknown type also finishes the activity without showing content.
 */
package com.obdato.functional.agent.presentation.ui.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.belvelix.realtor.functional.navigation.deeplink.builders.WebViewDeepLinkTarget
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.ui.components.RmnWebViewFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RmnWebViewActivity : Hilt_RmnWebViewActivity() {

    /**
     * Returns null when the URL or the section id extra is missing; the post-load script is
     * optional and may stay null.
     */
    private fun getDeepLinkTarget(): WebViewDeepLinkTarget? {
        val url = intent.getStringExtra(EXTRA_DEEP_LINK_URL) ?: return null
        val sectionId = intent.getStringExtra(EXTRA_DEEP_LINK_SECTION_ID) ?: return null
        val script = intent.getStringExtra(EXTRA_DEEP_LINK_SCRIPT)
        return WebViewDeepLinkTarget(url = url, sectionId = sectionId, postLoadScript = script)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val tourId = intent.getStringExtra(EXTRA_TOUR_ID)
        val tourDate = intent.getStringExtra(EXTRA_TOUR_DATE)
        // With no source extra, the navigation source falls back to TOURS_LIST; a given value is
        // turned into the enum constant with valueOf.
        val source = intent
            .getStringExtra(EXTRA_NAVIGATION_SOURCE)?.let {
                TourNavigationSource.valueOf(it)
            } ?: TourNavigationSource.TOURS_LIST

        setContent {
            // A null type matches none of the VALUE_TYPE constants and falls to the else branch.
            val type = intent.getStringExtra(EXTRA_RMN_TYPE)
            when (type) {
                VALUE_TYPE_CHAT -> RmnWebViewFactory.createFromComposeView(
                    RmnWebViewEvent.InitializeChat()
                )

                VALUE_TYPE_MY_LISTINGS -> RmnWebViewFactory.createFromComposeView(
                    RmnWebViewEvent.InitializeMyListings
                )

                VALUE_TYPE_DEEP_LINK -> {
                    val target = getDeepLinkTarget()
                    if (target != null) {
                        RmnWebViewFactory.createFromComposeView(
                            RmnWebViewEvent.InitializeFromDeepLink(target)
                        )
                    } else {
                        RealtorLog.e(TAG, "Deep link target was null or invalid")
                        finish()
                    }
                }

                // A missing tour id is passed on as an empty string, while tourDate may stay null;
                // back from the tours content closes the activity.
                VALUE_TYPE_TOURS -> RmnWebViewFactory.createToursContent(
                    tourId = tourId ?: EMPTY,
                    tourDate = tourDate,
                    navigationSource = source,
                    onBackClick = {
                        finish()
                    }
                )

                else -> finish()
            }
        }
    }

    companion object {
        private const val TAG = "RmnWebViewActivity"
        private const val EMPTY = ""
        private const val EXTRA_DEEP_LINK_URL = "extra_deep_link_url"
        private const val EXTRA_DEEP_LINK_SECTION_ID = "extra_deep_link_section_id"
        private const val EXTRA_DEEP_LINK_SCRIPT = "extra_deep_link_script"
        private const val EXTRA_TOUR_ID = "extra_tour_id"
        private const val EXTRA_TOUR_DATE = "extra_tour_date"
        private const val EXTRA_NAVIGATION_SOURCE = "extra_navigation_source"
        /**
         * The type extra must equal one of the VALUE_TYPE strings below to show a screen.
         */
        private const val EXTRA_RMN_TYPE = "extra_rmn_type"
        private const val VALUE_TYPE_DEEP_LINK = "deep_link"
        private const val VALUE_TYPE_CHAT = "chat"
        private const val VALUE_TYPE_TOURS = "tours"
        private const val VALUE_TYPE_MY_LISTINGS = "my_listings"
    }
}
