/*
 * Groups school districts into two regions, within catchment and nearby, each holding a list of
 * districts with identity, contact, rating, enrollment counts and addresses. toString renders both
 * regions for debugging; only the district class renders its own fields.
 */
package com.belvelix.javalib.model.responses;

import com.belvelix.realtor_core.javalib.model.domain.Address;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class SchoolDistrictsRoot {

    private DistrictRegion within_catchment;
    private DistrictRegion nearby;

    @Override
    public String toString() {
        return "SchoolDistrictsRoot{" +
                "within_catchment=" + within_catchment +
                ", nearby=" + nearby +
                '}';
    }

    /**
     * Has no toString, so the root's toString shows Object's default class-and-hash form for each
     * region instead of its districts.
     */
    public class DistrictRegion{
        List<SchoolDistrict> school_districts;
    }

    /**
     * Private, so code outside this class can reach districts only through the region lists, and
     * no accessor exposes them.
     */
    private class SchoolDistrict {
        private String uuid;
        private String type;
        private String name;
        private Integer number_of_schools;
        private String phone_number;
        private Integer great_schools_rating;
        /**
         * Enrollment is a map from a string label to a count, printed through the map's own
         * toString.
         */
        private Map<String, Integer> enrollment;
        private Address address;
        private Address mailing_address;

        @Override
        public String toString() {
            return "SchoolDistrict{" +
                    "uuid='" + uuid + '\'' +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", number_of_schools=" + number_of_schools +
                    ", phone_number='" + phone_number + '\'' +
                    ", great_schools_rating=" + great_schools_rating +
                    ", enrollment=" + enrollment +
                    ", address=" + address +
                    ", mailing_address=" + mailing_address +
                    '}';
        }
    }
}
