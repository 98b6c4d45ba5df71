package com.belvelix.domain.rdcdirectsend

import android.content.Context
import com.belvelix.domain.rdcdirectsend.model.Environment

/**
 * Tracking entry point. initialize rejects an empty productID or userId, and trackPage or
 * trackEvent reject an empty page or event name, with IllegalArgumentException.
 */
@Suppress("EnumEntryName")
interface RDCDirectSend {

    /**
     *Must be called before any other function is called
     * @param productID - The product ID of the app
     * @param userId - The user ID of the user
     * @param environment - The environment the app is building against
     * @param isOptedOut - Whether the user opted out of data tracking
     * @param advertisingId - The advertising ID of the user
     * @param enableLogging - Enable or disable logging
     */
    fun initialize(
        context: Context,
        productID: String,
        userId: String,
        environment: Environment,
        isOptedOut: Boolean,
        advertisingId: String?,
        enableLogging: Boolean
    )

    /**
     * @param advertisingId - The advertising ID of the user
     */
    fun setAdvertisingId(advertisingId: String)

    /**
     * @param isOptedOut - Whether the user opted out of data tracking
     */
    fun setOptedOut(isOptedOut: Boolean)
    /**
     * @param isAdTrackingEnabled - Whether ad tracking is enabled
     */
    fun setAdTrackingEnabled(isAdTrackingEnabled: Boolean)

    /**
     * @param pageName - The name of the page
     * @param body - The body of the page
     * @param eventName - The name of the event - Can override the default value ("pageView")
     *
     */
    fun trackPage(pageName: String, body: Map<String, Any?>, eventName: String = "pageView")

    /**
     * @param eventName - The name of the event
     * @param eventBody - The body of the event
     */
    fun trackEvent(eventName: String, eventBody: Map<String, Any?>)

    /**
     * An empty companion lets extension functions, such as a factory, be declared on
     * RDCDirectSend.Companion.
     */
    companion object
}
