/*
 * Maps the GraphQL enum SizeStrategy onto Kotlin constants, each carrying its exact wire string in
 * rawValue. Incoming strings go through safeValueOf, which returns UNKNOWN__ instead of throwing
 * when the server sends a name this client lacks. knownValues and type both leave UNKNOWN__ out,
 * so they list only the 44 server-defined names. Adding a value means editing both the constant
 * list and the type list, since neither is built from the other.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue equals the constant name for every entry here. Matching against it is case-sensitive,
 * so "web_srp_card" resolves to UNKNOWN__, not WEB_SRP_CARD.
 */
enum class SizeStrategy(val rawValue: String) {
	AGENT_PROFILE("AGENT_PROFILE"),
	AGENT_PROFILE_SRP("AGENT_PROFILE_SRP"),
	FIND_AGENT_DIMENSIONS_LDP("FIND_AGENT_DIMENSIONS_LDP"),
	FIND_AGENT_DIMENSIONS_SRP("FIND_AGENT_DIMENSIONS_SRP"),
	FIND_COMP_HOMES_SMALL("FIND_COMP_HOMES_SMALL"),
	FIND_IMG_DIMENSIONS("FIND_IMG_DIMENSIONS"),
	FIND_IMG_DIMENSIONS_LDP("FIND_IMG_DIMENSIONS_LDP"),
	FIND_IMG_DIMENSIONS_SRP("FIND_IMG_DIMENSIONS_SRP"),
	FIND_IMG_DIMENSIONS_SRP_LARGE("FIND_IMG_DIMENSIONS_SRP_LARGE"),
	FIND_LARGE("FIND_LARGE"),
	FIND_LDP_THUMBNAIL("FIND_LDP_THUMBNAIL"),
	FIND_MEDIUM("FIND_MEDIUM"),
	FIND_MOBILE_LDP_HERO("FIND_MOBILE_LDP_HERO"),
	FIND_MODAL_GALLERY("FIND_MODAL_GALLERY"),
	FIND_PDP_TIMELINE("FIND_PDP_TIMELINE"),
	FIND_PDP_TIMELINE_SMALL("FIND_PDP_TIMELINE_SMALL"),
	FIND_SMALL("FIND_SMALL"),
	FIND_THUMBNAIL("FIND_THUMBNAIL"),
	MAX("MAX"),
	M_WEB_LDP_CAROUSEL("M_WEB_LDP_CAROUSEL"),
	M_WEB_LDP_FULL_SCREEN("M_WEB_LDP_FULL_SCREEN"),
	M_WEB_LDP_HERO("M_WEB_LDP_HERO"),
	M_WEB_PDP_CAROUSEL("M_WEB_PDP_CAROUSEL"),
	M_WEB_PDP_FULL_SCREEN("M_WEB_PDP_FULL_SCREEN"),
	M_WEB_PDP_HERO("M_WEB_PDP_HERO"),
	M_WEB_SRP_CARD("M_WEB_SRP_CARD"),
	SMALL("SMALL"),
	UMA_CAROUSEL_L("UMA_CAROUSEL_L"),
	UMA_CAROUSEL_M("UMA_CAROUSEL_M"),
	UMA_CAROUSEL_S("UMA_CAROUSEL_S"),
	WEB_AGENT_HEADER_BANNER("WEB_AGENT_HEADER_BANNER"),
	WEB_CDP_SLIDE("WEB_CDP_SLIDE"),
	WEB_LDP_CAROUSEL("WEB_LDP_CAROUSEL"),
	WEB_LDP_FULL_SCREEN("WEB_LDP_FULL_SCREEN"),
	WEB_LDP_HERO("WEB_LDP_HERO"),
	WEB_LDP_LEAD_FOOTER("WEB_LDP_LEAD_FOOTER"),
	WEB_LDP_RENTAL_FP("WEB_LDP_RENTAL_FP"),
	WEB_NH_VT("WEB_NH_VT"),
	WEB_OFFICE_LEAD_FOOTER("WEB_OFFICE_LEAD_FOOTER"),
	WEB_PDP_CAROUSEL("WEB_PDP_CAROUSEL"),
	WEB_PDP_FULL_SCREEN("WEB_PDP_FULL_SCREEN"),
	WEB_PDP_HERO("WEB_PDP_HERO"),
	WEB_PDP_LEAD_FOOTER("WEB_PDP_LEAD_FOOTER"),
	WEB_SRP_CARD("WEB_SRP_CARD"),
	/**
	 * An enum value that is not supported by current client
	 * Auto added for handling unknown enum values.
	 */
	UNKNOWN__("UNKNOWN__");

	/**
	 * These helpers are called on the class itself, not on an instance, for example
	 * SizeStrategy.safeValueOf(raw).
	 */
	companion object {
		/**
		 * Returns a list of known @SizeStrategy enum value.
		 */
		fun knownValues(): Array<SizeStrategy> {
			// values() keeps declaration order, so the result is the 44 real constants in that
			// order. A fresh array is built on each call, so callers may change it freely.
			return values().filter {
				// Exclude the auto added enum value
				it != UNKNOWN__
			}.toTypedArray()
		}

		/**
		 * Returns the enum type 'SizeStrategy'.
		 */
		val type: EnumType = EnumType(name = "SizeStrategy", values = listOf(
			"AGENT_PROFILE",
			"AGENT_PROFILE_SRP",
			"FIND_AGENT_DIMENSIONS_LDP",
			"FIND_AGENT_DIMENSIONS_SRP",
			"FIND_COMP_HOMES_SMALL",
			"FIND_IMG_DIMENSIONS",
			"FIND_IMG_DIMENSIONS_LDP",
			"FIND_IMG_DIMENSIONS_SRP",
			"FIND_IMG_DIMENSIONS_SRP_LARGE",
			"FIND_LARGE",
			"FIND_LDP_THUMBNAIL",
			"FIND_MEDIUM",
			"FIND_MOBILE_LDP_HERO",
			"FIND_MODAL_GALLERY",
			"FIND_PDP_TIMELINE",
			"FIND_PDP_TIMELINE_SMALL",
			"FIND_SMALL",
			"FIND_THUMBNAIL",
			"MAX",
			"M_WEB_LDP_CAROUSEL",
			"M_WEB_LDP_FULL_SCREEN",
			"M_WEB_LDP_HERO",
			"M_WEB_PDP_CAROUSEL",
			"M_WEB_PDP_FULL_SCREEN",
			"M_WEB_PDP_HERO",
			"M_WEB_SRP_CARD",
			"SMALL",
			"UMA_CAROUSEL_L",
			"UMA_CAROUSEL_M",
			"UMA_CAROUSEL_S",
			"WEB_AGENT_HEADER_BANNER",
			"WEB_CDP_SLIDE",
			"WEB_LDP_CAROUSEL",
			"WEB_LDP_FULL_SCREEN",
			"WEB_LDP_HERO",
			"WEB_LDP_LEAD_FOOTER",
			"WEB_LDP_RENTAL_FP",
			"WEB_NH_VT",
			"WEB_OFFICE_LEAD_FOOTER",
			"WEB_PDP_CAROUSEL",
			"WEB_PDP_FULL_SCREEN",
			"WEB_PDP_HERO",
			"WEB_PDP_LEAD_FOOTER",
			"WEB_SRP_CARD",
		))

		/**
		 * Safely returns an enum value for the provided [rawValue].
		 */
		fun safeValueOf(rawValue: String): SizeStrategy {
			// Scans all 45 constants in order, UNKNOWN__ included, so the input "UNKNOWN__" also
			// lands on UNKNOWN__. An empty or unmatched string finds nothing and falls through to
			// the elvis default below.
			return values().find {
				it.rawValue == rawValue
			}
				// Return UNKNOWN__ if the raw value does not match any known enum value
				?: UNKNOWN__
		}
	}
}
