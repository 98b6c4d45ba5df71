/*
 * Holds an estimate change as display text for value and percent, plus a color int.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.obdato.android.lib.R
import java.io.Serializable

data class EstimateChangeRate(
    val value: String,
    val percent: String,
    val color: Int
) : Serializable {

    companion object {

        fun createNotAvailable(context: Context): EstimateChangeRate {
            // The placeholder uses fixed text and a color resolved through ContextCompat, so color
            // holds a color value rather than a resource id.
            return EstimateChangeRate("N/A", "-", ContextCompat.getColor(context, R.color.estimate_change_gray))
        }
    }
}
