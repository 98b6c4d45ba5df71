/*
 * Holds one school district, read from JSON by readFromJson on top of the base class's shared
 * fields. Equality is decided by UUID alone.
 */
package com.belvelix.realtor.school;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor.util.JsonObjects;

import java.io.Serializable;

/**
 * A class representing an individual school district.
 */
@Deprecated
public class SchoolDistrict extends AbstractSchool implements Serializable {
  private static final long serialVersionUID = 1L;

  // Type of district.
  private AbstractSchool.DistrictType type;
  // The number of schools in the district.
  private Integer numberOfSchools;
  // The district website.
  private String website;

  public Integer getNumberOfSchools() {
    return numberOfSchools;
  }

  public void setNumberOfSchools(Integer numberOfSchools) {
    this.numberOfSchools = numberOfSchools;
  }

  @Override
  void readFromJson(StrictJsonObject jo) throws JsonException {
    super.readFromJson(jo);
    numberOfSchools = JsonObjects.optInteger(jo, "number_of_schools", (Integer) null);
    website = jo.optString("district_website", null);

    // The district type falls back to OTHER when the type key is absent or names no known value.
    type = findByValue(jo.optString("type", null), DistrictType.values(), DistrictType.OTHER);
  }
  @Override
  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj == null)
          return false;
      if (getClass() != obj.getClass())
          return false;
      // Two districts are equal when both UUIDs are null or the UUIDs match. No other field is
      // compared, so districts with different school counts or websites can still be equal.
      SchoolDistrict other = (SchoolDistrict) obj;
      if (getUuid() == null) {
          if (other.getUuid() != null)
              return false;
      } else if (!getUuid().equals(other.getUuid()))
          return false;
      return true;
  }
}
