/*
 * Splits the schools of a search response into catchment and non-catchment lists for the location
 * in the search criteria, and returns them with the response's districts as one school collection.
 * Each list is built by an RxJava pipeline run to completion on the calling thread, so call blocks
 * until all three lists exist.
 */
package com.belvelix.realtor_core.javalib.schools;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ProcessSchoolResults implements Func1<SchoolSearchResponse, SchoolSearchResults.SchoolCollection> {

    private final SchoolSearchCriteria criteria;

    public ProcessSchoolResults(final SchoolSearchCriteria criteria) {
        this.criteria = criteria;
    }

    /**
     * Maps each district to itself and gathers them into a new list, so no district is dropped or
     * changed.
     */
    private List<SchoolDistrict> collectDistricts(final SchoolSearchResponse map) {
        return Observable.from(map.districts)
                .map(new Func1<SchoolDistrict, SchoolDistrict>() {
                    @Override
                    public SchoolDistrict call(final SchoolDistrict schoolDistrict) {
                        return keep(schoolDistrict);
                    }

                    public SchoolDistrict keep(final SchoolDistrict schoolDistrict) {
                        return schoolDistrict;
                    }
                })
                .toList()
                .toBlocking()
                .single();
    }

    @Override
    public SchoolSearchResults.SchoolCollection call(final SchoolSearchResponse response) {
        List<School> schools = response.schools;
        List<SchoolDistrict> districts = collectDistricts(response);

        // group schools into catchment and non-catchment
        final List<School> catchment = Observable.from(schools).filter(new Func1<School, Boolean>() {
            @Override
            public Boolean call(final School school) {
                boolean include = false;
                if (school.doesSchoolHaveCatchment() && criteria.getLocation() != null) {
                    for (List<LatLong> polygon : school.getPolygons()) {
                        include = PolygonUtils.contains(polygon, criteria.getLocation());
                        if (include) {
                            break;
                        }
                    }
                }
                return include;
            }
        }).toList().toBlocking().single();
        // Membership is tested with equals, so any school equal to a catchment school is left out
        // here as well.
        final List<School> noncatchment = Observable.from(schools).filter(new Func1<School, Boolean>() {
            @Override
            public Boolean call(final School school) {
                return !catchment.contains(school);
            }
        }).toList().toBlocking().single();

        final SchoolSearchResults results = new SchoolSearchResults();
        results.getSchoolCollection().setCatchmentSchools(new SchoolSearchResults.ResultSet<>(catchment));
        results.getSchoolCollection().setNonCatchmentSchools(new SchoolSearchResults.ResultSet<>(noncatchment));
        results.getSchoolCollection().setCatchmentDistricts(new SchoolSearchResults.ResultSet<>(districts));

        results.setSearchCriteria(criteria);

        // Only the collection is returned; the criteria were set on the SchoolSearchResults that
        // holds it.
        return results.getSchoolCollection();
    }
}
