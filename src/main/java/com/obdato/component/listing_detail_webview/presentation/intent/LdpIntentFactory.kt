package com.obdato.component.listing_detail_webview.presentation.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.models.flyaroundparams.FlyAroundNavigationParams
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation
import com.obdato.component.listing_detail_webview.presentation.ui.HybridLdpActivity
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * LDP Intent Factory
 * Construct the proper intent from a NativeNavigation event
 * Handles switching between flyaround and ldp events
 * Maps fields
 * Returns null if it is unable to establish which event it is
 */
class LdpIntentFactory @Inject constructor(
    @ActivityContext private val context: Context,
    private val router: Router,
) {

    /**
     * Create an intent from the event passed
     */
    fun createIntent(event: com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation): Intent? = when (event) {
        is com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation.NavigateToFlyAround -> buildFlyAroundIntent(event)
        is com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation.OpenNewLdp -> buildLdpIntent(event)
        else -> null
    }

    /**
     * Intent created for the flyaround "event"
     * Uses the route created for flyaround
     */
    private fun buildFlyAroundIntent(event: com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation.NavigateToFlyAround): Intent {
        val params = FlyAroundNavigationParams(
            propertyId = event.propertyId,
            listingId = event.listingId,
            pageReferrer = event.pageReferrer,
            modalTrigger = event.modalTrigger,
        )

        // The params travel with the request, so the router receives the property, listing,
        // referrer and trigger values together with the uri.
        val request = NavigationRequest(
            Uri.parse("flyaround://"),
            params,
        )
        val target = router.findTarget(request)
        return (target as? IntentNavigationTarget)?.intent
            ?: error("FlyAround navigation target not found")
    }

    /**
     * Create intent and assign to object
     * @param event to assign to intent (the data)
     */
    private fun buildLdpIntent(event: com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation.OpenNewLdp) = Intent(context, HybridLdpActivity::class.java)
        .apply {
            // The url is optional. When it is null, the intent has no data uri.
            event.url?.run {
                data = Uri.parse(this)
            }

            // The index is sent as a one-element list under "ITEMS". It is omitted when
            // propertyIndex is null.
            event.propertyIndex?.run {
                putExtra("ITEMS", arrayListOf(this))
            }
        }

    private companion object
}
