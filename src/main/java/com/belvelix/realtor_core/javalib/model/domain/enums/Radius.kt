/*
 * Lists the selectable search radii with their numeric sizes, gives each one a localized label,
 * and turns a raw radius back into an entry by rounding down to the nearest declared size.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums

import android.content.Context
import com.obdato.android.realtor_core.R

enum class Radius(val radius: Float) : SelectorEnum, EnumStringer {
    none(0f),
    radius1(1f),
    radius5(5f),
    radius10(10f),
    radius25(25f),
    radius50(50f);

    override fun getString(ctx: Context): String {
        return when(this){
            none -> ctx.getString(R.string.l2)
            radius1 -> ctx.getString(R.string.m2)
            radius5 -> ctx.getString(R.string.p2)
            radius10 -> ctx.getString(R.string.n2)
            radius25 -> ctx.getString(R.string.o2)
            radius50 -> ctx.getString(R.string.q2)
        }
    }

    companion object {
        @JvmStatic
        fun getRadiusByValue(radiusValue: Float?): Radius? {
            if (radiusValue == null) return null
            if (radiusValue <= 0f) return none
            //assume smallest to largest
            for (radius in Radius.values()) {
                if (radiusValue == radius.radius) return radius
                // This relies on ascending declaration order: 7f first falls below radius10, so
                // radius5 is returned. ordinal - 1 never reaches -1 because values at or below 0
                // already returned none.
                if (radiusValue < radius.radius) return Radius.values()[radius.ordinal - 1]
            }
            // Only values above 50f, such as 60f, get here.
            return null
        }
    }
}
