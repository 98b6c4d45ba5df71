package com.belvelix.androidlib.util

import android.content.Context
import com.belvelix.androidlib.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats listing values (prices, beds, baths, areas, radius) for display.
 */
object ListingFormatters {

    /** Drops trailing zeros: 2.5 gives "2.5" and 2.0 gives "2". */
    private val BED_BATH_FORMATTER = DecimalFormat("#.##")

    private fun currency(maxFractionDigits: Int): NumberFormat =
        NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = maxFractionDigits }

    /** 123456 gives "$123,456". */
    @JvmStatic
    fun formatPrice(price: Long): String = currency(0).format(price)

    @JvmStatic
    fun formatPrice(price: Int): String = formatPrice(price.toLong())

    @JvmStatic
    fun formatPrice(price: Double): String = currency(0).format(price)

    /** Keeps up to two decimals: 1234.5 gives "$1,234.5". */
    @JvmStatic
    fun formatPriceWithDecimal(price: Double): String = currency(2).format(price)

    @JvmStatic
    fun formatPriceWithDecimal(price: Int): String = formatPriceWithDecimal(price.toDouble())

    @JvmStatic
    fun formatPriceWithDecimal(price: Long): String = formatPriceWithDecimal(price.toDouble())

    /** Axis labels: 950 gives "$950", 350000 gives "$350K", 1250000 gives "$1.3M". */
    @JvmStatic
    fun formatPriceShort(price: Int): String {
        val oneDecimal = DecimalFormat("#.#")
        return when {
            price >= 1_000_000 -> "$" + oneDecimal.format(price / 1_000_000.0) + "M"
            price >= 1_000 -> "$" + oneDecimal.format(price / 1_000.0) + "K"
            else -> "$$price"
        }
    }

    /** A price that is missing (zero or less) shows the double dash. */
    @JvmStatic
    fun formatListingPrice(context: Context, price: Long): String =
        if (price <= 0) getDoubleDash(context) else formatPrice(price)

    @JvmStatic
    fun formatListingPrice(context: Context, price: Int): String = formatListingPrice(context, price.toLong())

    @JvmStatic
    fun getDoubleDash(context: Context): String = context.getString(R.string.double_dash)

    /**
     * "12 Main St, Austin, TX 78701". Without an address line (or with the not-provided text) the
     * neighborhood stands in its place; with neither, only the city, state and zip are shown.
     */
    @JvmStatic
    fun formatListingDisplayAddressLine(
        context: Context,
        addressLine: String?,
        city: String?,
        stateCode: String?,
        postalCode: String?,
        neighborhood: String?
    ): String {
        val line = addressLine?.takeIf { it.isNotBlank() && it != context.getString(R.string.address_not_provided) }
            ?: neighborhood?.takeIf { it.isNotBlank() }
        val cityStateZip = ((if (city.isNullOrEmpty()) "" else "$city, ") + "${stateCode.orEmpty()} ${postalCode.orEmpty()}").trim()
        return listOfNotNull(line, cityStateZip.ifEmpty { null }).joinToString(", ")
    }

    /** 12345 gives "12,345". */
    @JvmStatic
    fun formatInteger(value: Int): String = NumberFormat.getIntegerInstance(Locale.US).format(value)

    @JvmStatic
    fun formatBedBaths(count: Double): String = BED_BATH_FORMATTER.format(count)

    @JvmStatic
    fun formatBedBaths(count: Float): String = BED_BATH_FORMATTER.format(count)

    /** Joins already formatted beds and baths: "3 bd, 2 ba". */
    @JvmStatic
    fun formatBedBaths(beds: String?, baths: String?): String =
        listOfNotNull(beds, baths).filter { it.isNotBlank() }.joinToString(", ")

    /** 3 gives "3 bd"; none gives "-- bd". */
    @JvmStatic
    fun formatAbbrBed(context: Context, beds: Int?): String =
        context.getString(R.string.listing_abbr_bed, if (beds == null || beds <= 0) "--" else beds.toString())

    @JvmStatic
    fun formatAbbrBed(context: Context, beds: String?): String =
        context.getString(R.string.listing_abbr_bed, beds ?: "--")

    /** 2.5 gives "2.5 ba"; none gives "-- ba". */
    @JvmStatic
    fun formatAbbrBath(context: Context, baths: Double?): String =
        context.getString(
            R.string.listing_abbr_bath,
            if (baths == null || baths <= 0) "--" else BED_BATH_FORMATTER.format(baths)
        )

    @JvmStatic
    fun formatAbbrBath(context: Context, baths: Float?): String = formatAbbrBath(context, baths?.toDouble())

    @JvmStatic
    fun formatAbbrBath(context: Context, baths: Int?): String = formatAbbrBath(context, baths?.toDouble())

    @JvmStatic
    fun formatAbbrBath(context: Context, baths: String?): String =
        context.getString(R.string.listing_abbr_bath, baths ?: "--")

    /**
     * A living area is always shown in square feet; a lot (isLivingArea false) of an acre or more
     * is shown in acres. Zero or less gives the double dash.
     */
    @JvmStatic
    fun formatSquareFeet(context: Context, squareFeet: Int, isLivingArea: Boolean): String = when {
        squareFeet <= 0 -> getDoubleDash(context)
        !isLivingArea && squareFeet >= SQUARE_FEET_PER_ACRE ->
            context.getString(R.string.formatter_acres, DecimalFormat("#.##").format(squareFeet / SQUARE_FEET_PER_ACRE.toDouble()))
        else -> context.getString(R.string.formatter_sq_ft, formatInteger(squareFeet))
    }

    /**
     * A lot in acres with no unit, for a label that names the unit: up to 10 acres with two
     * decimals, under 20 with one, larger lots whole; 87120 gives "2.00".
     */
    @JvmStatic
    fun formatLotSquareFeetNoSuffix(lotSquareFeet: Int): String {
        val acres = lotSquareFeet / SQUARE_FEET_PER_ACRE.toFloat()
        val digits = when {
            acres <= 10 -> 2
            acres < 20 -> 1
            else -> 0
        }
        return NumberFormat.getInstance(Locale.US).apply {
            minimumFractionDigits = digits
            maximumFractionDigits = digits
        }.format(acres)
    }

    /** The search radius in miles, capped at 100: 2.5 gives "2.5". */
    @JvmStatic
    fun formatSearchRadius(radius: Double): String =
        NumberFormat.getInstance(Locale.US).apply { isGroupingUsed = false }.format(minOf(radius, 100.0))

    private const val SQUARE_FEET_PER_ACRE = 43560
}
