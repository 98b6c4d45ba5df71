/*
 * Groups the outcome of one school search: a SchoolCollection of four result lists, the criteria
 * that produced them, and a searching flag. The service creates it, sets the criteria and marks it
 * searching before the request, then clears the flag when the request finishes. The response
 * parser fills the lists in between. Each ResultSet is a list that also carries a match total,
 * kept separately from its size.
 */
package com.belvelix.realtor.school;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchoolSearchResults {
    private SchoolSearchResults.SchoolCollection collection = new SchoolSearchResults.SchoolCollection();
    private AbstractSchoolSearchCriteria searchCriteria;
    private boolean searching;

    public SchoolSearchResults.SchoolCollection getCollection() {
        return this.collection;
    }

    void setSearching(boolean searching) {
        this.searching = searching;
    }

    void setSearchCriteria(AbstractSchoolSearchCriteria criteria) {
        this.searchCriteria = criteria;
    }

    @Override
    public String toString() {
        return "SchoolSearchResults [" + ", searchCriteria=" + this.searchCriteria + ", searching=" + this.searching + "]\n";
    }

    /**
     * An ArrayList that also keeps a total set apart from its contents. clear empties both, so a
     * cleared set reports a total of 0.
     */
    public static class ResultSet<T> extends ArrayList<T> {
        private static final long serialVersionUID = 1L;
        int total;

        @Override
        public void clear() {
            super.clear();
            this.total = 0;
        }

        public int getTotal() {
            return this.total;
        }

        void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "ResultSet [total=" + this.total + "]\n";
        }
    }

    public static class SchoolCollection implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private SchoolSearchResults.ResultSet<School> catchmentSchools = new SchoolSearchResults.ResultSet();
        private SchoolSearchResults.ResultSet<School> nearbySchools = new SchoolSearchResults.ResultSet();
        private SchoolSearchResults.ResultSet<SchoolDistrict> catchmentDistricts = new SchoolSearchResults.ResultSet();
        private SchoolSearchResults.ResultSet<SchoolDistrict> nearbyDistricts = new SchoolSearchResults.ResultSet();

        public SchoolCollection() {
        }

        public SchoolSearchResults.ResultSet<School> getCatchmentSchools() {
            return this.catchmentSchools;
        }

        public SchoolSearchResults.ResultSet<School> getNearbySchools() {
            return this.nearbySchools;
        }

        public SchoolSearchResults.ResultSet<SchoolDistrict> getCatchmentDistricts() {
            return this.catchmentDistricts;
        }

        public SchoolSearchResults.ResultSet<SchoolDistrict> getNearbyDistricts() {
            return this.nearbyDistricts;
        }

        /**
         * Adds the totals of the nearby and catchment school sets only, not their sizes and not
         * the district sets. For example, totals of 12 and 3 give 15, however many items were
         * actually loaded.
         */
        public int getTotalCount() {
            int count = 0;
            if (this.nearbySchools != null) {
                count += this.nearbySchools.total;
            }

            if (this.catchmentSchools != null) {
                count += this.catchmentSchools.total;
            }

            return count;
        }

        /**
         * Scans only nearbySchools, keeping schools whose type is PRIVATE, and returns a new list
         * on each call. Catchment schools are not included.
         */
        public List<School> getPrivateSchools() {
            ArrayList<School> privateSchools = new ArrayList<School>();
            Iterator<School> iterator = this.nearbySchools.iterator();

            while(iterator.hasNext()) {
                School school = iterator.next();
                if(school.getType() == AbstractSchool.SchoolType.PRIVATE) {
                    privateSchools.add(school);
                }
            }

            return privateSchools;
        }
    }
}
