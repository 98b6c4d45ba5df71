/*
 * Extension helpers that detect a rental form search whose latest move-in date has already passed,
 * and clear that date. The handler's cast relies on the checker returning true only for a
 * FormSearchCriteria.
 */
package com.belvelix.realtor.search.criteria

import com.belvelix.realtor_core.javalib.model.domain.DateRange
import com.belvelix.realtor_core.utils.DateUtils
import java.util.Calendar

/**
 * Move-In Date passed in search criteria must not within then past
 */
internal fun AbstractSearchCriteria.handleMoveInDateExpired(): Boolean {
    // apply returns the boolean itself, so callers still learn whether the date was dropped.
    return isMoveInDateExpired().apply {
        if (this) {
            (this@handleMoveInDateExpired as FormSearchCriteria).moveInDate = null
        }
    }
}

fun AbstractSearchCriteria.isMoveInDateExpired(): Boolean {
    if (this !is FormSearchCriteria) {
        return false
    }

    if (!this.isRentalSearch()) {
        return false
    }

    val moveInDate: DateRange? = this.moveInDate
    val searchMaxMoveInDate =
        moveInDate?.max?.let {
            DateUtils.CreateDate.convertYearMonthDayOnlyFromUTCToLocal(
                it
            )
        }
    val currentDate =
        DateUtils.CreateDate.convertYearMonthDayOnlyFromUTCToLocal(
            Calendar.getInstance(
                DateUtils.CreateDate.getUtcTimeZone()
            ).time
        )
    // Both dates are cut to year-month-day, so a max of today is not expired. A null range or max
    // returns false.
    if (searchMaxMoveInDate != null && searchMaxMoveInDate.before(currentDate)) {
        return true
    }

    return false
}
