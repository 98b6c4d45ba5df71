/*
 * Contract for searching schools by criteria, with results or failure delivered through the
 * callbacks rather than returned.
 */
package com.belvelix.realtor.search.service;

import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchCriteria;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchResults;

public interface ISchoolService {

    void searchForSchools(SchoolSearchCriteria searchCriteria, Callbacks<SchoolSearchResults, Void> cb);
}
