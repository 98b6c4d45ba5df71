package com.belvelix.ldplib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Opens the dialer with a number filled in. ACTION_DIAL places no call, so no call permission is
 * needed; the lead screens call it from their phone links.
 */
object PhoneUtils {

    @JvmStatic
    fun dialPhoneNumber(context: Context, phoneNumber: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    @JvmStatic
    fun callPhoneNumber(context: Context, phoneNumber: String) {
        dialPhoneNumber(context, phoneNumber)
    }

    /** The first number of an advertiser, else null. */
    @JvmStatic
    fun getAdvertiserPhone(phones: List<GetListingDetailQuery.Phone3?>?): String? =
        phones?.firstOrNull { !it?.number.isNullOrEmpty() }?.number

    @JvmStatic
    fun firstPhoneNumber(phones: List<GetListingDetailQuery.Phone3?>?): String? = getAdvertiserPhone(phones)

    /** The first number of an advertiser's office, else null. */
    @JvmStatic
    fun getOfficePhone(phones: List<GetListingDetailQuery.Phone4?>?): String? =
        phones?.firstOrNull { !it?.number.isNullOrEmpty() }?.number

    @JvmStatic
    fun officePhoneNumber(phones: List<GetListingDetailQuery.Phone4?>?): String? = getOfficePhone(phones)

    /** The first number of a buyer's office, else null. */
    @JvmStatic
    fun getBuyerOfficePhone(phones: List<GetListingDetailQuery.Phone?>?): String? =
        phones?.firstOrNull { !it?.number.isNullOrEmpty() }?.number
}
