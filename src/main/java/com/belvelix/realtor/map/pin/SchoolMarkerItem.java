/*
 * Marker for one school that shows a rating pin when zoomed out and a labeled pin from zoom 16 in.
 * Focused and highlighted markers both use the focused style.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.map.SchoolMarkerCollection;
import com.belvelix.realtor.school.AbstractSchool;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.search.results.activity.SrpSchoolProvider;

public class SchoolMarkerItem extends AbstractSchoolMarkerItem {

    public SchoolMarkerItem(Context context, LatLong latLong, int initialZoom,
                            IconFactory factory, School school, SrpSchoolProvider schoolProvider, SchoolMarkerCollection collection) {
        super(context, latLong, initialZoom, factory, school, schoolProvider, collection);

        // charter and private schools are not clustered
        if (school.isCharter() || school.getType() == AbstractSchool.SchoolType.PRIVATE) {
            setClusterable(false);
        }
    }

    @Override
    public Icon createIcon() {
        Icon icon;
        School school = (School) this.school;
        // Below zoom 16 only the rating is shown.
        if (zoom < 16) {
            icon = iconFactory.getSchoolPinTemplate().createRatingIcon(focused || isHighlighted(),
                    school.getGreatSchoolsRating());
        } else {
            // The label is the first match in this order: private, then a grade range, then the
            // school level; anything else stays Other. A school with both grades set shows their
            // labels joined by a hyphen, such as K-5 for labels K and 5, even when its level is
            // known.
            String type = "Other";
            if (school.getType() == AbstractSchool.SchoolType.PRIVATE) {
                type = "Private";
            } else if (school.getGradeLow() != null && school.getGradeHigh() != null) {
                type = String.format("%s-%s",
                        school.getGradeLow().getLabel(),
                        school.getGradeHigh().getLabel());
            } else if (school.getLevel() == AbstractSchool.SchoolLevel.PRIMARY_ELEMENTARY_SCHOOL) {
                type = "Elementary";
            } else if (school.getLevel() == AbstractSchool.SchoolLevel.JUNIOR_HIGH_SCHOOL ||
                    school.getLevel() == AbstractSchool.SchoolLevel.MIDDLE_SCHOOL) {
                type = "Middle";
            } else if (school.getLevel() == AbstractSchool.SchoolLevel.HIGN_SCHOOL ||
                    school.getLevel() == AbstractSchool.SchoolLevel.SECONDARY) {
                type = "High";
            } else if (school.getLevel() == AbstractSchool.SchoolLevel.COMBINED) {
                type = "Combined";
            }

            // The label and the rating are drawn together on the pin.
            icon = iconFactory.getSchoolPinTemplate().createLabelIcon(type, focused || isHighlighted(),
                    school.getGreatSchoolsRating());
        }
        return icon;
    }

    public School getSchool(){
        return (School) school;
    }
}
