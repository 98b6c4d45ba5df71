package com.belvelix.realtor_core.javalib.utils;

import com.belvelix.realtor_core.javalib.model.LeadFormsData;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Price formatting for listings, in whole US dollars whatever the device locale is:
 * formatPrice(1234567) gives "$1,234,567".
 */
public class ListingUtil {

    private static final NumberFormat PRICE_FORMATTER = NumberFormat.getCurrencyInstance(Locale.US);

    static {
        PRICE_FORMATTER.setMaximumFractionDigits(0);
    }

    /**
     * A new-home listing's products for tracking, joined with commas: formatProducts(["a", "b"],
     * true, false) gives "a,b". Empty for a listing that is neither a plan or spec home nor an MLS
     * link, and empty products are skipped.
     */
    public static String formatProducts(List<String> products, boolean isNewPlanOrSpecHome,
                                        boolean isNewHomesMlsLink) {
        StringBuilder formatted = new StringBuilder();
        if (products == null || !(isNewPlanOrSpecHome || isNewHomesMlsLink)) {
            return "";
        }
        for (String product : products) {
            if (product != null && !product.isEmpty()) {
                if (formatted.length() > 0) {
                    formatted.append(",");
                }
                formatted.append(product);
            }
        }
        return formatted.toString();
    }

    public static String formatPrice(long price) {
        return PRICE_FORMATTER.format(price);
    }

    public static String formatPrice(int price) {
        return formatPrice((long) price);
    }

    /**
     * A sold listing's price is written the same way as one for sale.
     */
    public static String formatPrice(long price, boolean isSold) {
        return formatPrice(price);
    }

    public static String formatPriceDisplay(long price, boolean isSold) {
        return formatPrice(price, isSold);
    }

    /**
     * A whole number with US thousands separators: formatNumber(12345) gives "12,345".
     */
    public static String formatNumber(int number) {
        return NumberFormat.getIntegerInstance(Locale.US).format(number);
    }

    /**
     * A number with US thousands separators and at most the given number of decimals, trailing
     * zeros dropped: formatDecimal(2.5f, 2) gives "2.5", formatDecimal(1234.4f, 0) gives "1,234".
     */
    public static String formatDecimal(float number, int maxDecimals) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(maxDecimals);
        return format.format(number);
    }

    /**
     * The first entry whose type is one of the lead form types (classic, showcase select, choice,
     * moving); entries without a type are skipped. Null when there is none.
     */
    public static LeadFormsData getLeadFormData(List<LeadFormsData> leadForms) {
        if (leadForms != null) {
            for (LeadFormsData leadFormsData : leadForms) {
                if (leadFormsData != null && leadFormsData.getType() != null) {
                    return leadFormsData;
                }
            }
        }
        return null;
    }

    /**
     * The form of the entry getLeadFormData(leadForms) picks, or null.
     */
    public static LeadFormsData.LeadForm getLeadForm(List<LeadFormsData> leadForms) {
        LeadFormsData leadFormsData = getLeadFormData(leadForms);
        return leadFormsData != null ? leadFormsData.getLeadForm() : null;
    }

    /**
     * True when any entry has flip-the-market enabled.
     */
    public static boolean isFlipTheMarketEnabled(List<LeadFormsData> leadForms) {
        if (leadForms != null) {
            for (LeadFormsData leadFormsData : leadForms) {
                if (leadFormsData != null && leadFormsData.isFlipTheMarketEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any entry has rental flip-the-market enabled.
     */
    public static boolean isRentalFlipTheMarketEnabled(List<LeadFormsData> leadForms) {
        if (leadForms != null) {
            for (LeadFormsData leadFormsData : leadForms) {
                if (leadFormsData != null && leadFormsData.isRentalFlipTheMarketEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }
}
