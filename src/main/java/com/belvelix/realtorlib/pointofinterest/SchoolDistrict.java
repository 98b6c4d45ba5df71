/*
 * Represents a school district parsed from JSON. It reuses SchoolData for the fields it shares
 * with schools (identity, contact, grades, enrollment, addresses, catchment, rating) and adds the
 * district type, school count and website. applyJson fills the SchoolData first and then the
 * district-only fields, and the getters return null until it runs. Equality and hashing depend on
 * the uuid alone.
 */
package com.belvelix.realtorlib.pointofinterest;

import android.graphics.Rect;

import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.JsonObjects;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.Map;

public class SchoolDistrict implements Serializable {

    private static final long serialVersionUID = 1L;

    private SchoolData data = new SchoolData();
    private SchoolData.DistrictType districtType;
    private Integer schoolCount;
    private String webSite;

    public SchoolDistrict() {
    }

    public String getUuid() {
        return data.getUuid();
    }

    public String getName() {
        return data.getName();
    }

    public Integer getSchoolCount() {
        return schoolCount;
    }

    /**
     * Replaces the count read from "number_of_schools"; a later applyJson call overwrites a value
     * set here.
     */
    public void setSchoolCount(Integer count) {
        schoolCount = count;
    }

    public String getWebSite() {
        return webSite;
    }

    public SchoolData.DistrictType getDistrictType() {
        return districtType;
    }

    public SchoolData.Catchment getCatchment() {
        return data.getCatchment();
    }

    public Phone getPhone() {
        return data.getPhone();
    }

    public SchoolData.Grade getLowGradeLevel() {
        return data.getLowGradeLevel();
    }

    public SchoolData.Grade getHighGradeLevel() {
        return data.getHighGradeLevel();
    }

    public Map<SchoolData.Grade,Integer> getEnrollment() {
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

    /**
     * Returns the same "great_schools_rating" value that School exposes through getGreatRating.
     */
    public Integer getGreatSchoolRating() {
        return data.getGreatRating();
    }

    public void setCatchment(SchoolData.Catchment catchment) {
        data.setCatchment(catchment);
    }

    /**
     * Returns false when the location address or its coordinates are missing, so such a district
     * is never inside any rectangle.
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
     * The district type comes from the same "type" key that School reads as a SchoolType. Here a
     * missing or blank value leaves districtType null, and a non-empty unrecognized one gives
     * OTHER.
     */
    void applyJson(StrictJsonObject districtJson) throws JsonException {
        data.applyJson(districtJson);
        schoolCount = JsonObjects.optIntegerObject(districtJson, "number_of_schools", null);
        webSite = districtJson.optString("district_website", null);
        districtType = SchoolData.findByValue(districtJson.optString("type",null), SchoolData.DistrictType.values(), SchoolData.DistrictType.OTHER);
    }

    /**
     * Only the uuid contributes, matching equals; a null uuid hashes to 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getUuid() == null) ? 0 : getUuid().hashCode());
        return result;
    }

    /**
     * Districts with equal uuids, or with both uuids null, are equal whatever their other fields
     * hold; the getClass check excludes subclasses.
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
        SchoolDistrict other = (SchoolDistrict)obj;
        if (getUuid() == null) {
            if (other.getUuid() != null) {
                return false;
            }
        } else if (!getUuid().equals(other.getUuid())) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SchoolDistrict ["
                + "data=" + data
                + ", districtType=" + districtType
                + ", schoolCount=" + schoolCount
                + ", webSite=" + webSite
                + "]\n";
    }
}
