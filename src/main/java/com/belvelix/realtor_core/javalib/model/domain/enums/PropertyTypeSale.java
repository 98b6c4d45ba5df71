/*
 * Lists the for-sale property categories, each with a short name used as its filter value, a long
 * name (null for every constant), and an optional list of spoken phrases. Static helpers convert
 * lists of these categories to and from PropertyTypeNYSale lists, and look up categories by an
 * exact phrase. Condo maps to three NY values, and any one of those three maps back to a single
 * condo. getString turns each constant into a localized label.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.utils.Strings;
import com.obdato.android.realtor_core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PropertyTypeSale implements SelectorEnum, WebFilter, EnumStringer {

    /**
     * Phrases are matched exactly and case-sensitively by getPropertyTypesForActionString, and a
     * phrase that appeared in two lists would return both constants.
     */
    single_family("single-family-home", null, Arrays.asList("home", "a home", "homes", "houses", "a house", "house", "single family homes", "single family home", "a single family home")),
    condo("condo", null, Arrays.asList("apartments", "apartment", "an apartment", "condos", "a condo", "condo")),
    townhome("townhome", null, Arrays.asList("townhouse")),
    /**
     * mobile, multi_family and farm have null phrase lists, so a phrase lookup never returns them.
     */
    mobile("mfd-mobile-home", null, null),
    multi_family("multi-family-home", null, null),
    farm("farms-ranches", null, null),
    land("land", null, Arrays.asList("land")),;

    private final String shortName;
    private final String longName;

    // Phrases matched by getPropertyTypesForActionString
    private List<String> mGoogleActionArguments;

    /**
     * Stores the phrase list reference as given; lists built with Arrays.asList are fixed-size, so
     * adding to the list returned by getGoogleActionArguments throws.
     */
    PropertyTypeSale(String shortName, String longName, List<String> googleActionArguments) {
        this.shortName = shortName;
        this.longName = longName;
        mGoogleActionArguments = googleActionArguments;
    }

    /**
     * @param propertyTypeNYSales the NY property type values
     * @return list of property type sale values
     */
    public static List<PropertyTypeSale> fromPropertyTypeNYSale(List<PropertyTypeNYSale> propertyTypeNYSales) {
        // Output order follows the checks below, not the input order: [condo, single_family]
        // yields [single_family, condo]. Duplicates in the input still give one entry each, NY
        // values not tested here are dropped, and null input gives an empty list.
        List<PropertyTypeSale> result = new ArrayList<>();
        if (propertyTypeNYSales == null) {
            return result;
        }

        if (propertyTypeNYSales.contains(PropertyTypeNYSale.single_family)) {
            result.add(PropertyTypeSale.single_family);
        }
        if (propertyTypeNYSales.contains(PropertyTypeNYSale.mobile)) {
            result.add(PropertyTypeSale.mobile);
        }
        if (propertyTypeNYSales.contains(PropertyTypeNYSale.multi_family)) {
            result.add(PropertyTypeSale.multi_family);
        }
        if (propertyTypeNYSales.contains(PropertyTypeNYSale.farm)) {
            result.add(PropertyTypeSale.farm);
        }
        if (propertyTypeNYSales.contains(PropertyTypeNYSale.land)) {
            result.add(PropertyTypeSale.land);
        }
        if (propertyTypeNYSales.contains(PropertyTypeNYSale.townhome)) {
            result.add(PropertyTypeSale.townhome);
        }
        // Any of condo, co_op or cond_op produces exactly one condo, so converting [condo] with
        // toPropertyTypeNYSale and back again returns [condo].
        if (propertyTypeNYSales.contains(PropertyTypeNYSale.condo)
                || propertyTypeNYSales.contains(PropertyTypeNYSale.co_op)
                || propertyTypeNYSales.contains(PropertyTypeNYSale.cond_op)) {
            result.add(PropertyTypeSale.condo);
        }
        return result;
    }

    /**
     * Returns every constant whose phrase list contains arg under String.equals, so "a condo"
     * gives [condo] while "Condo" or " condo" give an empty list; when Strings.isNonEmpty rejects
     * arg, the loop is skipped.
     */
    public static List<PropertyTypeSale> getPropertyTypesForActionString(String arg){
        List<PropertyTypeSale> result = new ArrayList<>();
        if (Strings.isNonEmpty(arg)) {
            for (PropertyTypeSale p : PropertyTypeSale.values()) {
                List<String> args = p.getGoogleActionArguments();
                if (args != null && args.contains(arg)) {
                    result.add(p);
                }
            }
        }
        return result;
    }

    /**
     * @param propertyTypeSales list of property type sale values
     * @return list of property type NY sale values
     */
    public static List<PropertyTypeNYSale> toPropertyTypeNYSale(List<PropertyTypeSale> propertyTypeSales) {
        // Mirrors fromPropertyTypeNYSale with the same fixed output order and an empty list for
        // null input; condo expands to three entries, so [land, condo] yields [land, condo, co_op,
        // cond_op].
        List<PropertyTypeNYSale> result = new ArrayList<>();
        if (propertyTypeSales == null) {
            return result;
        }

        if (propertyTypeSales.contains(PropertyTypeSale.single_family)) {
            result.add(PropertyTypeNYSale.single_family);
        }
        if (propertyTypeSales.contains(PropertyTypeSale.mobile)) {
            result.add(PropertyTypeNYSale.mobile);
        }
        if (propertyTypeSales.contains(PropertyTypeSale.multi_family)) {
            result.add(PropertyTypeNYSale.multi_family);
        }
        if (propertyTypeSales.contains(PropertyTypeSale.farm)) {
            result.add(PropertyTypeNYSale.farm);
        }
        if (propertyTypeSales.contains(PropertyTypeSale.land)) {
            result.add(PropertyTypeNYSale.land);
        }
        if (propertyTypeSales.contains(PropertyTypeSale.townhome)) {
            result.add(PropertyTypeNYSale.townhome);
        }
        if (propertyTypeSales.contains(PropertyTypeSale.condo)) {
            result.add(PropertyTypeNYSale.condo);
            result.add(PropertyTypeNYSale.co_op);
            result.add(PropertyTypeNYSale.cond_op);
        }
        return result;
    }

    /**
     * May return null, for mobile, multi_family and farm, so callers must check before iterating.
     */
    public List<String> getGoogleActionArguments(){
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

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    @NonNull
    public String getString(Context context) {
        // The switch covers all seven constants, so the default branch is unreachable unless a
        // constant is added without a case here.
        int id;
        switch (this) {
            case single_family:
                id = R.string.T1;
                break;
            case condo:
                id = R.string.O1;
                break;
            case townhome:
                id = R.string.U1;
                break;
            case mobile:
                id = R.string.R1;
                break;
            case multi_family:
                id = R.string.S1;
                break;
            case farm:
                id = R.string.P1;
                break;
            case land:
                id = R.string.Q1;
                break;
            default:
                // should never get here since this switch statement is complete
                throw new RuntimeException(null, null);
        }
        // context must be non-null; the label comes from the current resources, so it follows the
        // device locale.
        return context.getString(id);
    }
}
