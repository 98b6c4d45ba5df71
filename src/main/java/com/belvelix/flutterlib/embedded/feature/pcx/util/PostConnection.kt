/*
 * Builds a plain-text description of a listing and sends it to a phone number through
 * Text.sendText, optionally with a file attachment. The two wrapper functions both go through
 * shareListing. shareListing first settles on a link: either a given shortened URL or the
 * listing's web link tagged with a cid parameter. It then assembles the message and hands it to
 * shareText. The listing data can come from a detail model, a RealtyEntity or a ShareListingModel,
 * checked in that order. sendAnalyticEvent is independent of sharing.
 */
package com.belvelix.flutterlib.embedded.feature.pcx.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.belvelix.androidlib.share.ShareListingModel
import com.belvelix.androidlib.share.Text
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.flutterlib.R
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.Strings
import java.io.File

/**
 * No attachment and no shortened URL are passed, so the link always comes from createSafeLdpLink.
 */
fun shareListingWithoutFile(
    context: Context,
    model: ListingDetailViewModel? = null,
    entity: RealtyEntity? = null,
    smallModel: ShareListingModel? = null,
    phoneNumber: String,
    messagePrefix: String
) {
    shareListing(
        context = context,
        model = model,
        entity = entity,
        smallModel = smallModel,
        phoneNumber = phoneNumber,
        messagePrefix = messagePrefix
    )
}

/**
 * This is the same path as the file-less variant, except that the file is turned into a content
 * URI and attached.
 */
fun shareListingWithFile(
    context: Context,
    model: ListingDetailViewModel? = null,
    entity: RealtyEntity? = null,
    smallModel: ShareListingModel? = null,
    phoneNumber: String,
    messagePrefix: String,
    textAttachmentFile: File
) {
    shareListing(
        context = context,
        model = model,
        entity = entity,
        smallModel = smallModel,
        phoneNumber = phoneNumber,
        messagePrefix = messagePrefix,
        textAttachmentFile = textAttachmentFile
    )
}

/**
 * The event carries only the action. Nothing about the listing is attached.
 */
fun sendAnalyticEvent(
    action: Action,
) {
    AnalyticEventBuilder()
        .setAction(action)
        .send()
}

fun shareListing(
    context: Context,
    model: ListingDetailViewModel? = null,
    entity: RealtyEntity? = null,
    smallModel: ShareListingModel? = null,
    phoneNumber: String,
    messagePrefix: String,
    textAttachmentFile: File? = null,
    shortenedUrl: String? = null
) {
    // When Strings.isEmpty rejects the shortened URL, the link is built from the first non-null
    // listing source. Otherwise the shortened URL is used unchanged, and the elvis operator below
    // only satisfies the nullable type.
    val safeUrl = if (Strings.isEmpty(shortenedUrl)) {
        createSafeLdpLink(model, entity, smallModel)
    } else {
        shortenedUrl ?: ""
    }

    val smsMessagePayload = buildShareMessage(
        context = context,
        model = model,
        entity = entity,
        smallModel = smallModel,
        messagePrefix = messagePrefix,
        safeUrl = safeUrl
    )

    shareText(
        context = context,
        message = smsMessagePayload,
        phoneNumber = phoneNumber,
        textAttachmentFile = textAttachmentFile
    )
}

private fun buildShareMessage(
    context: Context,
    model: ListingDetailViewModel? = null,
    entity: RealtyEntity? = null,
    smallModel: ShareListingModel? = null,
    messagePrefix: String,
    safeUrl: String
): String {
    // With no source at all, the message is empty, without even the prefix.
    if (model == null && entity == null && smallModel == null) {
        return ""
    }

    var beds = ""
    var baths = ""
    var address = ""
    var mls = ""
    var price = ""
    var street = ""
    // Only the first non-null source, in the order model, entity, smallModel, fills the fields.
    if (model != null) {
        beds = model.beds
        baths = ListingFormatters.formatAbbrBath(context, model.bath)
        // The full address is preferred, then the short address, otherwise an empty string.
        address =
            if (Strings.isNonEmpty(model.fullAddress)) model.fullAddress else if (Strings.isNonEmpty(model.shortAddress)) model.shortAddress!! else ""
        price = model.priceLong ?: ""
        // The MLS label is built only for a model. It is appended later only when model.mlsId is
        // non-empty.
        mls = context.getString(R.string.mls_id_label, model.mlsId)
    } else if (entity != null) {
        // Missing entity beds or baths are shown through the abbreviated label filled with the
        // double-dash placeholder.
        val NO_DATA = context.getString(com.obdato.android.lib.R.string.double_dash)
        beds = entity.beds ?: context.getString(
            com.obdato.android.lib.R.string.ldp_listing_abbr_bed,
            NO_DATA
        )
        baths = entity.baths ?: context.getString(
            com.obdato.android.lib.R.string.ldp_listing_abbr_bath,
            NO_DATA
        )
        address = entity.address ?: ""
        price = entity.price ?: ""
    } else if (smallModel != null) {
        beds = ListingFormatters.formatAbbrBed(context, smallModel.beds)
        baths = ListingFormatters.formatAbbrBath(context, smallModel.baths)
        address = smallModel.address ?: ""
        price = smallModel.price ?: ""
    }

    // Whenever smallModel is passed, even alongside a model or entity, the whole address becomes
    // the street line and is not trimmed.
    if (smallModel != null) {
        street = address
    } else if (Strings.isNonEmpty(address)) {
        // Keep only the part before the first comma
        val index = address.indexOf(',')
        // An address with no comma is kept whole, e.g. "12 Oak St, Springfield" gives "12 Oak St",
        // while "12 Oak St" stays as is.
        street = if (index >= 0) address.substring(0, index) else address
    }

    // The message lines are: prefix, price if any, bed/bath text, street if any, MLS label if any,
    // then the link. No newline follows the link, so an empty link simply ends the message after
    // the last line.
    val txtMessage = StringBuilder().apply {
        append(messagePrefix)
        append("\n")
        if (Strings.isNonEmpty(price)) {
            append(price)
            append("\n")
        }
        append(ListingFormatters.formatBedBaths(beds, baths))
        append("\n")
        if (Strings.isNonEmpty(street)) {
            append(street)
            append("\n")
        }
        if (Strings.isNonEmpty(model?.mlsId)) {
            append(mls)
            append("\n")
        }
        append(safeUrl)
    }.toString()

    return txtMessage
}

// Share listing with provided phone number
private fun shareText(
    context: Context,
    message: String,
    phoneNumber: String,
    textAttachmentFile: File? = null
) {
    // FileProvider uses the app's package name as the authority, so a provider with that authority
    // must cover the file's location. Otherwise getUriForFile throws.
    val attachmentUri = if (textAttachmentFile != null) {
        FileProvider.getUriForFile(context, context.packageName, textAttachmentFile)
    } else null

    Text.sendText(context, message, phoneNumber, attachmentUri)
}

// Adds the share tracking "cid" parameter to the listing's web link
private fun createSafeLdpLink(
    model: ListingDetailViewModel? = null,
    entity: RealtyEntity? = null,
    smallModel: ShareListingModel? = null
): String {
    // The cid value marks the share origin: the ldp value for a model or smallModel, the srp value
    // for an entity.
    var link = ""
    var cid = ""
    if (model != null) {
        link = model.canonicalWebUrl ?: ""
        cid = "txt_shares_core_ldp_android"
    } else if (entity != null) {
        link = entity.detailsUri
        cid = "txt_shares_core_srp_android"
    } else if (smallModel != null) {
        link = smallModel.webUrl ?: ""
        cid = "txt_shares_core_ldp_android"
    }

    // An empty link yields an empty string, and the shared message then carries no URL.
    if (!Strings.isNonEmpty(link)) {
        return ""
    }
    val uri = Uri.parse(link) ?: return ""
    val uriBuilder = uri.buildUpon() ?: return ""
    // cid is appended after any query parameters the link already has. A null at any builder step
    // collapses the result to an empty string.
    return uriBuilder.appendQueryParameter("cid", cid)
        ?.build()?.toString()
        ?: ""
}
