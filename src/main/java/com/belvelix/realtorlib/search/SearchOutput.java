/*
 * Holds a search result: the matching and returned row counts, the listings, a geocode and an
 * interpolated query parameter string.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.model.Geocode;
import com.belvelix.realtorlib.model.Property;

import java.util.List;

class SearchOutput
{
	static class InterpolatedQueryParamsNode
	{
		public String params;
	}

	int matching_rows;
	int returned_rows;
	List<Property> listings;
	Geocode geocode;
	InterpolatedQueryParamsNode interpolated_query_params;
}
