/*
 * Serializable eligibility result in which every field is nullable and may be absent.
 */
package com.belvelix.network.rest.upnest.domain

import java.io.Serializable

data class UpnestEligibilityResponse(
    val model: String?,
    val isQualified: Boolean?,
    val productID: String?,
    val providerID: String?,
    val error: Boolean?
) : Serializable
