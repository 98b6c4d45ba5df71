/*
 * Carries the districts and schools found by one search, both defaulting to the shared immutable
 * empty list.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import java.util.Collections;
import java.util.List;

public class SchoolSearchResponse {

	/**
	 * One instance shared by every caller that uses it.
	 */
	public static final SchoolSearchResponse EMPTY_RESPONSE = new SchoolSearchResponse();
	public List<SchoolDistrict> districts = Collections.EMPTY_LIST;
	public List<School> schools = Collections.EMPTY_LIST;
}
