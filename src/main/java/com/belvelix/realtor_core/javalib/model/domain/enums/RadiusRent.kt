/*
 * Lists the rent search radii with their numeric sizes, gives each one a localized label, and maps
 * a raw radius back to an entry by rounding down to the nearest declared size.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums

import android.content.Context
import com.obdato.android.realtor_core.R

//property scope: rent
enum class RadiusRent(val radius: Float) : SelectorEnum, EnumStringer {
    none(0f),
    radius1(1f),
    radius2(2f),
    radius5(5f),
    radius10(10f);

    override fun getString(ctx: Context): String {
        return when (this) {
            none -> ctx.getString(R.string.g2)
            radius1 -> ctx.getString(R.string.h2)
            radius2 -> ctx.getString(R.string.j2)
            radius5 -> ctx.getString(R.string.k2)
            radius10 -> ctx.getString(R.string.i2)
        }
    }

    companion object {
        @JvmStatic
        fun getRadiusByValue(radiusValue: Float?): RadiusRent? {
            if (radiusValue == null) return null
            if (radiusValue <= 0f) return none
            //assume smallest to largest
            for (radius in RadiusRent.values()) {
                if (radiusValue == radius.radius) return radius
                // This relies on ascending order: 3f first falls below radius5, so radius2 is
                // returned. Values at or below 0 already returned none, so ordinal - 1 stays in
                // range.
                if (radiusValue < radius.radius) return RadiusRent.values()[radius.ordinal - 1]
            }
            // Only values above 10f get here.
            return null
        }
    }
}
