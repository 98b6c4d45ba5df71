/*
 * Holds one school's details, filled from a JSON object by readFromJson after the base class reads
 * its shared fields. An absent or unmatched level or type falls back to OTHER, and an absent
 * number stays null. The district summary and the classification list are reset on every read, so
 * a reused object keeps nothing from an earlier read.
 */
package com.belvelix.realtor.school;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor.util.JsonObjects;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A class representing an individual school.
 */
@Deprecated
public class School extends AbstractSchool implements Serializable {
	private static final long serialVersionUID = 1L;

	// Level of school.
	private AbstractSchool.SchoolLevel level;

	// Type of school, e.g. PRIVATE.
	private AbstractSchool.SchoolType type;

	// Distance to the school.
	private Double distance;

	// Student-teacher ratio.
	private Integer studentTeacherRatio;

	// Summary of the school's district, if any.
	private AbstractSchool.DistrictSummary districtSummary;

	// Classifications of the school, such as "Charter".
	private ArrayList<String> classifications;

	public AbstractSchool.SchoolLevel getLevel() {
		return level;
	}

	public AbstractSchool.SchoolType getType() {
		return type;
	}

	public Double getDistance() {
		return distance;
	}

	public Integer getStudentTeacherRatio() {
		return studentTeacherRatio;
	}

	public AbstractSchool.DistrictSummary getDistrictSummary() {
		return districtSummary;
	}

	/**
	 * True only when a classification list was read and it holds the exact string "Charter". A
	 * school with no school_classification array reports false.
	 */
	public boolean isCharter() {
		return classifications != null && classifications.contains("Charter");
	}

	@Override
	void readFromJson(StrictJsonObject jo) throws JsonException {
		super.readFromJson(jo);
		// OTHER is passed to findByValue as the fallback when the key is absent or the string
		// matches no constant.
		level = findByValue(jo.optString("level", null), SchoolLevel.values(), SchoolLevel.OTHER);
		type = findByValue(jo.optString("type", null), SchoolType.values(), SchoolType.OTHER);
		distance = JsonObjects.optDouble(jo, "distance", (Double) null);
		studentTeacherRatio = JsonObjects.optInteger(jo, "student_teacher_ratio", (Integer) null);

		// Reset first so that reading JSON without school_district clears a summary left from an
		// earlier read.
		districtSummary = null;
		StrictJsonObject o = jo.optObject("school_district");
		if (o != null) {
			districtSummary = new DistrictSummary();
			districtSummary.readFromJson(o);
		}

		classifications = null;
		// Without the key, classifications stays null and isCharter returns false. An empty array
		// likewise leaves it null rather than an empty list.
		if (!jo.has("school_classification")) {
			return;
		}

		StrictJsonArray array = jo.getArray("school_classification");
		if (array != null && array.length() > 0) {
			classifications = new ArrayList<String>();
			for (int i = 0; i < array.length(); ++i) {
				classifications.add(array.getString(i));
			}
		}
	}
}
