/*
 * Adds property types to the builder from a segment containing "type-". It first sets the New York
 * flag from the builder and uses that flag to choose between the New York and non-New York
 * constant lists. A constant is added when its short name appears in the segment and its sale or
 * rent kind fits the builder's status. getScore, in contrast, checks both lists whatever the
 * location. It gives 200 to any segment containing a short name from either list, or containing
 * "type-". An exception in scoring is logged and yields 0.
 */
package com.belvelix.realtor_core.javalib.search.processors;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PropertyTypePathProcessor implements ISrpPathProcessor {

    /**
     * Holds the PropertyTypeSale and then the PropertyTypeRent constants, filled once at class
     * load.
     */
    private static final List<WebFilter> NON_NEW_YORK_PROPERTY_TYPES = new ArrayList<>();
    /**
     * Holds the PropertyTypeNYSale and then the PropertyTypeNYRent constants, filled once at class
     * load.
     */
    private static final List<WebFilter> NEW_YORK_PROPERTY_TYPES = new ArrayList<>();

    static {
        NON_NEW_YORK_PROPERTY_TYPES.addAll(Arrays.asList(PropertyTypeSale.values()));
        NON_NEW_YORK_PROPERTY_TYPES.addAll(Arrays.asList(PropertyTypeRent.values()));

        NEW_YORK_PROPERTY_TYPES.addAll(Arrays.asList(PropertyTypeNYSale.values()));
        NEW_YORK_PROPERTY_TYPES.addAll(Arrays.asList(PropertyTypeNYRent.values()));
    }

    @Override
    public void apply(String path, SearchFilterBuilder builder) {

        // Segments without "type-" leave the builder untouched, including its New York flag.
        if (path.contains("type-")) {
            boolean isNewYorkSearch = SrpPathProcessors.isNewYorkSearch(builder);

            builder.setNewYorkExperience(isNewYorkSearch);

            List<WebFilter> types = isNewYorkSearch ? NEW_YORK_PROPERTY_TYPES : NON_NEW_YORK_PROPERTY_TYPES;

            // A null status counts as not for rent, so only sale types can be added for it.
            boolean isForRent = builder.getPropertyStatus() != null && builder.getPropertyStatus() == PropertyStatus.for_rent;

            for (WebFilter webFilter : types) {
                String key = webFilter.getShortName();
                // Passes only PropertyTypeSale or PropertyTypeNYSale for non-rentals, and
                // PropertyTypeRent or PropertyTypeNYRent for rentals. The short-name match is by
                // containment.
                if (Strings.isNonEmpty(key) && path.contains(key)
                        && (((webFilter instanceof PropertyTypeSale ||
                          webFilter instanceof PropertyTypeNYSale) && !isForRent) ||
                        ((webFilter instanceof PropertyTypeRent ||
                          webFilter instanceof PropertyTypeNYRent) && isForRent))) {
                    // Relies on each matched constant's getName being a PropertyType constant
                    // name; otherwise valueOf throws IllegalArgumentException, and apply does not
                    // catch it.
                    builder.addPropertyType(PropertyType.valueOf(webFilter.getName()));
                }
            }
        }
    }

    @Override
    public int getScore(String currentPath, int remainingPath) {

        try {
            for (WebFilter webFilter : NON_NEW_YORK_PROPERTY_TYPES) {
                if (Strings.isNonEmpty(webFilter.getShortName()) && currentPath.contains(webFilter.getShortName())) {
                    return 200;
                }
            }

            for (WebFilter webFilter : NEW_YORK_PROPERTY_TYPES) {
                if (Strings.isNonEmpty(webFilter.getShortName()) && currentPath.contains(webFilter.getShortName())) {
                    return 200;
                }
            }

            if (currentPath.contains("type-")) {
                return 200;
            }
        } catch (Exception e) {
            RealtorLog.e(e);
            return 0;
        }

        return 0;
    }
}
