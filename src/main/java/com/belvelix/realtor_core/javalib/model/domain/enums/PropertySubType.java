/*
 * Lists the property subtypes, each with a short name, a long name and the spoken phrases that map
 * to it, and turns a phrase or a constant name into subtypes or display labels. Every constant
 * passes null as its long name.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum PropertySubType implements SelectorEnum, WebFilter {
    townhouse("townhome", null, Arrays.asList("townhouse")),
    condo("scondo", null, Arrays.asList("apartments", "apartment", "an apartment", "condos", "a condo", "condo")),
    co_op("coop", null, Arrays.asList("co-op")),
    cond_op("condop", null, Arrays.asList("condos", "a condo", "condo"));

    private final String shortName;
    private final String longName;
    private List<String> mGoogleActionArguments;

    PropertySubType(String shortName, String longName, List<String> googleActionArguments) {
        this.shortName = shortName;
        this.longName = longName;
        this.mGoogleActionArguments = googleActionArguments;
    }

    /**
     * Matches the phrase exactly and case-sensitively against each constant's list, so one phrase
     * can yield several subtypes: "condo" returns both condo and cond_op. An argument that
     * Strings.isNonEmpty rejects yields an empty list.
     */
    public static List<PropertySubType> getPropertySubTypesForActionString(String actionArgument) {
        List<PropertySubType> properties = new ArrayList<>();
        if (Strings.isNonEmpty(actionArgument)) {
            for (PropertySubType item : values()) {
                List<String> arguments = item.getGoogleActionArguments();
                if (arguments != null && arguments.contains(actionArgument)) {
                    properties.add(item);
                }
            }
        }
        return properties;
    }

    /**
     * Upper-cases the first letter of the constant name in the US locale and turns underscores
     * into hyphens, so co_op becomes "Co-op" and cond_op becomes "Cond-op".
     */
    public String getDisplayName() {
        String name = name();
        name = name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
        return name.replace("_", "-");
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
        return this.name();
    }

    /**
     * Only townhouse changes here, giving "Townhome"; every other label matches getDisplayName.
     */
    public String getQuickFilterDisplayName() {
        return getDisplayName().replace("Townhouse", "Townhome");
    }

    @Override
    public String getShortName() {
        return shortName;
    }
}
