package com.belvelix.utils.internal

import com.belvelix.utils.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The description is the current time as an ISO 8601 UTC timestamp, the form the events' sentAt
 * and timestamp fields carry.
 */
internal class CommonUtilsImpl @Inject constructor() : CommonUtils {

    override fun getDescription(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
}
