/*
 * Represents one school parsed from a JSON object. applyJson hands the shared fields (identity,
 * contact, grades, enrollment, addresses, catchment, rating) to an owned SchoolData, then reads
 * the school-only fields itself. Most getters forward to that SchoolData, so their values stay
 * null until applyJson has run. Equality and hashing use only the uuid, and isInRectangle tests
 * the location address's coordinates against a bounding rectangle.
 */
package com.belvelix.realtorlib.pointofinterest;

import android.graphics.Rect;

import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.JsonObjects;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class School implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Created eagerly so the forwarding getters never dereference null; its fields stay null until
     * applyJson fills them.
     */
    private SchoolData data = new SchoolData();
    private SchoolData.SchoolLevel level;
    private SchoolData.SchoolType schoolType;
    private Double distance;
    private Integer studentTeacherRatio;
    /**
     * Null before applyJson, and null when the JSON has no classification array or an empty one,
     * so callers never see an empty list.
     */
    private ArrayList<String> schoolClassification;
    private SchoolData.DistrictSummary districtSummary;

    public School() {
    }


    public String getUuid() {
        return data.getUuid();
    }

    public String getName() {
        return data.getName();
    }

    public SchoolData.SchoolLevel getLevel() {
        return level;
    }


    public SchoolData.SchoolType getSchoolType() {
        return schoolType;
    }


    public SchoolData.Catchment getCatchment() {
        return data.getCatchment();
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getStudentTeacherRatio() {
        return studentTeacherRatio;
    }


    public Phone getPhone() {
        return data.getPhone();
    }

    public Integer getGreatRating() {
        return data.getGreatRating();
    }


    public SchoolData.Grade getLowGradeLevel() {
        return data.getLowGradeLevel();
    }

    public SchoolData.Grade getHighGradeLevel() {
        return data.getHighGradeLevel();
    }

    /**
     * True when either bound is present, so a school with only a low or only a high grade still
     * counts; an unrecognized grade string parses to UNGRADED, which is non-null and so also
     * counts here.
     */
    public boolean hasGradeLevel(){
        return data.getLowGradeLevel() != null || data.getHighGradeLevel() != null;
    }

    public Map<SchoolData.Grade, Integer> getEnrollment() {
        return data.getEnrollment();
    }

    public Integer getTotalEnrollment() {
        return data.getTotalEnrollment();
    }

    public SchoolData.LocationAddress getLocationAddress() {
        return data.getLocationAddress();
    }

    public SchoolData.Address getMailingAddress() {
        return data.getMailingAddress();
    }

    public SchoolData.DistrictSummary getDistrictSummary() {
        return districtSummary;
    }

    public List<String> getSchoolClassification() { return schoolClassification; }

    /**
     * Requires an exact, case-sensitive match on a whole list entry: "Charter" counts, but
     * "charter" or "Charter School" does not.
     */
    public boolean isCharteredSchool() {
        return schoolClassification != null
                && schoolClassification.contains("Charter");
    }

    public void setCatchment(SchoolData.Catchment catchment) {
        data.setCatchment(catchment);
    }

    /**
     * Stays false when the location address or its coordinates are absent, so a school without
     * usable coordinates is never inside any rectangle.
     */
    public boolean isInRectangle(Rect boundingRect) {
        boolean inRectangle = false;
        SchoolData.LocationAddress locAddr = data.getLocationAddress();
        if (locAddr != null) {
            LatLong latlong = locAddr.getLatLong();
            if (latlong != null) {
                inRectangle = latlong.isInRectangle(boundingRect);
            }
        }
        return inRectangle;
    }

    /**
     * Consistent with equals because only the uuid contributes; a null uuid always hashes to 31
     * (31 * 1 + 0).
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getUuid() == null) ? 0 : getUuid().hashCode());
        return result;
    }

    /**
     * Two schools are equal when their uuids match, including when both are null, whatever their
     * other fields hold. The getClass check keeps a subclass instance from equalling a plain
     * School.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        School other = (School)obj;
        if (getUuid() == null) {
            if (other.getUuid() != null) {
                return false;
            }
        } else if (!getUuid().equals(other.getUuid())) {
            return false;
        }
        return true;
    }

    /**
     * The shared SchoolData fields are parsed first, then the school-only fields. A missing or
     * blank level or type string yields null, while a non-empty unrecognized one yields OTHER,
     * because findByValue applies its default only to non-empty input.
     */
    void applyJson(StrictJsonObject schoolJson) throws JsonException {
        data.applyJson(schoolJson);
        level = SchoolData.findByValue(schoolJson.optString("level", null), SchoolData.SchoolLevel.values(), SchoolData.SchoolLevel.OTHER);
        schoolType = SchoolData.findByValue(schoolJson.optString("type", null), SchoolData.SchoolType.values(), SchoolData.SchoolType.OTHER);
        distance = JsonObjects.optDoubleObject(schoolJson, "distance", null);
        studentTeacherRatio = JsonObjects.optIntegerObject(schoolJson, "student_teacher_ratio", null);

        // Reset before the optional parse so that re-applying JSON without a district clears a
        // previous summary.
        districtSummary = null;
        StrictJsonObject districtJson = schoolJson.optJsonObject("school_district");
        if (districtJson != null) {
            districtSummary = new SchoolData.DistrictSummary();
            districtSummary.applyJson(districtJson);
        }

        // Cleared first for the same reason: a later JSON without classifications must not keep
        // the old list.
        schoolClassification = null;
        if (schoolJson.has("school_classification")) {
            StrictJsonArray sc = schoolJson.getJsonArray("school_classification");
            // An empty array leaves the list null rather than empty.
            if(sc != null && sc.length()>0) {
                schoolClassification = new ArrayList<>();
                for (int i = 0; i<sc.length(); i++) {
                    schoolClassification.add(sc.getString(i));
                }
            }
        }
    }

    @Override
    public String toString() {
        return "School ["
                + "data=" + data
                + ", level=" + level
                + ", schoolType=" + schoolType
                + ", distance=" + distance
                + ", studentTeacherRatio=" + studentTeacherRatio
                + ", schoolClassification" + schoolClassification
                + ", districtSummary=" + districtSummary
                + "]\n";
    }
}
