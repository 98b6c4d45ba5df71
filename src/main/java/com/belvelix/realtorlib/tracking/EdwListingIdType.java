/*
 * Kinds of listing identifier, each reported under its own tracking parameter.
 */
package com.belvelix.realtorlib.tracking;

enum EdwListingIdType{
			LISTING,
			COMMUNITY_RENTAL,
			NEW_HOME_PLAN,
			SUB_DIVISION	}
