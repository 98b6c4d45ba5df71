/*
 * Holds the JSON payloads a web page can send, each as a data class that Gson fills by the
 * `@SerializedName` keys, all grouped under one sealed interface so a `when` over a payload can
 * cover every case without an `else`. Every constructor parameter has a default, so Kotlin adds a
 * no-argument constructor. Gson uses that constructor, which means a key missing from the JSON
 * keeps its default rather than being left unset.
 */
package com.obdato.component.listing_detail_webview.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Typed deserialized payloads for web messages.
 */
sealed interface WebMessagePayload {

    /**
     * Every field is nullable, so a message with any subset of keys still parses. `listingPrice`
     * is an `Int`, so a fractional number such as 1.5 makes Gson throw instead of rounding.
     */
    data class PostLeadSuccess(
        @SerializedName("propertyId") val propertyId: String? = null,
        @SerializedName("listingId") val listingId: String? = null,
        @SerializedName("fromName") val fromName: String? = null,
        @SerializedName("fromEmail") val fromEmail: String? = null,
        @SerializedName("fromFormattedPhone") val fromFormattedPhone: String? = null,
        @SerializedName("propertyStatus") val propertyStatus: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zip") val zip: String? = null,
        @SerializedName("listingPrice") val listingPrice: Int? = null,
        @SerializedName("leadGuid") val leadGuid: String? = null,
        @SerializedName("leadPlacement") val leadPlacement: String? = null,
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("leadEventName") val leadEventName: String? = null,
        @SerializedName("url") val url: String? = null
    ) : WebMessagePayload

    /**
     * All six fields are optional nullable strings. An absent key reads as null.
     */
    data class BrowseHome(
        @SerializedName("propertyId") val propertyId: String? = null,
        @SerializedName("listingId") val listingId: String? = null,
        @SerializedName("listingStatus") val listingStatus: String? = null,
        @SerializedName("href") val href: String? = null,
        @SerializedName("placement") val placement: String? = null,
        @SerializedName("url") val url: String? = null
    ) : WebMessagePayload

    data class FlyAround(
        @SerializedName("propertyId") val propertyId: String? = null,
        @SerializedName("listingId") val listingId: String? = null,
        @SerializedName("url") val url: String? = null
    ) : WebMessagePayload

    /**
     * The empty-string and empty-list defaults only cover absent keys. Gson sets fields by
     * reflection, so an explicit JSON null still ends up in these non-null types.
     */
    data class ShowMapPin(
        @SerializedName("propertyId") val propertyId: String = "",
        @SerializedName("listingId") val listingId: String? = null,
        @SerializedName("listingStatus") val listingStatus: String = "",
        @SerializedName("coordinates") val coordinates: List<Double> = emptyList(),
        @SerializedName("formattedPrice") val formattedPrice: String = "",
        @SerializedName("isPriceReduced") val isPriceReduced: Boolean? = null,
        @SerializedName("mapLayer") val mapLayer: List<String> = emptyList()
    ) : WebMessagePayload

    /**
     * A message with no `url` key yields an empty string, not null.
     */
    data class ExternalBrowser(
        @SerializedName("url") val url: String = ""
    ) : WebMessagePayload

    /**
     * As with `ExternalBrowser`, a missing `url` becomes an empty string.
     */
    data class ChromeCustomTab(
        @SerializedName("url") val url: String = ""
    ) : WebMessagePayload
}
