/*
 * Lists the property types a rental search can filter on. Each constant carries a request
 * parameter value, raw aliases matched without regard to case, a display string resource, a phrase
 * set for action matching and an omnitureValue. Static lookups turn parameter values, raw values,
 * resource ids and action phrases back into constants. When nothing matches they return null, a
 * caller-given default or an empty set. getAll and toPropertyTypes widen the constants to the
 * PropertyType interface for code that works on that type.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Strings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum RentalPropertyType implements PropertyType {
	APARTMENT("apartment", new String[]{"apartment"}, R.string.property_type_apartment, CollectionUtil
			.newHashSet(new String[]{"apartments", "an apartment", "apartment"}), "apartment"),
	SINGLE_FAMILY("single_family", new String[]{"single_family"}, R.string.property_type_single_family, CollectionUtil
			.newHashSet(new String[]{"houses", "a house", "house", "single family homes", "a single family home", "single family home"}), "single_family"),
	/**
	 * CONDO's parameter value differs from its raw values. fromParamValue needs
	 * "mapi_condo_townhome", while fromRawValue accepts "condo" or "townhome" in any case.
	 */
	CONDO("mapi_condo_townhome", new String[]{"condo", "townhome"}, R.string.property_type_condo_rental, CollectionUtil
			.newHashSet(new String[]{"condos", "a condo", "condo"}), "condo"),
	/**
	 * OTHER has a null phrase set, so getPropertyTypesForActionString never returns it.
	 */
	OTHER("other", new String[]{"other"}, R.string.property_type_other, null, "other");

	private final int displayStringId;
	private final String[] rawValues;
	private final String paramValue;
	private final Set<String> googleActionArgument;
	private final String omnitureValue;

	RentalPropertyType(String paramValue, String[] rawValues, int displayStringId, Set<String> googleActionArgument,
					   String omnitureValue) {
		this.paramValue = paramValue;
		this.rawValues=rawValues;
		this.displayStringId = displayStringId;
		this.googleActionArgument = googleActionArgument;
		this.omnitureValue = omnitureValue;
	}

	@Override
	public String getDisplayString() {
		// The string is looked up through the application instance on every call, so that instance
		// must already exist.
		return RealtorBaseApplication.getInstance().getString(displayStringId);
	}

	@Override
	public int getDisplayStringId() {
		return displayStringId;
	}

	public String getParamValue() {
		return paramValue;
	}

	public Set<String> getGoogleActionArgument() {
		return googleActionArgument;
	}

	public String getOmnitureValue() {
		return omnitureValue;
	}

	@Override
	public PropertyType fromResourceId(int id) {
		for (RentalPropertyType item : values()) {
			if (item.getDisplayStringId() == id) return item;
		}
		return null;
	}

	public static RentalPropertyType fromParamValue(String paramValueString) {
		for (RentalPropertyType item : values()) {
			// The match is exact and case-sensitive. A null argument returns null because
			// equals(null) is false.
			if (item.getParamValue().equals(paramValueString)) return item;
		}
		return null;
	}

	public static RentalPropertyType fromRawValue(String rawValue, RentalPropertyType defaultValue) {
		for (RentalPropertyType item : values()) {
			for (String itemRawValue : item.rawValues) {
				// Because this uses equalsIgnoreCase, "Townhome" yields CONDO. A null rawValue
				// matches nothing and yields defaultValue.
				if (itemRawValue.equalsIgnoreCase(rawValue)) {
					return item;
				}
			}
		}
		return defaultValue;
	}

	public String[] getRawValues() {
		return rawValues;
	}

	public static List<PropertyType> getAll() {
		ArrayList<PropertyType> all = new ArrayList<PropertyType>();
		for (RentalPropertyType p : values()) {
			all.add(p);
		}
		return all;
	}

	/**
	 * Copies the elements into a new HashSet. A null argument throws.
	 */
	public static Set<PropertyType> toPropertyTypes(Set<RentalPropertyType> forSalePropertyTypes) {
		Set<PropertyType> pTypes = new HashSet<PropertyType>();
		for (RentalPropertyType pt : forSalePropertyTypes) {
			pTypes.add(pt);
		}
		return pTypes;
	}

	public static Set<RentalPropertyType> getPropertyTypesForActionString(String actionName) {
		Set<RentalPropertyType> pTypes = new HashSet<RentalPropertyType>();
		// When Strings.isNonEmpty rejects actionName, the result is empty. Matching is exact
		// against each phrase set: "a condo" gives {CONDO}, but "Condo" gives nothing.
		if (Strings.isNonEmpty(actionName)) {
			for (RentalPropertyType pt : RentalPropertyType.values()) {
				Set<String> argStrings = pt.getGoogleActionArgument();
				if (argStrings != null && argStrings.contains(actionName)) {
					pTypes.add(pt);
				}
			}
		}
		return pTypes;
	}
}
