/*
 * Turns listing data such as prices, bed and bath counts, areas, addresses and ids into display
 * strings, taking placeholder text and templates from app resources through one application
 * context captured when the class loads. The methods are static and keep no per-call state; they
 * share a set of preconfigured formatters, and several build on others, as the address-line
 * methods do with formatListingCityStateZip and isValidAddress. Because the static fields read
 * resources, the application instance must exist before any member of this class is first used.
 */
package com.belvelix.realtorlib.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.search.AbstractListing;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class Formatters {
    // Get the context instance for static initializers to use
    private static final Context gCtxt = RealtorBaseApplication.getInstance();

    /**
     * Placeholder many methods return when a value is missing or not positive; it is resolved
     * once, at class load.
     */
    public static final String NOT_AVAILABLE = gCtxt.getString(R.string.not_available);
    public static final String ADDRESS_NOT_PROVIDED = gCtxt
            .getString(R.string.address_not_provided);

    /**
     * Shows up to two decimals and drops trailing zeros, so 2.0 becomes "2" and 2.5 stays "2.5";
     * no locale is given, so separators follow the default locale.
     */
    private static final DecimalFormat BED_BATH_FORMATTER = new DecimalFormat("#.##");
    /**
     * Whole-dollar currency once the static block sets zero fraction digits, e.g. 250000 formats
     * as "$250,000".
     */
    private static final NumberFormat CURRENCY_FORMATTER = NumberFormat.getCurrencyInstance(Locale.US);
    /**
     * Limited to one fraction digit by the static block; used for short pin prices, whose leading
     * dollar sign is then stripped.
     */
    private static final NumberFormat SCOUT_PRICE_FORMATTER = NumberFormat.getCurrencyInstance(Locale.US);
    private static final NumberFormat INTEGER_FORMATTER = NumberFormat.getIntegerInstance(Locale.US);

    /**
     * Each thread gets its own instance, and formatLotSquareFeet reconfigures it on every call, so
     * one thread's settings never reach another's.
     */
    private static final ThreadLocal<NumberFormat> LOT_SQ_FT_FORMAT = new ThreadLocal<NumberFormat>() {
        @Override
        protected NumberFormat initialValue() {
            NumberFormat formatter = DecimalFormat.getInstance(Locale.US);
            formatter.setGroupingUsed(true);
            return formatter;
        }
    };

    private static final String THOUSAND_ABBR = gCtxt.getString(R.string.formatter_thousand_abbreviation);
    private static final String MILLION_ABBR = gCtxt.getString(R.string.formatter_million_abbreviation);
    /**
     * Used to strip the dollar sign that SCOUT_PRICE_FORMATTER puts in front of short pin prices.
     */
    private static final String CURRENCY_SYMBOL_US = Currency.getInstance(Locale.US).getSymbol(Locale.US);

    static {
        CURRENCY_FORMATTER.setMaximumFractionDigits(0);
        SCOUT_PRICE_FORMATTER.setMaximumFractionDigits(1);
    }

    public static String formatPrice(long price) {
        return CURRENCY_FORMATTER.format(price);
    }

    public static String formatListingPrice(long price) {
        String formattedPrice = formatPrice(price);
        // A zero price means the price is withheld: the "0" in "$0" is replaced, giving "$ "
        // followed by the suppressed-price text.
        if (price == 0) {
            formattedPrice = formattedPrice
                    .replace("0", " " + RealtorBaseApplication.getInstance().getString(R.string.price_suppressed));
        }
        return formattedPrice;
    }

    /**
     * Builds a compact map-pin label by price band: 500 stays "500"; 1500 becomes "1.5" plus the
     * thousand abbreviation; 25400 truncates to 25 thousands; 2500000 becomes "2.5" plus the
     * million abbreviation; 100 million and up shows "99" plus the million abbreviation and "+";
     * zero or negative gives the not-available text.
     */
    public static String formatPinListingPrice(int price) {
        String formatted;

        if (price <= 0) {
            formatted = NOT_AVAILABLE;
        } else if (1 <= price && price <= 999) {
            formatted = "" + price;
        } else {
            if (1000 <= price && price <= 9999) {
                final double inK = ((double) price) / 1000d;
                formatted = SCOUT_PRICE_FORMATTER.format(inK) + THOUSAND_ABBR;
            } else if (10000 <= price && price <= 999999) {
                final int inK = price / 1000;
                formatted = inK + THOUSAND_ABBR;
            } else if (1000000 <= price && price <= 9999999) {
                final double inM = ((double) price) / 1000000d;
                formatted = SCOUT_PRICE_FORMATTER.format(inM) + MILLION_ABBR;
            } else if (10000000 <= price && price <= 99999999) {
                final int inM = price / 1000000;
                formatted = inM + MILLION_ABBR;
            } else {
                formatted = "99" + MILLION_ABBR + "+";
            }

            // Only the bands formatted by SCOUT_PRICE_FORMATTER carry the currency symbol, and
            // dropping the first character leaves the bare number; the other bands never start
            // with it.
            if (formatted.startsWith(CURRENCY_SYMBOL_US)) {
                formatted = formatted.substring(1);
            }
        }

        return formatted;
    }

    /**
     * Shows lot size in square feet below 10,000, e.g. 8500 as "8,500", and in acres of 43,560
     * square feet from there up: 87120 gives "2.00", 653400 gives "15.0", and 1,000,000 (about
     * 22.96 acres) rounds to "23". Values of 10 or less count as missing.
     */
    public static String formatLotSquareFeet(int sqFt, boolean notAvailableIfZero) {
        final NumberFormat formatter = LOT_SQ_FT_FORMAT.get();

        formatter.setMaximumFractionDigits(2);
        String s;
        if (sqFt <= 10) {
            // With notAvailableIfZero false, the lot template is filled with "--" instead of
            // returning the placeholder.
            s = notAvailableIfZero ? NOT_AVAILABLE : gCtxt.getString(R.string.formatter_sq_ft_lot, "--");
        } else if (sqFt < 10000) {
            formatter.setMaximumFractionDigits(0);
            s = gCtxt.getString(R.string.formatter_sq_ft_lot, formatter.format(sqFt));
        } else {
            final float acres = sqFt / 43560F;
            if (acres <= 10) {
                formatter.setMinimumFractionDigits(2);
            } else if (acres < 20) {
                formatter.setMinimumFractionDigits(1);
                formatter.setMaximumFractionDigits(1);
            } else {
                formatter.setMaximumFractionDigits(0);
            }
            s = gCtxt.getString(R.string.formatter_acres, formatter.format(acres));
        }
        return s;
    }

    /**
     * Zero or negative area either returns the not-available text or fills the square-feet
     * template with "--"; positive values get US grouping, e.g. 1850 as "1,850".
     */
    public static String formatSquareFeet(int sqFt, boolean notAvailableIfZero) {
        String sqftString;
        if (sqFt <= 0) {
            if (notAvailableIfZero) {
                return NOT_AVAILABLE;
            }
            sqftString = "--";
        } else {
            sqftString = Formatters.formatInteger(sqFt);
        }
        return gCtxt.getString(R.string.formatter_sq_ft, sqftString);
    }

    public static String formatInteger(int anInt) {
        return INTEGER_FORMATTER.format(anInt);
    }

    /**
     * A year of zero is treated as unknown.
     */
    public static String formatYear(int year) {
        return year == 0 ? NOT_AVAILABLE : Integer.toString(year);
    }

    /**
     * Blank or whitespace-only input gives the address-not-provided text; otherwise the trimmed
     * address goes through Strings.titleize.
     */
    public static String formatAddress(String address) {
        String s;
        if (Strings.isEmptyOrWhiteSpace(address)) {
            s = ADDRESS_NOT_PROVIDED;
        } else {
            final String formattedAddress = address.trim();
            if (formattedAddress.length() == 0) {
                s = ADDRESS_NOT_PROVIDED;
            } else {
                s = Strings.titleize(formattedAddress);
            }
        }
        return s;
    }

    /**
     * Rejects the placeholder that formatAddress produces, so text already replaced by
     * ADDRESS_NOT_PROVIDED is not taken for a real address.
     */
    public static boolean isValidAddress(String address) {
        return Strings.isNonEmpty(address) && !ADDRESS_NOT_PROVIDED.equals(address);
    }

    public static String formatBedBaths(int beds, float baths) {
        return formatBedBaths(beds, baths, false);
    }

    /**
     * Joins the bed and bath parts with a bullet decoded from the HTML entity; each part falls
     * back to the not-available text by itself when its count is zero or less.
     */
    public static String formatBedBaths(int beds, float baths, boolean shortFormat) {
        return formatBed(beds, shortFormat) + " " + Html.fromHtml("&#8226;") + " "
                + formatBath(baths, shortFormat);
    }

    public static String formatAbbrBedBaths(String beds, String baths) {
        return beds + " " + Html.fromHtml("&#8226;") + " " + baths;
    }

    public static String formatBed(int beds) {
        return formatBed(beds, false);
    }

    public static String formatAbbrBed(int beds) {
        String s =  beds <= 0 ? "--" :  String.valueOf(beds);
        return gCtxt.getString(R.string.listing_abbr_bed,s);
    }

    public static String formatAbbrBed(String beds) {
        return gCtxt.getString(R.string.listing_abbr_bed,beds);
    }

    /**
     * Non-positive baths fill the template with "--"; otherwise BED_BATH_FORMATTER drops trailing
     * zeros, so 1.75 shows as "1.75" and 2.0 as "2".
     */
    public static String formatAbbrBath(float baths) {
        return baths <= 0 ?
                gCtxt.getString(R.string.listing_abbr_bath, "--") :
                    gCtxt.getString(R.string.listing_abbr_bath, BED_BATH_FORMATTER.format(baths));
    }

    public static String formatAbbrBath(String baths) {
        return gCtxt.getString(R.string.listing_abbr_bath, baths);
    }

    public static String formatBath(float baths) {
        return formatBath(baths, false);
    }

    public static String formatBed(int beds, boolean shortFormat) {
        return beds <= 0 ? NOT_AVAILABLE : gCtxt.getString(shortFormat ? R.string.listing_text_bd
                : R.string.listing_text_bed, String.valueOf(beds));
    }

    public static String formatBath(float baths, boolean shortFormat) {
        return baths <= 0 ? NOT_AVAILABLE : gCtxt.getString(shortFormat ? R.string.listing_text_ba
                : R.string.listing_text_bath, BED_BATH_FORMATTER.format(baths));
    }

    public static String formatListingPropertyType(String type) {
        return Strings.isEmptyOrWhiteSpace(type) ? NOT_AVAILABLE : type;
    }

    /**
     * Leaves out living area for non-dwelling listings and adds the separator only when both parts
     * are present, so a lone lot size never starts with it.
     */
    public static String formatListingSizesAndType(AbstractListing listing, String separator) {
        final StringBuilder builder = new StringBuilder();
        if (!listing.isNonDwelling()) {
            builder.append(listing.getDisplay().getSqftLong(true));
        }
        final String lotSizeDisplay = listing.getDisplay().getLotSize();
        if (builder.length() > 0 && lotSizeDisplay.length() > 0) {
            builder.append(separator);
        }
        builder.append(lotSizeDisplay);
        return builder.toString();
    }

    public static String formatListingCityStateZip(AbstractListing listing) {
        return formatListingCityStateZip(listing.getCity(), listing.getStateCode(), listing.getPostalCode());
    }


    /**
     * Returns an empty string when the street line is not a valid address; otherwise appends city,
     * state and postal code after a comma unless that part is blank.
     */
    public static String formatLongAddressLine(String line, String city, String stateCode, String postalCode) {
        String result = "";
        if (isValidAddress(line)) {
            String cityState = formatListingCityStateZip(city, stateCode, postalCode);
            if (Strings.isEmptyOrWhiteSpace(cityState)) {
                result = line;
            } else {
                result = line + ", " + cityState;
            }
        }
        return result;
    }

    public static String formatListingDisplayAddressLine(AbstractListing listing) {
        return formatLongAddressLine(listing.getAddress(), listing.getCity(), listing.getStateCode(), listing.getPostalCode());
    }

    /**
     * City and its comma are included only for a non-empty city, so ("Austin", "TX", "78701")
     * gives "Austin, TX 78701" and a missing city gives "TX 78701"; trimming removes the stray
     * space left when state code or postal code is empty.
     */
    public static String formatListingCityStateZip(String city, String stateCode, String postalCode) {
        String optionalComma = "";
        String cityState = "";

        if (Strings.isNonEmpty(city)) {
            cityState = city;
            optionalComma = ", ";
        }
        return (cityState + optionalComma + stateCode + " " + postalCode).trim();

    }

    public static String formatListingStreetCityStateZip(AbstractListing listing) {
        return
            formatListingStreetCityStateZip(listing.getAddress(),
                                            listing.getCity(),
                                            listing.getStateCode(),
                                            listing.getPostalCode());
    }

    /**
     * An invalid street is dropped along with its comma, leaving only the city-state-zip part;
     * when both are present the street comes first, then a comma, then that part.
     */
    public static String formatListingStreetCityStateZip(String address,
            String city,
            String stateCode,
            String postalCode) {

        String address1 = "";
        String optionalComma = "";
        if (isValidAddress(address)) {
            address1 = address;
            optionalComma = ", ";
        }

        String cityState = formatListingCityStateZip(city, stateCode, postalCode);
        if (Strings.isNonEmpty(cityState)) {
            address1 += optionalComma + cityState;
        }

        return address1.trim();
    }


    /**
     * Integer division truncates: a 300000 price over 1,500 square feet gives "$200". Returns an
     * empty string unless both values are positive, which also keeps the divisor from being zero.
     */
    public static String formatListingPricePerSqft(AbstractListing listing) {
        String s;
        if (listing.getPrice() > 0 && listing.getListingSquareFeet() > 0) {
            long perSqft = listing.getPrice() / listing.getListingSquareFeet();
            s = formatPrice(perSqft);
        } else {
            s = "";
        }
        return s;
    }

    public static String formatSearchRadius(double radius) {
        final NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        formatter.setGroupingUsed(false);
        // radius is capped at 100
        return formatter.format(radius > 100.0 ? 100.0 : radius);
    }

    /**
     * Three lines for sharing: the address, then the long price and the bed/bath summary joined by
     * " | ", then the listing's web URL.
     */
    public static String formatListingTextMessage(ListingDetail listing) {
        final String priceStr = listing.getDetailDisplay().getPriceLong();
        final StringBuilder builder = new StringBuilder();

        builder.append(listing.getAddress())
        .append("\n")
        .append(priceStr).append(" | ").append(Formatters.formatBedBaths(listing.getNumBeds(), listing.getNumBaths()))
        .append("\n")
        .append(listing.getWebUrl()) ;
        return builder.toString();
    }

    /**
     * Appends the id in decimal to a fixed listing-detail address.
     */
    public static String formatRdcListingUrl(long mprId) {
        return "http://www.listing-site.example/search/listingdetail.aspx?mprid=" + Long.toString(mprId);
    }

    /**
     * A value of 15 gives "15:1"; null gives "?".
     */
    public static String formatStudentsTeacherRatio(Integer val) {
        return val == null ? "?" : Integer.toString(val) + ":1";
    }

    /**
     * Wraps every plus sign in superscript and small tags before parsing as HTML, so a pin label
     * from the top "99...+" band renders with a small raised plus.
     */
    public static Spanned superscriptPlusSign(String price) {
        String replaced = price.replace("+", "<sup><small>+</small></sup>");
        return Html.fromHtml(replaced);
    }

}
