package com.belvelix.flutterlib.embedded.feature.pcx

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.io.File

/**
 * Global state of the post-connection screens, set by PcxExtension's launch functions and read by
 * its method calls.
 *
 * @param file The listing's photo, cached for sharing. Maybe null
 * @param isConnected Whether the user is connected with the agent (chat and agent profile)
 */
data class PcxMethodState(
    val fullName: String?,
    val brokerName: String?,
    val photoUrl: String?,
    val phoneNumber: String?,
    val bio: String?,
    val areasServed: String?,
    val webUrl: String?,
    val address: String?,
    val agentPhotoUrl: String?,
    val fulfillmentId: String?,
    val assignmentId: String?,
    val simpleAnalyticData: SimpleAnalyticData,
    val realtyEntity: RealtyEntity?,
    val listingDetailViewModel: ListingDetailModel?,
    val srpTrackingParams: Map<String, String>?,
    val isConnected: Boolean,
    val propertyId: String?,
    val file: File?,
    val hasProperty: Boolean?,
    val isShareWithAgent: Boolean,
    val searchGuid: String?
)
