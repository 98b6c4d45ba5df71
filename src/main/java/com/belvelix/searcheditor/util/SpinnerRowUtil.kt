package com.belvelix.searcheditor.util

import android.content.Context
import android.util.TypedValue
import com.belvelix.androidlib.util.EnumStringer
import com.belvelix.realtor_core.javalib.model.domain.enums.CustomHomeSize
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum
import com.belvelix.searcheditor.R
import java.text.NumberFormat

/**
 * Texts and sizes of the search editor's min/max spinner rows.
 */
object SpinnerRowUtil {

    private const val MAX_TAG = "MAX"

    /**
     * The first option of a range means no limit: "No min" or "No max", as the tag says. A custom
     * home size shows its square feet; any other option its own text.
     */
    @JvmStatic
    fun getDisplayString(context: Context, tag: String, selector: SelectorEnum?): String = when {
        selector is Enum<*> && selector.ordinal == 0 ->
            context.getString(if (tag == MAX_TAG) R.string.no_max else R.string.no_min)
        selector is Enum<*> -> EnumStringer.getDisplayString(selector, context)
        selector is CustomHomeSize ->
            context.getString(R.string.custom_homesize_sf, NumberFormat.getIntegerInstance().format(selector.sqFt ?: 0))
        else -> selector?.toString() ?: ""
    }

    @JvmStatic
    fun getPxFromDp(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
