/*
 * Holds the outcome of one point-of-interest search: the criteria that produced it, a searching
 * flag, and a SchoolCollection. The collection keeps schools and districts in separate catchment
 * and non-catchment lists. Each list is a ResultSet, which pairs the items received so far with
 * the server's total match count. PoiService creates this object, sets the criteria and flag, and
 * fills the lists while it parses a response.
 */
package com.belvelix.realtorlib.pointofinterest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoiSearchResults {
	/**
	 * Created up front so getSchoolCollection never returns null before a response arrives.
	 */
	private SchoolCollection schoolCollection = new SchoolCollection();
	private PoiSearchCriteria searchCriteria;
	private boolean searching;
	
	public SchoolCollection getSchoolCollection() {
		return schoolCollection;
	}
	
	public PoiSearchCriteria getSearchCriteria() {
		return searchCriteria;
	}
	
	/**
	 * Empties only the result lists; the criteria and the searching flag are kept.
	 */
	public void clear() {
		schoolCollection.clear();
	}
	
	public boolean isSearching() {
		return searching;
	}
	
	/**
	 * Set to true when a request starts and set back to false when its callbacks complete.
	 */
	void setSearching(boolean searching) {
		this.searching = searching;
	}
	
	void setSearchCriteria(PoiSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	/**
	 * The list size is the number of items loaded; total is the server's full match count, which
	 * can be larger when results are paged.
	 */
	public static class ResultSet<T> extends ArrayList<T> {
		private static final long serialVersionUID = 1L;
		int total;
		
		@Override
		public void clear() {
			super.clear();
			// Resets the total so that a cleared set does not report stale counts.
			this.total = 0;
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

	public static class SchoolCollection implements Serializable {
		private static final long serialVersionUID = 1L;

		private ResultSet<School> catchmentSchools = new ResultSet<School>();
		private ResultSet<School> nonCatchmentSchools = new ResultSet<School>();
		private ResultSet<SchoolDistrict> catchmentDistricts = new ResultSet<SchoolDistrict>();
		private ResultSet<SchoolDistrict> nonCatchmentDistricts = new ResultSet<SchoolDistrict>();

		public ResultSet<School> getCatchmentSchools() {
			return catchmentSchools;
		}
		
		public void setCatchmentSchools(ResultSet<School> catchmentSchools) {
			this.catchmentSchools = catchmentSchools;
		}
		
		public ResultSet<School> getNonCatchmentSchools() {
			return nonCatchmentSchools;
		}
		
		public void setNonCatchmentSchools(ResultSet<School> nonCatchmentSchools) {
			this.nonCatchmentSchools = nonCatchmentSchools;
		}
		
		public ResultSet<SchoolDistrict> getCatchmentDistricts() {
			return catchmentDistricts;
		}
		
		public void setCatchmentDistricts(ResultSet<SchoolDistrict> catchmentDistricts) {
			this.catchmentDistricts = catchmentDistricts;
		}
		
		public ResultSet<SchoolDistrict> getNonCatchmentDistricts() {
			return nonCatchmentDistricts;
		}
		
		public void setNonCatchmentDistricts(ResultSet<SchoolDistrict> nonCatchmentDistricts) {
			this.nonCatchmentDistricts = nonCatchmentDistricts;
		}

		/**
		 * Adds the server totals, not the loaded list sizes. The null checks cover lists replaced
		 * through the public setters.
		 */
		public int getTotalSchoolCount() {
			int rst = 0;
			if (nonCatchmentSchools != null) {
				rst += nonCatchmentSchools.total;
			}
			if (catchmentSchools != null) {
				rst += catchmentSchools.total;
			}
			return rst;
		}
		
		/*
		 * Non-catchment schools returned from the server may contain some
		 * private schools. This method extracts them.
		 */
		public List<School> getAllPrivateSchool() {
			ArrayList<School> privateSchools = new ArrayList<School>();
			// Only the non-catchment list is scanned; catchment schools are not checked.
			for (School school : nonCatchmentSchools) {
				if (school.getSchoolType() == SchoolData.SchoolType.PRIVATE) {
					privateSchools.add(school);
				}
			}
			return privateSchools;
		}

		/**
		 * Clears each list in place, so references already handed out see the empty state and
		 * their totals drop to 0.
		 */
		public void clear() {
			catchmentSchools.clear();
			nonCatchmentSchools.clear();
			catchmentDistricts.clear();
			nonCatchmentDistricts.clear();
		}
	}

	@Override
	public String toString() {
		// The school collection is left out of this text.
		return "PoiSearchResults [" + ", searchCriteria=" + searchCriteria
				+ ", searching=" + searching + "]\n";
	}
}
