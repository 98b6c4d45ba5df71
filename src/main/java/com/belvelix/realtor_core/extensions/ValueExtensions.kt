package com.belvelix.realtor_core.extensions

import java.text.DateFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Int?.orZero(): Int = this ?: 0

val Int?.orZero: Int
    get() = this ?: 0

@JvmName("orZeroOf")
fun orZero(value: Int?): Int = value ?: 0

fun Int?.orDefault(default: Int = 0): Int = this ?: default

/** The number with its thousands grouped and no decimals, e.g. 1234.0 reads "1,234". */
fun Number.toFormattedString(): String = NumberFormat.getIntegerInstance(Locale.US).format(this)

/** A price in whole dollars, e.g. 350000 reads "$350,000". */
fun Int.formatPrice(): String =
    NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(this)

/** A lower bound on a count, e.g. 2 reads "2+". */
fun Int.formatCount(): String = "$this+"

/** A count as text for tracking values; a missing count reads "0". */
fun Int?.toCountString(): String = orZero().toString()

/** The number as text for a tracked filter range; an unset bound is empty. */
fun Int?.toDisplayValue(): String = this?.toString().orEmpty()

fun safeInt(value: Int?): Int = value ?: 0

fun safeLong(value: Long?): Long = value ?: 0L

/** Density-independent pixels to pixels at the system density. */
fun Int.dpToPx(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

val Int.dpToPx: Int
    get() = dpToPx()

fun String.stripNonDigits(): String = filter { it.isDigit() }

/** The phone number as "(555) 123-4567"; with fewer than ten digits it stays as typed. */
fun String.formatPhoneNumber(): String = com.belvelix.realtor_core.utils.Strings.formatPhoneNumber(this)

/** Leaves only the digits of a phone number, ready to be formatted. */
fun String.sanitized(): String = trim().stripNonDigits()

internal fun Date.calendar(): Calendar = Calendar.getInstance().apply { time = this@calendar }

fun Date.calendarYear(): Int = calendar().get(Calendar.YEAR)

/** The month of the year, 1 to 12. */
fun Date.calendarMonth(): Int = calendar().get(Calendar.MONTH) + 1

fun Date.toLongDateString(timeZone: String): String =
    DateFormat.getDateInstance(DateFormat.LONG).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.format(this)

fun Date.toShortDateString(timeZone: String): String =
    DateFormat.getDateInstance(DateFormat.SHORT).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.format(this)

/** A filter flag that is off counts as unset: true stays true, false becomes null. */
fun Boolean.toNullableBoolean(): Boolean? = if (this) true else null

/** A price, size, age or day bound that is zero or below counts as unset. */
fun Int.validOrNull(): Int? = takeIf { it > 0 }

/** Bed counts start at 0 (studio); a negative count means any. */
fun Int.bedsOrNull(): Int? = takeIf { it >= 0 }

/** Whole dollars with thousands separators, e.g. 2495000.0 gives "$2,495,000". */
fun Double.toFormattedPrice(): String =
    NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(this)

/** Thousands separators and at most two decimals, e.g. 1234.0 gives "1,234" and 0.52 gives "0.52". */
fun Double.toFormattedNumber(): String =
    NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 2 }.format(this)

/** A display text as analytics report it: words joined by underscores in lower case ("For Sale" gives "for_sale"). */
fun String.toAnalyticsValue(): String = trim().replace(" ", "_").lowercase()

/** A size in square feet as the size spinners list it, e.g. 1250 reads "1250 sqft". */
fun Int.toSizeLabel(): String = "$this sqft"

/** A count as the "at least" spinners list it, e.g. 2 reads "2+". */
fun Int.toCountLabel(): String = "$this+"
