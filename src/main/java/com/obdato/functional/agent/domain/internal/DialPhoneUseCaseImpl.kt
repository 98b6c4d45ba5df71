/*
 * Produces dial data for a phone number, but only while phone support is reported available.
 * `invoke` combines the availability flow with the formatted-number flow. A new value from either
 * one re-runs the check, and nothing is emitted until both have emitted once. The formatted number
 * becomes an `ACTION_DIAL` intent with a `tel:` URI, and that intent is kept only if some
 * installed activity can handle it. Otherwise the flow emits null.
 */
package com.obdato.functional.agent.domain.internal

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obdato.functional.agent.domain.model.PhoneDialData
import com.obdato.functional.agent.domain.usecase.DialPhoneUseCase
import com.obdato.functional.agent.domain.usecase.FormatPhoneNumberUseCase
import com.obdato.functional.agent.domain.usecase.GetPhoneSupportAvailabilityUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class DialPhoneUseCaseImpl @Inject constructor(
    private val getPhoneSupportAvailabilityUseCase: GetPhoneSupportAvailabilityUseCase,
    private val formatPhoneNumberUseCase: FormatPhoneNumberUseCase,
    @ApplicationContext private val context: Context
) : DialPhoneUseCase {

    /**
     * The intent opens the dialer with the number filled in; it does not place the call itself.
     */
    private fun createDialIntent(formattedNumber: String): Intent {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$formattedNumber"))
        // Starting an activity from a non-activity context needs a new task
        if (context is Application) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return intent
    }

    private fun buildDialData(formattedNumber: String): PhoneDialData? {
        val dialIntent = createDialIntent(formattedNumber)
        // `resolveActivity` returns null when no app handles the dial intent, as on a device
        // without a dialer. Dropping the intent here keeps callers from starting one that would
        // throw `ActivityNotFoundException`.
        val resolvedIntent = dialIntent.takeIf {
            it.resolveActivity(context.packageManager) != null
        }
        return resolvedIntent?.let { PhoneDialData(formattedNumber, it) }
    }

    /**
     * Null means either that support is unavailable or that no dialer exists; callers cannot tell
     * the two apart.
     */
    override fun invoke(phoneNumber: String): Flow<PhoneDialData?> {
        return getPhoneSupportAvailabilityUseCase()
            .combine(formatPhoneNumberUseCase(phoneNumber)) { available: Boolean, formatted: String ->
                formatted.takeIf { available }
            }
            .map { it?.let(::buildDialData) }
    }
}
