/*
 * Number of days after today used for the default move-in date.
 */
package com.belvelix.leadform.rentspecials.ui.vm

internal const val DEFAULT_MOVE_IN_DATE_DAYS_FROM_NOW = 7L
