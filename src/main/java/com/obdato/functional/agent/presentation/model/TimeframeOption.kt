/*
 * Pairs each tour timeframe choice with a string resource for its label and the
 * RmnTourTimeframeInput value sent for it. Each option is a singleton data object, so a choice can
 * be compared with == and matched in a when.
 */
package com.obdato.functional.agent.presentation.model

import androidx.annotation.StringRes
import com.belvelix.realtor.type.RmnTourTimeframeInput
import com.obdato.functional.rdc_agent.R

sealed class TimeframeOption(
    @StringRes val labelResId: Int,
    val rmnEnum: RmnTourTimeframeInput
) {
    data object Anytime : TimeframeOption(
        labelResId = R.string.K0,
        rmnEnum = RmnTourTimeframeInput.ANYTIME
    )

    data object Asap : TimeframeOption(
        labelResId = R.string.L0,
        rmnEnum = RmnTourTimeframeInput.ASAP
    )

    data object WithinTwoToThreeDays : TimeframeOption(
        labelResId = R.string.Q0,
        rmnEnum = RmnTourTimeframeInput.WITHIN_TWO_TO_THREE_DAYS
    )

    data object OverTheWeekend : TimeframeOption(
        labelResId = R.string.O0,
        rmnEnum = RmnTourTimeframeInput.OVER_THE_WEEKEND
    )

    companion object {
        /**
         * Returns the four options in a fixed order, Anytime first, so any list built from it
         * shows them in this order.
         */
        fun getOptions() = listOf(
            Anytime,
            Asap,
            WithinTwoToThreeDays,
            OverTheWeekend
        )
    }
}
