/*
 * Defines four value-proposition slides in display order. Each pairs title and message string
 * resources with an icon drawable and the analytics action sent when it loads. The companion
 * lookups index values() by position, so slide numbers start at zero and count() bounds them.
 */
package com.belvelix.realtor.firsttimeuser

import com.belvelix.realtor.usermanagement.R_2
import com.belvelix.realtor_core.network.tracking.enums.Action

enum class ValuePropSlide(val title: Int, val message: Int, val icon: Int, val action: Action) {
    SLIDE_1(
        R_2.string.value_prop_slide_1_title,
        R_2.string.value_prop_slide_1_message,
        R_2.drawable.ic_value_prop_slide_1,
        Action.VALUE_PROP_PAGE_LOAD
    ),
    SLIDE_2(
        R_2.string.value_prop_slide_2_title,
        R_2.string.value_prop_slide_2_message,
        R_2.drawable.ic_value_prop_slide_2,
        Action.VALUE_PROP_SLIDE_TWO_LOAD
    ),
    SLIDE_3(
        R_2.string.value_prop_slide_3_title,
        R_2.string.value_prop_slide_3_message,
        R_2.drawable.ic_value_prop_slide_3,
        Action.VALUE_PROP_SLIDE_THREE_LOAD
    ),
    SLIDE_4(
        R_2.string.value_prop_slide_4_title,
        R_2.string.value_prop_slide_4_message,
        R_2.drawable.ic_value_prop_slide_4,
        Action.VALUE_PROP_SLIDE_FOUR_LOAD
    );

    companion object {
        fun count() = values().size

        /**
         * slide must be in 0 until count(); any other index throws ArrayIndexOutOfBoundsException.
         */
        fun getTitle(slide: Int): Int {
            return values()[slide].title
        }

        fun getMessage(slide: Int): Int {
            return values()[slide].message
        }

        /**
         * Returns the slide's icon resource.
         */
        fun getBackgroundDrawable(slide: Int): Int {
            return values()[slide].icon
        }

        fun getAction(slide: Int): Action {
            return values()[slide].action
        }
    }
}
