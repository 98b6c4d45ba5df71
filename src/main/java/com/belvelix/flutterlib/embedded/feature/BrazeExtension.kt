/*
 * Turns listing page events from Dart on the "braze" channel into Braze custom events. Four calls
 * log a fixed event, and one logs an ldp_view with its launch source. The hot-view handler reads
 * saved, hidden, contacted and view-count state from the injected stores. From that state it
 * decides which events to log and whether to record the listing as a recent hot view. Every
 * handler catches its own failures, and bad arguments are logged rather than returned to Dart.
 * None of the handlers sends a result.
 */
package com.belvelix.flutterlib.embedded.feature

import android.content.Context
import android.util.Log
import com.appboy.Appboy
import com.braze.models.outgoing.BrazeProperties
import com.belvelix.androidlib.delegation.IRecentListingsStore
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.flutterlib.infrastructure.RealtorExtension
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.repositories.hidelisting.IHideListingRepository
import io.flutter.plugin.common.MethodCall

class BrazeExtension(val context: Context, private val hideListingRepository: IHideListingRepository, private val savedListingsStore: ISavedListingsStore, private val recentListingsStore: IRecentListingsStore) : RealtorExtension() {

    init {
        addMethodCall("sendHotLdpLoad") { call, _ -> sendHotLdpViews(call) }
        addMethodCall("logLDPLoadEvent") { call, _ -> sendLdpViewEvent(call) }
        addMethodCall("sendSaveListing") { _, _ -> Appboy.getInstance(context).logCustomEvent("saved_listing") }
        addMethodCall("sendShareListing") { _, _ -> Appboy.getInstance(context).logCustomEvent("shared_listing") }
        addMethodCall("sendTapLdpMortgageRates") { _, _ -> Appboy.getInstance(context).logCustomEvent("tapped_ldp_mortgage_rates") }
        addMethodCall("sendContactLdp") { _, _ -> Appboy.getInstance(context).logCustomEvent("contacted_property") }
    }

    private fun sendHotLdpViews(call: MethodCall) {
        try {
            // A non-map argument throws ClassCastException here, which the catch below logs.
            val arguments = call.arguments as Map<*, *>
            val id = arguments.get("property_id") as String?
            val listingId = arguments.get("listing_id") as String?
            val status = arguments.get("status") as String?
            val hcId = arguments.get("spec_id") as String?
            val planId = arguments.get("plan_id") as String?
            val address = arguments.get("address") as String?
            val photoUrl = arguments.get("photo_url") as String?
            val ldpLaunchSource = arguments.get("ldp_launch_source") as String?
            val isContingent = arguments.get("is_contingent") as Boolean?
            val isPending = arguments.get("is_pending") as Boolean?

            val isEmpty = (status.isNullOrEmpty() || id.isNullOrEmpty()) && listingId.isNullOrEmpty() && planId.isNullOrEmpty() && hcId.isNullOrEmpty()
            // The listing is skipped only when no id can identify it. Status together with
            // property_id counts as one id, and any of listing_id, plan_id or spec_id alone is
            // enough. For example, property_id with no status and no other id returns here.
            if (isEmpty) return

            val propertyIndex = PropertyIndex(PropertyStatus.getPropertyStatusFromValue(status), id, listingId, planId, hcId, null)
            val contacted: Boolean = savedListingsStore.isContacted(propertyIndex)
            val listingHidden: Boolean = hideListingRepository.isListingHidden(propertyIndex)
            val hotViewListingCount = recentListingsStore.getHotViewCount(propertyIndex, true)
            val viewListingCount = recentListingsStore.getViewCount(propertyIndex, true)
            val favoriteId = savedListingsStore.getFavoriteId(propertyIndex)
            val isSaved = if(favoriteId.isNullOrEmpty()) "false" else "true"

            // This tests for null only. An empty favourite id is reported as not saved below, yet
            // it does not trigger this event, which also needs at least three views.
            if (favoriteId == null && viewListingCount >= 3) {
                Appboy.getInstance(context).logCustomEvent("hot_not_saved_ldp_loaded")
            }

            // && binds tighter than ||, so for_sale counts only when both flags are explicitly
            // false (null fails). ready_to_build and for_rent count regardless of the flags.
            val isListable = status == "for_sale" && isContingent == false && isPending == false || status == "ready_to_build" || status == "for_rent"
            // Crabwalk launches, contacted or hidden listings, and non-listable statuses log
            // nothing and are not saved as recent hot views.
            if (ldpLaunchSource != LdpLaunchSource.LDP_CRABWALK.name && !contacted && !listingHidden && isListable) {
                val brazeProperties = BrazeProperties()
                if (propertyIndex.getAvailableId().isNullOrEmpty().not()) brazeProperties.addProperty("property_id", propertyIndex.getAvailableId())
                if (photoUrl.isNullOrEmpty().not()) brazeProperties.addProperty("photo_url", photoUrl)
                if (address.isNullOrEmpty().not()) brazeProperties.addProperty("address", address)
                // isSaved is never empty, so is_saved is always added, set to true only when a
                // favourite id exists.
                if (isSaved.isNotEmpty()) brazeProperties.addProperty("is_saved", isSaved == "true")

                // Only the second, third and fourth hot views fire an event. For example, a count
                // of 5 logs nothing, but the listing is still saved below.
                if (hotViewListingCount == 2L) {
                    Appboy.getInstance(context).logCustomEvent("hot_ldp_two_views", brazeProperties)
                } else if (hotViewListingCount == 3L) {
                    Appboy.getInstance(context).logCustomEvent("hot_ldp_three_views", brazeProperties)
                } else if (hotViewListingCount == 4L) {
                    Appboy.getInstance(context).logCustomEvent("hot_ldp_four_views", brazeProperties)
                }
                recentListingsStore.saveRecentHotLdp(propertyIndex)
            }
        } catch (e: Exception) {
            Log.e(BrazeExtension::class.java.simpleName, "Failed to send hot ldp views", e)
        }
    }

    private fun sendLdpViewEvent(call: MethodCall) {
        try {
            val arguments = call.arguments as Map<*, *>
            val ldpSource = arguments.get("ldp_launch_source") as String?
            val status = arguments.get("status") as String?

            if(ldpSource == null || status == null) throw Exception()

            val brazeProperties = BrazeProperties()
            brazeProperties.addProperty("source", ldpSource)

            Appboy.getInstance(context).logCustomEvent("ldp_view", brazeProperties)
        }catch (e: Exception) {
            Log.e(BrazeExtension::class.java.simpleName, "Failed to send ldp_view braze event", e)
        }
    }


    override fun getChannelName(): String
    {
        return "braze"
    }
}
