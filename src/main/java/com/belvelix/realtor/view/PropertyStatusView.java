/*
 * Sets a TextView to a one-line listing status derived from a RealtyEntityDetail. The checks run
 * in a fixed order (offer accepted, pending, sold, under contract, active, new construction, off
 * market, then a fallback), and the first match wins. Some branches fill a format string with the
 * sold date, a property type or a display title. In the last three branches, a display flag wraps
 * the chosen text in a further format string.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;

public class PropertyStatusView extends TextView {

    public PropertyStatusView(Context context) {
        super(context);
    }

    public PropertyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateStatusText(RealtyEntityDetail realtyEntityDetail) {
        Resources resource = getContext().getResources();
        String status;
        // A listing that matches several flags shows only the first in this order.
        if (realtyEntityDetail.isOfferAccepted()) {
            status = resource.getString(2131231419);
        } else if (realtyEntityDetail.isPending()) {
            status = resource.getString(2131231287);
        } else if (realtyEntityDetail.isSold()) {
            // The sold date is formatted as a medium date and becomes the string's argument.
            String soldFormattedDate =
                    DateUtils.DateToString.formatMediumDate(realtyEntityDetail.getSoldDate());
            status = resource.getString(2131231594, soldFormattedDate);
        } else if (realtyEntityDetail.isUnderContract()) {
            status = resource.getString(2131231449);
        } else if (realtyEntityDetail.isActive()) {
            status = resource.getString(2131231388);
        } else if (realtyEntityDetail.isNewConstruction()) {
            String rawPropertyType = realtyEntityDetail.getRawPropertyType();
            // "other" in any letter case gets its own string in place of a formatted type.
            if ("other".equalsIgnoreCase(rawPropertyType)) {
                status = resource.getString(2131231622);
            } else {
                status = resource.getString(2131230981, formatPropertyType(rawPropertyType));
            }
            // Wraps the text already chosen, so it applies on top of either type string.
            if(realtyEntityDetail.hasDisplayFlagK()){
                status = resource.getString(2131231387, status);
            }
        } else if (realtyEntityDetail.isOffMarket()) {
             status = resource.getString(2131231225);
            if(realtyEntityDetail.hasDisplayFlagK()){
                status = resource.getString(2131231387, status);
            }

        } else {
            // A non-empty display title is preferred; otherwise the formatted raw type goes into
            // the same format string.
            if (Strings.isNotEmpty(realtyEntityDetail.getDisplayTitle())) {
                status = resource.getString(2131230982,
                        realtyEntityDetail.getDisplayTitle());
             }
             else{
                 status = resource.getString(2131230982,
                formatPropertyType(realtyEntityDetail.getRawPropertyType()));
            }
            if(realtyEntityDetail.hasDisplayFlagK()){
                status = resource.getString(2131231387, status);
            }
        }
        
        setText(status); 
    }

    /**
     * Null or empty returns "". Underscores become spaces, three fixed types map to fixed names,
     * and any other type has the first letter of each word upper-cased. For example "town_house"
     * gives "Town House" and "SINGLE_FAMILY" gives "Home".
     */
    private String formatPropertyType(String rawPropertyType) {
        if (Strings.isNullOrEmpty(rawPropertyType)) {
            return "";
        }
        rawPropertyType = rawPropertyType.replace("_", " ");
        if (rawPropertyType.equalsIgnoreCase("single family")) {
            return "Home";
        }
        else if (rawPropertyType.equalsIgnoreCase("multi family")) {
            return "Multiple Family Home";
        }
        else if (rawPropertyType.equalsIgnoreCase("mobile")) {
            return "Mobile Home";
        }
        String[] words = rawPropertyType.split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            sb.append(Character.toUpperCase(words[i].charAt(0)));
            sb.append(words[i].substring(1));
            if (i < words.length - 1) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
