/*
 * Holds one school behind the ISchoolInfo accessors. It is filled either by setting its public
 * fields directly or through the map constructor, which copies flat string keys, including indexed
 * educationLevels[i] and grades[i] entries, into ratings, lists, a grade range, a district summary
 * and a location. Getters turn these raw fields into domain values: Grade lookups for the range
 * ends, a Phone, a LocationAddress, polygons from the trimmed boundary and a rating drawable found
 * by resource name. Equality and hashing use nces_code, id and nces_id together.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtor_core.javalib.model.domain.schools.Grade;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.javalib.model.domain.schools.LocationAddress;
import com.belvelix.realtor_core.javalib.model.domain.schools.SchoolLevel;
import com.belvelix.realtor_core.javalib.model.domain.schools.SchoolType;
import com.belvelix.realtor_core.utils.TypeSafeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class School implements ISchoolInfo {
	/**
	 * Keyed by GREAT_SCHOOLS_RATING_KEY and PARENT_RATING_KEY; getGreatRating and
	 * getRatingDrawable read only the great-schools entry.
	 */
	public Map<String, Integer> ratings = new HashMap<>();
	public static final String GREAT_SCHOOLS_RATING_KEY = "great_schools_rating";
	public static final String PARENT_RATING_KEY = "parent_rating";
	/**
	 * Starts as the shared immutable empty list, so adding to it throws; the map constructor
	 * replaces it with its own ArrayList.
	 */
	public List<String> education_levels = Collections.EMPTY_LIST;
	public String nces_code = null;
	public String greatschools_id = null;
	public String phone = "";
	public String name = "";
	public String website = "";
	public String funding_type = "";
	public Integer student_count = 0;
	public Integer student_teacher_ratio = null;
	/**
	 * An exact zero here is shown as "N/A" by getDistanceDisplayString.
	 */
	public Float distance_in_miles = 0.0f;
	public String id = null;
	public Double lat = 0.0;
	public Double lon = 0.0d;
	/**
	 * Stays null unless a grade range is set; both grade-level getters then return null.
	 */
	public Grades grades = null;
	public Location location = new Location();
	/**
	 * Whether this is null decides doesSchoolHaveCatchment, hasPolygons, getPolygons and whether
	 * setPolygons has any effect.
	 */
	public LatLongGeometry boundary_trimmed = null;
	public DistrictSummary district = null;
	/**
	 * Read by getUuid, equals and hashCode; the map constructor does not assign it.
	 */
	private String nces_id;

	public School() {
	}

	@Override
	public boolean doesSchoolHaveCatchment() {
		return boundary_trimmed != null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		School school = (School) o;

		if (nces_code != null ? !nces_code.equals(school.nces_code) : school.nces_code != null)
			return false;
		if (id != null ? !id.equals(school.id) : school.id != null) return false;
		return nces_id != null ? nces_id.equals(school.nces_id) : school.nces_id == null;

	}

	/**
	 * Formats to one decimal with a US locale so the separator is always a dot, e.g. 2.345 gives
	 * "2.3". Only null or exactly zero gives "N/A", so 0.04 shows as "0.0".
	 */
	public String getDistanceDisplayString() {
		if (distance_in_miles != null && distance_in_miles != 0) {
			return String.format(Locale.US, "%.1f", distance_in_miles);
		} else {
			return "N/A";
		}
	}

	@Override
	public Float getDistanceInMiles() {
		return distance_in_miles;
	}

	/**
	 * Builds a new domain DistrictSummary on each call, empty when district is null, otherwise
	 * copied from the nested summary; the nested class shares the name, hence the full
	 * qualification.
	 */
	public com.belvelix.realtor_core.javalib.model.domain.schools.DistrictSummary getDistrictSummary() {
		return district == null
				? new com.belvelix.realtor_core.javalib.model.domain.schools.DistrictSummary()
				: new com.belvelix.realtor_core.javalib.model.domain.schools.DistrictSummary(district);
	}

	/**
	 * Raw list of level strings; callers test it against SchoolLevel.getValue() strings.
	 */
	public List getEducationLevels() {
		return education_levels;
	}

	@Override
	public Integer getGreatRating() {
		return ratings.get(School.GREAT_SCHOOLS_RATING_KEY);
	}

	@Override
	public Grade getHighGradeLevel() {
		return grades == null || grades.range == null ? null : Grade.lookup(grades.range.high);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Double getLat() {
		// A null lat reads as 0.0 here, whereas getLatLong passes the raw values on unchanged.
		return lat != null ? lat.doubleValue() : 0.0d;
	}

	public LatLong getLatLong() {
		return new LatLong(lat, lon);
	}

	/**
	 * Tests levels in a fixed priority: elementary, then junior high or middle, then high or
	 * secondary, then combined, otherwise "Other". A school listing both elementary and middle
	 * levels reports "Elementary".
	 */
	public String getLevelString() {
		if (this.getEducationLevels().contains(SchoolLevel.PRIMARY_ELEMENTARY_SCHOOL.getValue())) {
			return "Elementary";
		} else if (this.getEducationLevels().contains(SchoolLevel.JUNIOR_HIGH_SCHOOL
						.getValue()) ||
				this.getEducationLevels().contains(SchoolLevel.MIDDLE_SCHOOL.getValue())) {
			return "Middle";
		} else if (this.getEducationLevels().contains(SchoolLevel.HIGN_SCHOOL.getValue()) ||
				this.getEducationLevels().contains(SchoolLevel.SECONDARY.getValue())) {
			return "High";
		} else if (this.getEducationLevels().contains(SchoolLevel.COMBINED.getValue())) {
			return "Combined";
		}
		return "Other";
	}

	@Override
	public LocationAddress getLocationAddress() {
		return new LocationAddress(this);
	}

	@Override
	public Double getLon() {
		return lon != null ? lon.doubleValue() : 0.0d;
	}

	@Override
	public Grade getLowGradeLevel() {
		return grades == null || grades.range == null ? null : Grade.lookup(grades.range.low);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Phone getPhone() {
		// Wraps the raw string, which the map constructor leaves null when the phone key is
		// absent.
		return new Phone(phone);
	}

	/**
	 * Without a boundary this returns the shared immutable empty list; unlike hasPolygons it does
	 * not check the point count.
	 */
	@Override
	public List<List<LatLong>> getPolygons() {
		if (boundary_trimmed == null) {
			return Collections.EMPTY_LIST;
		}
		return boundary_trimmed.getCoordinates();
	}

	/**
	 * Ratings 1 to 10 map to their own drawable; any other value, and a missing or null rating
	 * map, give the no-rating drawable.
	 */
	public Drawable getRatingDrawable(Context context) {
		if (ratings != null && ratings.get(School.GREAT_SCHOOLS_RATING_KEY) != null) {
			switch (ratings.get(School.GREAT_SCHOOLS_RATING_KEY)) {
				case 1:
					return getResourceDrawable(context, "ic_school_rating_one");
				case 2:
					return getResourceDrawable(context, "ic_school_rating_two");
				case 3:
					return getResourceDrawable(context, "ic_school_rating_three");
				case 4:
					return getResourceDrawable(context, "ic_school_rating_four");
				case 5:
					return getResourceDrawable(context, "ic_school_rating_five");
				case 6:
					return getResourceDrawable(context, "ic_school_rating_six");
				case 7:
					return getResourceDrawable(context, "ic_school_rating_seven");
				case 8:
					return getResourceDrawable(context, "ic_school_rating_eight");
				case 9:
					return getResourceDrawable(context, "ic_school_rating_nine");
				case 10:
					return getResourceDrawable(context, "ic_school_rating_ten");
				default:
					return getResourceDrawable(context, "ic_school_no_rating");
			}
		} else {
			return getResourceDrawable(context, "ic_school_no_rating");
		}
	}

	/**
	 * Resolves the drawable by name in the app's package at run time, so a renamed resource is not
	 * caught at compile time; an unknown name yields identifier 0, which getDrawable rejects with
	 * Resources.NotFoundException.
	 */
	private Drawable getResourceDrawable(Context context, String resourceName) {
		return context.getResources().getDrawable(context.getResources().getIdentifier
				(resourceName, "drawable", context.getPackageName()));
	}

	/**
	 * SchoolType.parse decides the funding type, and the three isPublic checks compare it with
	 * SchoolType.PUBLIC.
	 */
	public SchoolType getSchoolType() {
		return SchoolType.parse(funding_type);
	}

	/**
	 * Requires funding_type to be non-null, since trim is called on it directly.
	 */
	public String getSchoolTypeString() {
		return funding_type.trim();
	}

	public Integer getStudentTeacherRatio() {
		return student_teacher_ratio;
	}

	@Override
	public Integer getTotalEnrollment() {
		return student_count;
	}

	@Override
	public String getUuid() {
		return nces_id;
	}

	@Override
	public boolean hasPolygons() {
		// True only when the first ring holds more than one point; the boundary must have at least
		// one ring, as index 0 is read.
		return boundary_trimmed != null && boundary_trimmed.getCoordinates().get(0).size() > 1;
	}

	@Override
	public int hashCode() {
		int result = nces_code != null ? nces_code.hashCode() : 0;
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (nces_id != null ? nces_id.hashCode() : 0);
		return result;
	}

	public boolean isCharteredSchool() {
		return false;
	}

	public boolean isPublicHighOrSecondary() {
		// Combined schools count here and in both other public level checks, so one school can
		// satisfy all three.
		return getSchoolType() == SchoolType.PUBLIC && (getEducationLevels().contains(SchoolLevel.HIGN_SCHOOL.getValue()) || getEducationLevels().contains(SchoolLevel.SECONDARY.getValue()) || getEducationLevels().contains(SchoolLevel.COMBINED.getValue()));
	}

	public boolean isPublicElementary() {
		return getSchoolType() == SchoolType.PUBLIC && (getEducationLevels().contains(SchoolLevel.PRIMARY_ELEMENTARY_SCHOOL.getValue()) || getEducationLevels().contains(SchoolLevel.COMBINED.getValue()));
	}

	public boolean isPublicJuniorHighOrMiddle() {
		return getSchoolType() == SchoolType.PUBLIC && (getEducationLevels().contains(SchoolLevel.JUNIOR_HIGH_SCHOOL.getValue()) || getEducationLevels().contains(SchoolLevel.MIDDLE_SCHOOL.getValue()) || getEducationLevels().contains(SchoolLevel.COMBINED.getValue()));
	}

	/**
	 * Does nothing when there is no boundary; it never creates one.
	 */
	public void setPolygons(List<List<LatLong>> polygons) {
		if (boundary_trimmed != null) {
			boundary_trimmed.setCoordinates(polygons);
		}
	}

	@Override
	public String toString() {
		return "School{" +
				"ratings=" + ratings +
				", education_levels=" + education_levels +
				", nces_code='" + nces_code + '\'' +
				", greatschools_id='" + greatschools_id + '\'' +
				", phone='" + phone + '\'' +
				", name='" + name + '\'' +
				", website='" + website + '\'' +
				", funding_type='" + funding_type + '\'' +
				", student_count=" + student_count +
				", student_teacher_ratio=" + student_teacher_ratio +
				", distance_in_miles=" + distance_in_miles +
				", id='" + id + '\'' +
				", lat=" + lat +
				", lon=" + lon +
				", grades=" + grades +
				", location=" + location +
				", boundary_trimmed=" + boundary_trimmed +
				", district=" + district +
				", nces_id='" + nces_id + '\'' +
				'}';
	}

	/**
	 * Builds a school from a flat string map. Both ratings are skipped when their key is absent or
	 * holds the text "null", otherwise parsed by TypeSafeUtil.safeInt. String fields are copied
	 * as-is, so missing keys overwrite defaults such as "" with null.
	 */
	public School(Map<String, String> searchResultItem) {
		ratings = new HashMap<>();

		if (searchResultItem.get("rating") != null && !searchResultItem.get("rating").equals("null"))
			ratings.put(GREAT_SCHOOLS_RATING_KEY, TypeSafeUtil.safeInt(searchResultItem.get("rating")));
		if (searchResultItem.get("parentRating") != null && !searchResultItem.get("parentRating").equals("null")) {
			ratings.put(PARENT_RATING_KEY, TypeSafeUtil.safeInt(searchResultItem.get("parentRating")));

		}
		int i = 0;

		this.nces_code = searchResultItem.get("ncesCode");
		this.greatschools_id = searchResultItem.get("greatschoolsId");
		this.phone = searchResultItem.get("phone");
		this.name = searchResultItem.get("name");
		this.website = searchResultItem.get("website");
		this.funding_type = searchResultItem.get("fundingType");
		this.student_count = TypeSafeUtil.safeInteger(searchResultItem.get("studentCount"));
		this.student_teacher_ratio = TypeSafeUtil.safeInteger(searchResultItem.get("studentTeacherRatio"));
		this.distance_in_miles = TypeSafeUtil.safeFloat(searchResultItem.get("distanceInMiles"));
		this.id = searchResultItem.get("id");
		this.lat = TypeSafeUtil.safeDouble(searchResultItem.get("coordinateLat"));
		this.lon = TypeSafeUtil.safeDouble(searchResultItem.get("coordinateLon"));

		List<String> educationLevelList = new ArrayList<>();

		i = 0;

		String educationLevelString;
		// Reads educationLevels[0], [1] and so on until the first missing index, so a gap ends the
		// scan; keys [0], [1] and [3] give two levels.
		while ((educationLevelString = searchResultItem.get("educationLevels[" + i + "]")) != null) {
			educationLevelList.add(educationLevelString);
			i++;
		}

		this.education_levels = educationLevelList;

		List<String> grades = new ArrayList<>();
		i = 0;
		String gradeString;
		while ((gradeString = searchResultItem.get("grades[" + i + "]")) != null) {

			grades.add(gradeString);

			i++;
		}
		// With no grade keys the grades field stays null and both grade-level getters return null.
		if (grades.size() > 0) {

			// Grades are sorted by grade order, unknown ones last, so low and high are the first and
			// last. For example, "10", "9", "kindergarten" give low "kindergarten" and high "10".
			Collections.sort(grades, Comparator.comparing(Grade::lookup, Comparator.nullsLast(Comparator.naturalOrder())));
			School.Range range = new School.Range();
			range.low = grades.get(0);
			if (grades.size() > 1) {
				range.high = grades.get(grades.size()-1);
			}
			Grades grades1 = new Grades();
			grades1.range = range;
			this.grades = grades1;
		}
		// District and location are always created, even when every key is missing;
		// getDistrictSummary then copies a summary with null id and name.
		DistrictSummary districtSummary = new DistrictSummary();
		districtSummary.id = searchResultItem.get("districtId");
		districtSummary.name = searchResultItem.get("districtName");
		this.district = districtSummary;

		Location location = new Location();
		location.postal_code = searchResultItem.get("postalCode");
		location.state = searchResultItem.get("state");
		location.county = searchResultItem.get("county");
		location.city = searchResultItem.get("city");
		location.street = searchResultItem.get("street");
		this.location = location;
	}

	/**
	 * Holds raw grade strings; high stays null when only one grade was read.
	 */
	public static class Range implements Serializable {
		public String low;
		public String high;
	}

	public static class Grades implements Serializable {
		public School.Range range;
	}

	/**
	 * Carries only id and name; getDistrictSummary converts it to the domain type.
	 */
	public static class DistrictSummary implements Serializable {
		public String id;
		public String name;

		@Override
		public String toString() {
			return "District{" +
					"id=" + id +
					", name='" + name + '\'' +
					'}';
		}
	}
}
