/*
 * Reports to New Relic that a sales-office phone was shown. It builds string attributes, records
 * them as a TFN_PHONE_DISPLAYED custom event of type NewHomes, and writes the returned success
 * flag with the attributes to the debug log.
 */
package com.belvelix.foundation.analytics.domain.new_homes

import com.belvelix.realtor.logger.RealtorLog
import com.newrelic.agent.android.NewRelic
import javax.inject.Inject

class TrackTfnPhoneDisplayedUseCaseImpl @Inject constructor() : TrackTfnPhoneDisplayedUseCase {
    override fun invoke(
        salesOfficePhone: String,
        propertyId: String?,
        experimentEnabled: Boolean?,
    ) {
        val attributes = buildMap<String, String> {
            put("is_tfn", "true")
            // Only whether the phone is non-blank is sent, not the number itself.
            put("phone_number_present", salesOfficePhone.isNotBlank().toString())
            // Null optional arguments are left out of the map rather than sent as text.
            propertyId?.let { put("property_id", it) }
            experimentEnabled?.let { put("experiment_enabled", it.toString()) }
        }
        val success = NewRelic.recordCustomEvent(
            "NewHomes",
            "TFN_PHONE_DISPLAYED",
            attributes,
        )

        RealtorLog.d("TFN_NR", "Event TFN_PHONE_DISPLAYED recorded: $success, attrs: $attributes")
    }
}
