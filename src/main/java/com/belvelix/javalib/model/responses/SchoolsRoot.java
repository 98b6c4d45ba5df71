/*
 * Groups schools into two regions, within catchment and nearby, each holding a list of schools.
 * Each school carries identity, level and type, ratio, distance, rating, grade range,
 * classifications, enrollment counts, addresses, a web link and a district map. Printing the root
 * prints both regions, which print their lists, which print each school, so one toString call
 * renders the whole tree.
 */
package com.belvelix.javalib.model.responses;

import com.belvelix.realtor_core.javalib.model.domain.Address;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class SchoolsRoot implements Serializable {


    private SchoolRegion within_catchment;
    private SchoolRegion nearby;

    /**
     * Inner and not static, so each school belongs to an enclosing SchoolsRoot; all fields are
     * private with no accessors, leaving toString as their only reader.
     */
    public class School implements Serializable {
        private String uuid;
        private String name;
        private String level;
        private String type;
        /**
         * Boxed numbers stay null when absent and print as null.
         */
        private Double student_teacher_ratio;
        private String phone_number;
        private Double distance;
        private Integer great_schools_rating;
        private String grade_level_low;
        private String grade_level_high;
        private List<String> school_classification;
        private Map<String, Integer> enrollment;
        private Address address;
        private Address mailing_address;
        private String web_url;
        /**
         * District details come as a flat string-to-string map rather than a typed object.
         */
        private Map<String, String> school_district;

        @Override
        public String toString() {
            // Field order in the output differs from declaration order: web_url is printed last.
            return "School{" +
                    "uuid='" + uuid + '\'' +
                    ", name='" + name + '\'' +
                    ", level='" + level + '\'' +
                    ", type='" + type + '\'' +
                    ", student_teacher_ratio=" + student_teacher_ratio +
                    ", phone_number='" + phone_number + '\'' +
                    ", distance=" + distance +
                    ", great_schools_rating=" + great_schools_rating +
                    ", grade_level_low='" + grade_level_low + '\'' +
                    ", grade_level_high='" + grade_level_high + '\'' +
                    ", school_classification=" + school_classification +
                    ", enrollment=" + enrollment +
                    ", address=" + address +
                    ", mailing_address=" + mailing_address +
                    ", school_district=" + school_district +
                    ", web_url='" + web_url + '\'' +
                    '}';
        }
    }

    public class SchoolRegion implements Serializable {
        /**
         * A null list prints as schools=null.
         */
        List<School> schools;

        @Override
        public String toString() {
            return "WithinCatchment{" +
                    "schools=" + schools +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SchoolsRoot{" +
                "within_catchment=" + within_catchment +
                ", nearby=" + nearby +
                '}';
    }
}
