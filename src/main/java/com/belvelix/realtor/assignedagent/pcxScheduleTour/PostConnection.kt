package com.belvelix.realtor.assignedagent.pcxScheduleTour

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.belvelix.androidlib.R
import com.belvelix.androidlib.share.ShareListingModel
import com.belvelix.androidlib.share.Text
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.assignedagent.getWebUrl
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.Strings
import java.io.File

/**
 * Sends only the action; which consumers take it is decided by the consumers themselves.
 */
fun trackOnlyInFirebase(analyticsAction: Action) {
    AnalyticEventBuilder()
        .setAction(analyticsAction)
        .send()
}

/**
 * Opens a text to the agent's number: the message, then the listing's price, beds and baths,
 * street, MLS id and web link. The listing comes from the first of listingDetail, realtyEntity and
 * searchResult that is given; with none, only the message is sent. A photo file goes along as an
 * attachment.
 */
@JvmOverloads
fun sendMessage(
    context: Context,
    listingDetail: ListingDetailModel?,
    realtyEntity: RealtyEntity?,
    searchResult: ShareListingModel?,
    phoneNumber: String?,
    message: String,
    photoFile: File? = null
) {
    var price: String? = null
    var beds: String? = null
    var baths: String? = null
    var address: String? = null
    var link: String? = null
    var cid = "txt_shares_core_ldp_android"
    if (listingDetail != null) {
        price = listingDetail.priceLong
        beds = ListingFormatters.formatAbbrBed(context, listingDetail.beds)
        baths = ListingFormatters.formatAbbrBath(context, listingDetail.baths)
        address = listingDetail.addressLine
        link = getWebUrl(listingDetail)
    } else if (realtyEntity != null) {
        price = realtyEntity.price
        beds = ListingFormatters.formatAbbrBed(context, realtyEntity.beds)
        baths = ListingFormatters.formatAbbrBath(context, realtyEntity.baths)
        address = realtyEntity.address
        link = getWebUrl(realtyEntity)
        cid = "txt_shares_core_srp_android"
    } else if (searchResult != null) {
        price = searchResult.price
        beds = ListingFormatters.formatAbbrBed(context, searchResult.beds)
        baths = ListingFormatters.formatAbbrBath(context, searchResult.baths)
        address = searchResult.address
        link = searchResult.webUrl
    }

    val text = StringBuilder(message)
    if (listingDetail != null || realtyEntity != null || searchResult != null) {
        if (Strings.isNonEmpty(price)) text.append("\n").append(price)
        text.append("\n").append(ListingFormatters.formatBedBaths(beds, baths))
        // Only the street, the part before the first comma
        val street = address?.substringBefore(',')
        if (Strings.isNonEmpty(street)) text.append("\n").append(street)
        if (Strings.isNonEmpty(listingDetail?.mlsId)) {
            text.append("\n").append(context.getString(R.string.mls_id_label, listingDetail?.mlsId))
        }
        if (Strings.isNonEmpty(link)) {
            text.append("\n").append(Uri.parse(link).buildUpon().appendQueryParameter("cid", cid).build())
        }
    }

    // The authority is the package name; the manifest's FileProvider shares the cache folder the
    // photo is written to.
    val attachmentUri = photoFile?.let { FileProvider.getUriForFile(context, context.packageName, it) }
    Text.sendText(context, text.toString(), phoneNumber.orEmpty(), attachmentUri)
}
