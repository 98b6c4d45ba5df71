/*
 * Builds a text message that describes a listing and sends it, with an optional image, through the
 * shared messaging helper. shareListing delegates to shareListingWithUrl without a shortened URL,
 * so the link is derived from the detail's canonical web URL or the entity's details URI and
 * tagged with a cid query parameter. buildShareMessage places the message, price, bed and bath
 * line, shortened address, MLS number and link on separate lines. shareText turns the image file
 * into a content URI through FileProvider before sending.
 */
package com.belvelix.flutterlib.embedded.feature.pcx.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.belvelix.androidlib.share.Text
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.flutterlib.R
import com.belvelix.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.utils.Strings
import java.io.File

class PostConnectionUtil {
    companion object {
        fun shareListing(
            context: Context,
            listingDetail: ListingDetail?,
            listingData: RealtyEntity?,
            userPhoneNumber: String,
            message: String,
            imageFile: File?
        ) {

            shareListingWithUrl(
                context,
                listingDetail,
                listingData,
                userPhoneNumber,
                message,
                null,
                imageFile
            )
        }

        /**
         * A non-empty shortenedShareUrl is used as given; only a null or empty one triggers
         * deriving the link from the listing.
         */
        fun shareListingWithUrl(
            context: Context,
            listingDetail: ListingDetail?,
            listingData: RealtyEntity?,
            userPhoneNumber: String,
            message: String,
            shortenedShareUrl: String?,
            imageFile: File?
        ) {
            var shortenedUrl: String
            if (Strings.isEmpty(shortenedShareUrl)) {
                var srcString: String
                var webUrl: String

                // listingDetail takes precedence when both listings are given; with neither, the
                // link stays empty.
                if (listingDetail != null) {
                    srcString = "core_ldp_android"
                    webUrl = listingDetail.getCanonicalWebUrl()
                } else if (listingData != null) {
                    srcString = "core_srp_android"
                    webUrl = listingData.getDetailsUri()
                } else {
                    srcString = ""
                    webUrl = ""
                }

                // For example, a detail-page share gets txt_shares_core_ldp_android, while a share
                // with neither listing gets just txt_shares_.
                srcString = "txt_shares_" + srcString

                if (Strings.isNonEmpty(webUrl)) {
                    // For example, a URL ending in /home?x=1 becomes
                    // /home?x=1&cid=txt_shares_core_ldp_android.
                    val uri = Uri.parse(webUrl)
                        ?.buildUpon()
                        ?.appendQueryParameter("cid", srcString)
                        ?.build()

                    webUrl = uri?.toString() ?: ""
                } else {
                    webUrl = ""
                }


                shortenedUrl = webUrl
            } else {
                shortenedUrl = shortenedShareUrl ?: ""
            }

            var shareText = buildShareMessage(
                context,
                listingDetail,
                listingData,
                shortenedUrl,
                message
            )

            shareText(context, shareText, userPhoneNumber, imageFile)
        }

        private fun buildShareMessage(
            context: Context,
            listingDetail: ListingDetail?,
            listingData: RealtyEntity?,
            shortenedUrl: String,
            message: String
        ): String {
            var address = ""
            var price = ""
            var mlsId = ""
            var beds = ""
            var baths = ""
            if (listingDetail != null) {
                // Detail shares format beds and baths through ListingFormatters, while entity
                // shares use the raw strings or a placeholder.
                beds = ListingFormatters.getBedShort(context, listingDetail)
                val bath = ListingFormatters.getBathShort(context, listingDetail)
                baths = ListingFormatters.formatAbbrBath(context, bath)

                listingDetail.getClientDisplayText()?.let { clientDisplayText ->
                    val addressWithNeighborhood = clientDisplayText.getAddressWithNeighborhood()

                    // Prefers the address with neighborhood and falls back to the long address
                    // when it is empty.
                    address = if (Strings.isNonEmpty(addressWithNeighborhood)) {
                        addressWithNeighborhood
                    } else {
                        clientDisplayText.getAddressLong()
                    }
                }
                price = listingDetail.getPriceLong() ?: ""
                // Formatted even when the MLS id is empty, but appended only when the detail's MLS
                // id is non-empty.
                mlsId =
                    context.resources.getString(R.string.mls_number_string, listingDetail.getMlsId())
            } else if (listingData != null) {
                // Placeholder formatted into the bed or bath abbreviation when the entity value is
                // null.
                val emptyDefault =
                    context.resources.getString(com.obdato.android.lib.R.string.double_dash)

                beds = listingData.beds ?: context.resources.getString(
                    com.obdato.android.lib.R.string.ldp_listing_abbr_bed,
                    emptyDefault
                )
                baths = listingData.baths ?: context.resources.getString(
                    com.obdato.android.lib.R.string.ldp_listing_abbr_bath,
                    emptyDefault
                )
                address = listingData.address ?: ""
                price = listingData.price ?: ""
            }

            // Keep only the part of the address before the first comma.
            if (Strings.isNonEmpty(address)) {
                // For example, "123 Main St, Springfield" becomes "123 Main St"; an address with
                // no comma is kept whole.
                val commaIndex = address.indexOf(',')
                if (commaIndex >= 0) {
                    address = address.substring(0, commaIndex)
                }
            }

            val shareText = StringBuilder()

            // The message and the bed and bath line are always written, even when empty, while
            // price and address lines are skipped when empty.
            shareText.append(message)
            shareText.append("\n")
            if (Strings.isNonEmpty(price)) {
                shareText.append(price)
                shareText.append("\n")
            }

            shareText.append(ListingFormatters.formatBedBaths(beds, baths))
            shareText.append("\n")

            if (Strings.isNonEmpty(address)) {
                shareText.append(address)
                shareText.append("\n")
            }

            // Checks listingDetail directly, so entity-only shares never carry an MLS line.
            if (Strings.isNonEmpty(listingDetail?.getMlsId())) {
                shareText.append(mlsId)
                shareText.append("\n")
            }

            // The link comes last with no trailing newline and may be empty.
            shareText.append(shortenedUrl)

            return shareText.toString()
        }

        private fun shareText(
            context: Context,
            shareText: String,
            userPhoneNumber: String?, imageFile: File?
        ) {
            val imageUri = if (imageFile != null) {
                // Uses the package name as the FileProvider authority; getUriForFile throws when
                // the file lies outside the provider's configured paths.
                FileProvider.getUriForFile(context, context.packageName, imageFile)
            } else {
                null
            }

            // Passes the phone number through unchanged, and the image URI is null when no file
            // was given.
            Text.sendMessage(context, shareText, userPhoneNumber, imageUri)
        }
    }
}
