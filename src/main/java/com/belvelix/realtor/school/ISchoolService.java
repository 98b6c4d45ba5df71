/*
 * Asynchronous school lookups: one school or district by id, or a search from criteria, each
 * handing its result to a Callbacks object instead of returning it.
 */
package com.belvelix.realtor.school;

import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchCriteria;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchResults;

public interface ISchoolService
{
	void getSchool( String internalID, Callbacks<School, Void> callbacks );

	void getSchoolDistrict( String districtUuid, Callbacks<SchoolDistrict, Void> callbacks );

	void searchNew( SchoolSearchCriteria criteria, Callbacks<SchoolSearchResults, Void> callbacks );
}
