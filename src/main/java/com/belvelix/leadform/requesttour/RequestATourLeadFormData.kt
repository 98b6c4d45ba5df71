/*
 * Carries the photo URL, address and price that open the tour form, and is Serializable so it can
 * go into a Bundle.
 */
package com.belvelix.leadform.requesttour

import com.belvelix.ldplib.ListingDetailModel
import java.io.Serializable

data class RequestATourLeadFormData(
    val photoUrl: String,
    val address: String,
    val price: String,
) : Serializable {

    companion object {

        /**
         * A null photo URL or price becomes an empty string, which the view model later reports as
         * Error.
         */
        fun createRequestATourData(listingDetail: ListingDetailModel): RequestATourLeadFormData {
            return RequestATourLeadFormData(
                listingDetail.primaryPhotoUrl.orEmpty(),
                listingDetail.addressLong,
                listingDetail.priceLong.orEmpty()
            )
        }
    }
}
