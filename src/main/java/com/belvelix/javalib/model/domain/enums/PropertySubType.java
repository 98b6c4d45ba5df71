/*
 * Property subtypes, each with a short code, a null long name and a list of phrase arguments.
 * getPropertySubTypesForActionString maps an action string back to every subtype whose list
 * contains it. The two display-name methods derive labels from the identifier instead of from any
 * stored field.
 */
package com.belvelix.javalib.model.domain.enums;

import com.belvelix.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum PropertySubType implements SelectorEnum, WebFilter {
    townhouse("townhome", null, Arrays.asList("townhouse")),
    condo("scondo", null, Arrays.asList("apartments", "apartment", "an apartment", "condos", "a condo", "condo")),
    co_op("coop", null, Arrays.asList("co-op")),
    cond_op("condop", null, Arrays.asList("condos", "a condo", "condo")),
    ;

    PropertySubType(String shortName, String longName, List<String> argsList) {
        this.shortName = shortName;
        this.longName = longName;
        this.mGoogleActionArguments = argsList;
    }

    public static List<PropertySubType> getPropertySubTypesForActionString(String actionString) {
        List<PropertySubType> foundPropertySubTypes = new ArrayList<>();
        // Input that Strings.isNonEmpty rejects yields the empty list, never null.
        if (!Strings.isNonEmpty(actionString)) {
            return foundPropertySubTypes;
        }

        for (PropertySubType subType : PropertySubType.values()) {
            List<String> args = subType.getGoogleActionArguments();
            // Matching is exact and case-sensitive, and several constants may match: "condo"
            // returns [condo, cond_op] in declaration order, while "Condo" returns an empty list.
            if (args != null && args.contains(actionString)) {
                foundPropertySubTypes.add(subType);
            }
        }

        return foundPropertySubTypes;
    }

    public String getDisplayName() {
        String propertySubTypeString = name();
        // Upper-cases the first letter and turns underscores into hyphens, so co_op gives "Co-op"
        // and cond_op gives "Cond-op"; enum names are never empty, so substring(0, 1) cannot fail.
        return (propertySubTypeString.substring(0, 1).toUpperCase(Locale.US) + propertySubTypeString.substring(1))
                .replace("_", "-");
    }

    public List<String> getGoogleActionArguments() {
        return mGoogleActionArguments;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    @Override
    public String getName() {
        return name();
    }

    public String getQuickFilterDisplayName() {
        String displayName = getDisplayName();
        // Only townhouse changes, its label "Townhouse" becoming "Townhome"; every other label
        // passes through as is.
        return displayName.replace("Townhouse", "Townhome");
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    private final List<String> mGoogleActionArguments;
    private final String shortName;
    private final String longName;
}
