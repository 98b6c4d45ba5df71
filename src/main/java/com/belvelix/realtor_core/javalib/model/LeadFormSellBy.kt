/*
 * Each choice bundles three strings taken from the model.constants package, so the wording and the
 * wire values change there, not here. The order in which the five constants are declared is the
 * dropdown order: a choice's ordinal and its index in getAll() agree, and moving a constant moves
 * its choice in the dropdown.
 */
package com.belvelix.realtor_core.javalib.model

import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_ENUM_VALUE_LONGER_THAN_ONE_YEAR
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_ENUM_VALUE_SIX_MONTHS_TO_ONE_YEAR
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_ENUM_VALUE_THREE_TO_SIX_MONTHS
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_ENUM_VALUE_UNSURE
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_ENUM_VALUE_WITHIN_THREE_MONTHS
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_LONGER_THAN_ONE_YEAR_DESCRIPTION
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_SIX_MONTHS_TO_ONE_YEAR_DESCRIPTION
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_THREE_TO_SIX_MONTHS_DESCRIPTION
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_UNSURE_DESCRIPTION
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_VALUE_LONGER_THAN_ONE_YEAR
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_VALUE_SIX_MONTHS_TO_ONE_YEAR
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_VALUE_THREE_TO_SIX_MONTHS
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_VALUE_UNSURE
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_VALUE_WITHIN_THREE_MONTHS
import com.belvelix.realtor_core.javalib.model.constants.SELL_BY_WITHIN_THREE_MONTHS_DESCRIPTION

/**
 * When a seller means to sell, in the order the lead form's dropdown lists the choices: the text
 * shown, the value sent with the lead and the description.
 */
enum class LeadFormSellBy(val value: String, val enumValue: String, val description: String) {
    /**
     * Declared first, so WITHIN_THREE_MONTHS has ordinal 0 and sits at index 0 of getAll().
     */
    WITHIN_THREE_MONTHS(SELL_BY_VALUE_WITHIN_THREE_MONTHS, SELL_BY_ENUM_VALUE_WITHIN_THREE_MONTHS, SELL_BY_WITHIN_THREE_MONTHS_DESCRIPTION),
    THREE_TO_SIX_MONTHS(SELL_BY_VALUE_THREE_TO_SIX_MONTHS, SELL_BY_ENUM_VALUE_THREE_TO_SIX_MONTHS, SELL_BY_THREE_TO_SIX_MONTHS_DESCRIPTION),
    SIX_MONTHS_TO_ONE_YEAR(SELL_BY_VALUE_SIX_MONTHS_TO_ONE_YEAR, SELL_BY_ENUM_VALUE_SIX_MONTHS_TO_ONE_YEAR, SELL_BY_SIX_MONTHS_TO_ONE_YEAR_DESCRIPTION),
    LONGER_THAN_ONE_YEAR(SELL_BY_VALUE_LONGER_THAN_ONE_YEAR, SELL_BY_ENUM_VALUE_LONGER_THAN_ONE_YEAR, SELL_BY_LONGER_THAN_ONE_YEAR_DESCRIPTION),
    /**
     * UNSURE is last, with ordinal 4; the semicolon closing the entries is required because the
     * companion object follows them.
     */
    UNSURE(SELL_BY_VALUE_UNSURE, SELL_BY_ENUM_VALUE_UNSURE, SELL_BY_UNSURE_DESCRIPTION);

    companion object {
        /**
         * Copies entries into a new List on every call, in declaration order, so each caller gets
         * its own five-item list and index i maps back to entries[i].
         */
        fun getAll(): List<LeadFormSellBy> = entries.toList()
    }
}
