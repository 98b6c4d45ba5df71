/*
 * Reports whether the device has telephony, as a flow with a single value: true only when a
 * TelephonyManager is obtained and its phone type is not PHONE_TYPE_NONE.
 */
package com.obdato.functional.agent.domain.internal

import android.content.Context
import android.telephony.TelephonyManager
import com.obdato.functional.agent.domain.usecase.GetPhoneSupportAvailabilityUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class GetPhoneSupportAvailabilityUseCaseImpl @Inject constructor(
  @ApplicationContext private val context: Context,
) : GetPhoneSupportAvailabilityUseCase {

  override operator fun invoke(): Flow<Boolean> {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val isPhoneSupportAvailable =
      telephonyManager != null && telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
    // The value is read when invoke is called and is never updated afterwards.
    return flowOf(isPhoneSupportAvailable)
  }
}
