/*
 * Holds one school district behind the same ISchoolInfo accessors as School, built through its
 * public fields or from a flat string map. The map constructor reads the same keys as School for
 * names, counts, distance, coordinates, indexed grades and location, plus schoolCount, but stores
 * the rating in the separate rating field instead of the ratings map. That split matters:
 * getRatingDrawable reads rating, while getGreatRating reads ratings, which the map constructor
 * leaves empty. Identity for equals and hashCode is nces_code with id, and getUuid returns id.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtor_core.javalib.model.domain.schools.Grade;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.javalib.model.domain.schools.LocationAddress;
import com.belvelix.realtor_core.utils.TypeSafeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class SchoolDistrict implements ISchoolInfo {
	/**
	 * Only getGreatRating reads this map; nothing in this class fills it.
	 */
	public Map<String, Integer> ratings = new HashMap<>();
	/**
	 * Set by the map constructor and read by getRatingDrawable; null gives the no-rating drawable.
	 */
	public Integer rating;
	public String nces_code;
	public String greatschools_id;
	public String phone;
	public String name;
	public Integer student_count;
	public Integer school_count;
	public School.Grades grades;
	public Location location;
	public LatLongGeometry boundary_trimmed;
	public Float distance_in_miles;
	public String id;
	public Double lat;
	public Double lon;
	private List<List<LatLong>> polygons = null;

	public SchoolDistrict() {
	}

	public SchoolDistrict(Map<String, String> searchResultItem) {

		// Parsed without School's check for an absent key or the text "null".
		this.rating = TypeSafeUtil.safeInt(searchResultItem.get("rating"));
		this.nces_code = searchResultItem.get("ncesCode");
		this.greatschools_id = searchResultItem.get("greatschoolsId");
		this.phone = searchResultItem.get("phone");
		this.name = searchResultItem.get("name");
		this.student_count = TypeSafeUtil.safeInteger(searchResultItem.get("studentCount"));
		this.school_count = TypeSafeUtil.safeInteger(searchResultItem.get("schoolCount"));
		this.distance_in_miles = TypeSafeUtil.safeFloat(searchResultItem.get("distanceInMiles"));
		this.id = searchResultItem.get("id");
		this.lat = TypeSafeUtil.safeDouble(searchResultItem.get("coordinateLat"));
		this.lon = TypeSafeUtil.safeDouble(searchResultItem.get("coordinateLon"));
		List<String> grades = new ArrayList<>();
		int i = 0;
		String gradeString;
		// Stops at the first missing grades[i] index, the same as in School.
		while ((gradeString = searchResultItem.get("grades[" + i + "]")) != null) {

			grades.add(gradeString);

			i++;
		}
		if (grades.size() > 0) {
			// Sorted by grade order as in School (unknown grades last): low is the first, high the
			// last, and high stays null when there is one grade.
			Collections.sort(grades, Comparator.comparing(Grade::lookup, Comparator.nullsLast(Comparator.naturalOrder())));
			School.Range range = new School.Range();
			range.low = grades.get(0);
			if (grades.size() > 1) {
				range.high = grades.get(grades.size() - 1);
			}

			School.Grades grades1 = new School.Grades();
			grades1.range = range;
			this.grades = grades1;
		}
		// Location is always built, with null parts for missing keys.
		Location location = new Location();
		location.postal_code = searchResultItem.get("postalCode");
		location.state = searchResultItem.get("state");
		location.county = searchResultItem.get("county");
		location.city = searchResultItem.get("city");
		location.street = searchResultItem.get("street");
		this.location = location;

	}

	@Override
	public boolean doesSchoolHaveCatchment() {
		return boundary_trimmed != null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SchoolDistrict that = (SchoolDistrict) o;

		if (!Objects.equals(nces_code, that.nces_code)) return false;
		return Objects.equals(id, that.id);

	}

	/**
	 * One decimal with a dot separator, e.g. 3.26 gives "3.3"; null or exactly zero gives "N/A".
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

	@Override
	public Integer getGreatRating() {
		return ratings.get(School.GREAT_SCHOOLS_RATING_KEY);
	}

	@Override
	public Grade getHighGradeLevel() {
		return grades == null || grades.range == null ? null :
				Grade.lookup(grades.range.high);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Double getLat() {
		// A null lat reads as 0.0; getLatLong passes the raw value.
		return lat != null ? lat : 0.0d;
	}

	public LatLong getLatLong() {
		return new LatLong(lat, lon);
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
		return new Phone(phone);
	}

	@Override
	public List<List<LatLong>> getPolygons() {
		if (!hasPolygons()) {
			return Collections.EMPTY_LIST;
		}
		return boundary_trimmed.getCoordinates();
	}

	/**
	 * Ratings 1 to 10 pick their drawable; any other value skips the switch and falls through to
	 * the final no-rating return.
	 */
	public Drawable getRatingDrawable(Context context) {
		if (rating == null) {
			return getResourceDrawable(context, "ic_school_no_rating");
		} else {
			switch (rating) {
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
			}
		}
		return getResourceDrawable(context, "ic_school_no_rating");
	}

	private Drawable getResourceDrawable(Context context, String resourceName) {
		// The same name-based lookup as in School: an unknown name gives identifier 0 and
		// getDrawable throws Resources.NotFoundException.
		return context.getResources().getDrawable(context.getResources().getIdentifier
				(resourceName, "drawable", context.getPackageName()));
	}

	public Integer getSchoolCount() {
		return school_count;
	}

	@Override
	public Integer getTotalEnrollment() {
		return student_count;
	}

	@Override
	public String getUuid() {
		// Districts use id as their uuid, where School uses nces_id.
		return id;
	}

	@Override
	public boolean hasPolygons() {
		// The boundary must hold at least one ring because index 0 is read; true only for more
		// than one point.
		return boundary_trimmed != null && boundary_trimmed.getCoordinates().get(0).size() > 1;
	}

	@Override
	public int hashCode() {
		int result = nces_code != null ? nces_code.hashCode() : 0;
		result = 31 * result + (id != null ? id.hashCode() : 0);
		return result;
	}

	public void setPolygons(List<List<LatLong>> polygons) {
		// Updates the boundary's coordinates and does nothing when there is no boundary.
		if (boundary_trimmed != null) {
			boundary_trimmed.setCoordinates(polygons);
		}
	}

	public void setSchoolCount(Integer schoolCount) {
		school_count = schoolCount;
	}
}
