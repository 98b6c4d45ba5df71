/*
 * Declares the read-only view of a school or district that maps, cards and searches work from:
 * identity, position, grade span, rating, enrollment, phone and boundary shapes.
 */
package com.belvelix.realtor_core.javalib.model.domain.schools;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.Phone;

import java.util.List;

/**
 * What maps, cards and searches read from a school or a school district.
 */
public interface ISchoolInfo {
    boolean doesSchoolHaveCatchment();

    Float getDistanceInMiles();

    Integer getGreatRating();

    Grade getHighGradeLevel();

    String getId();

    Double getLat();

    LocationAddress getLocationAddress();

    Double getLon();

    /**
     * Returns the lowest grade taught as a Grade value, for example PRE_KINDERGARDEN; together
     * with getHighGradeLevel it gives the grade span.
     */
    Grade getLowGradeLevel();

    String getName();

    Phone getPhone();

    List<List<LatLong>> getPolygons();

    Integer getTotalEnrollment();

    String getUuid();

    boolean hasPolygons();
}
