/*
 * Groups the output of a school search: the criteria used, a searching flag and a SchoolCollection
 * that splits schools and districts into catchment and non-catchment ResultSets. Each ResultSet is
 * an ArrayList that carries its own total count, which is set when the set is built from a list
 * and reset to zero by clear. SchoolCollection filters and sums across its two school sets.
 * Callers swap whole sets in through the setters and read back the derived lists and counts.
 */
package com.belvelix.realtor_core.javalib.schools;

import com.belvelix.realtor_core.javalib.model.domain.schools.SchoolType;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolSearchResults {
	private SchoolSearchCriteria searchCriteria;
	/**
	 * Created with the object, so getSchoolCollection gives an empty collection on a new instance.
	 */
	private SchoolCollection schoolCollection = new SchoolCollection();
	private boolean searching;

	public SchoolCollection getSchoolCollection() {
		return schoolCollection;
	}

	public void setSearchCriteria(SchoolSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	@Override
	public String toString() {
		return "SchoolSearchResults [" + ", searchCriteria=" + searchCriteria + ", searching=" + searching + "]\n";
	}

	public static class SchoolCollection implements Serializable {
		private static final long serialVersionUID = 1L;

		private ResultSet<School> catchmentSchools = new ResultSet<>();
		private ResultSet<School> nonCatchmentSchools = new ResultSet<>();
		private ResultSet<SchoolDistrict> catchmentDistricts = new ResultSet<>();
		private ResultSet<SchoolDistrict> nonCatchmentDistricts = new ResultSet<>();

		/**
		 * Empties each of the four current sets in place, and ResultSet.clear also resets each
		 * total to 0.
		 */
		public void clear() {
			catchmentSchools.clear();

			nonCatchmentSchools.clear();

			catchmentDistricts.clear();

			nonCatchmentDistricts.clear();
		}

		/**
		 * Builds a new list of PRIVATE schools, with catchment schools first and then
		 * non-catchment ones, each in set order. Other school types are skipped, and the stored
		 * sets are left unchanged.
		 */
		public List<School> getAllPrivateSchool() {
			List<School> schoolList = new ArrayList<>();
			List<School> source = catchmentSchools;
			for (School school : source) {
				if (school.getSchoolType() == SchoolType.PRIVATE) {
					schoolList.add(school);
				}
			}
			source = nonCatchmentSchools;
			for (School school : source) {
				if (school.getSchoolType() == SchoolType.PRIVATE) {
					schoolList.add(school);
				}
			}

			return schoolList;
		}

		/**
		 * Uses the same two-pass scan as getAllPrivateSchool, but keeps PUBLIC schools.
		 */
		public List<School> getAllPublicSchools() {
			List<School> schoolList = new ArrayList<>();
			List<School> source = catchmentSchools;
			for (School school : source) {
				if (school.getSchoolType() == SchoolType.PUBLIC) {
					schoolList.add(school);
				}
			}
			source = nonCatchmentSchools;
			for (School school : source) {
				if (school.getSchoolType() == SchoolType.PUBLIC) {
					schoolList.add(school);
				}
			}

			return schoolList;
		}

		public ResultSet<SchoolDistrict> getCatchmentDistricts() {
			return catchmentDistricts;
		}

		public ResultSet<School> getCatchmentSchools() {
			return catchmentSchools;
		}

		public ResultSet<SchoolDistrict> getNonCatchmentDistricts() {
			return nonCatchmentDistricts;
		}

		public ResultSet<School> getNonCatchmentSchools() {
			return nonCatchmentSchools;
		}

		/**
		 * Sums the total fields rather than the list sizes and skips a null set. For example, sets
		 * built from lists of 3 and 2 schools give 5. Schools added later with add do not change
		 * the count.
		 */
		public int getTotalSchoolCount() {
			int totalCount = 0;

			if (nonCatchmentSchools != null) {
				totalCount += nonCatchmentSchools.total;
			}

			if (catchmentSchools != null) {
				totalCount += catchmentSchools.total;
			}
			return totalCount;
		}

		public void setCatchmentDistricts(ResultSet<SchoolDistrict> catchMentDistricts) {
			this.catchmentDistricts = catchMentDistricts;
		}

		/**
		 * Replaces the reference, so later clear and count calls act on the new set.
		 */
		public void setCatchmentSchools(ResultSet<School> inCatchMentSchools) {
			this.catchmentSchools = inCatchMentSchools;
		}

		public void setNonCatchmentDistricts(ResultSet<SchoolDistrict> nonCatchMentDistricts) {
			this.nonCatchmentDistricts = nonCatchMentDistricts;
		}

		public void setNonCatchmentSchools(ResultSet<School> nonCatchMentSchools) {
			this.nonCatchmentSchools = nonCatchMentSchools;
		}

	}

	/**
	 * An ArrayList with a separate total. The total stays 0 after the no-argument constructor, and
	 * add calls never update it.
	 */
	@Deprecated
	public static class ResultSet<T> extends ArrayList<T> {

		private static final long serialVersionUID = 1L;
		/**
		 * Package-private, so SchoolCollection reads it directly.
		 */
		int total;

		public ResultSet() {
			super();
		}

		/**
		 * Copies the elements of v and sets the total to its size, so the total matches the
		 * contents at construction.
		 */
		public ResultSet(List<T> v) {
			super();
			this.addAll(v);
			setTotal(v.size());
		}

		@Override
		public void clear() {
			// Clears the elements first, then zeroes the total, so both report empty.
			super.clear();
			total = 0;
		}

		public int getTotal() {
			return total;
		}

		void setTotal(int total) {
			this.total = total;
		}

		@Override
		public String toString() {
			return "ResultSet [total=" + total + "]\n";
		}
	}

}
