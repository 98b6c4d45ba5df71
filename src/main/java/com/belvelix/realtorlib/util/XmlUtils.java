/*
 * Builds XML fragments as plain strings, one element per call, each ending in a newline except the
 * percent-encoded forms. Typed overloads turn numbers into text and route through the escaping
 * String overload, while the raw forms insert the value unchanged. Array and conditional helpers
 * emit nothing for empty sets, zero numbers or blank strings, so callers can concatenate their
 * results directly.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.search.SavedSearchArrayMember;

import java.util.Set;

public class XmlUtils {

	public static String xml(final String key, final float value) {
		// Whole floats are written without a decimal part, for example 3.0f gives "3" and 2.5f
		// stays "2.5".
		return xml(key, value == Math.round(value) ? (int) value + ""
				: value + "");
	}

	public static String xml(final String key, final long value) {
		return xml(key, value + "");
	}

	public static String xml(final String key, final String value) {
		return rawXml(key, Strings.escapeXml(value));
	}

	public static String cdataXml(final String key, final String value) {
		// Splits any "]]>" across two CDATA sections so it can't end the section early, for
		// example "a]]>b" becomes "a]]]]><![CDATA[>b" inside the wrapper.
		return rawCdataXml(key, value.replace("]]>", "]]]]><![CDATA[>"));
	}

	/**
	 * Neither key nor value is escaped here, so the value must already be valid XML text.
	 */
	public static String rawXml(final String key, final String value) {
		return "<" + key + ">" + value + "</" + key + ">\n";
	}

	public static String rawCdataXml(final String key, final String value) {
		return "<" + key + "><![CDATA[" + value + "]]></" + key + ">\n";
	}

	public static String percentEncodedXml(final String key, final double value) {
		return percentEncodedXml(key, Double.toString(value));
	}

	public static String percentEncodedXml(final String key, final String value) {
		// %3C and %3E are the percent encodings of the angle brackets; the key and value are
		// inserted without encoding.
		return "%3C" + key + "%3E" + value + "%3C/" + key + "%3E";
	}

	/**
	 * Wraps each member's saved-search encoding in a savedSearchTag element,
	 * all inside a single element named savedSearchTag + "s".
	 *
	 * @return the array XML, or the empty string if there are no members
	 */
	public static String xmlForArray(final String savedSearchTag,
			final Set<? extends SavedSearchArrayMember> propertyTypes) {
		if (propertyTypes.isEmpty())
			return "";
		else {
			final StringBuilder buf = new StringBuilder();
			buf.append("<" + savedSearchTag + "s>\n");

			// Elements follow the set's iteration order, and each encoding is escaped through xml.
			for (final SavedSearchArrayMember propertyType : propertyTypes) {
				buf.append(xml(savedSearchTag,
						propertyType.getSavedSearchEncoding()));
			}
			buf.append("</" + savedSearchTag + "s>\n");
			return buf.toString();
		}
	}

	public static String xmlIfNonZero(final String key, final int value) {
		return value == 0 ? "" : xml(key, value);
	}

	public static String xmlIfNonZero(final String key, final float value) {
		// Since -0f == 0f, negative zero is omitted as well.
		return value == 0f ? "" : xml(key, value);
	}

	public static String xmlIfPresent(final String key, final String value) {
		return Strings.isEmptyOrWhiteSpace(value) ? "" : xml(key, value);
	}

}
