/*
 * Holds the fields that schools and school districts share, parses them from a JSON object, and
 * defines the enums and nested value classes those fields use. Callers create a SchoolData, call
 * applyJson, then read through the package-private getters. applyJson reassigns every field on
 * each call, so a reused instance keeps no stale values. String codes become enum constants
 * through findByValue, which matches either one value per constant (ValueGetter) or a list of
 * accepted spellings (ValueComparator). The nested Address, LocationAddress, Catchment and
 * DistrictSummary classes each parse their own sub-object.
 */
package com.belvelix.realtorlib.pointofinterest;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.JsonObjects;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtorlib.view.Polygon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SchoolData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uuid;
    private String name;
    private Catchment catchment;
    private Phone phone;
    private Grade lowGradeLevel;
    private Grade highGradeLevel;
    /**
     * Keyed only by grades recognized in the JSON and never holding null counts; the map itself is
     * null when the JSON has no enrollment object.
     */
    private Map<Grade,Integer> enrollment;
    private Integer totalEnrollment;
    private LocationAddress locationAddress;
    private Address mailingAddress;
    private Integer greatRating;

    SchoolData() {
    }


    String getUuid() {
        return uuid;
    }

    String getName() {
        return name;
    }

    Catchment getCatchment() {
        return catchment;
    }

    Phone getPhone() {
        return phone;
    }

    Grade getLowGradeLevel() {
        return lowGradeLevel;
    }

    Grade getHighGradeLevel() {
        return highGradeLevel;
    }

    Map<Grade,Integer> getEnrollment() {
        return enrollment;
    }

    Integer getTotalEnrollment() {
        return totalEnrollment;
    }

    LocationAddress getLocationAddress() {
        return locationAddress;
    }

    Address getMailingAddress() {
        return mailingAddress;
    }

    public Integer getGreatRating() {
        return greatRating;
    }

    void setCatchment(Catchment catchment) {
        this.catchment = catchment;
    }

    void applyJson(StrictJsonObject schoolJson) throws JsonException {
        uuid = schoolJson.optString("uuid", null);
        name = schoolJson.optString("name", null);

        catchment = null;
        StrictJsonObject catchmentJson = schoolJson.optJsonObject("catchment");
        if (catchmentJson != null) {
            catchment = new Catchment();
            catchment.applyJson(catchmentJson);
        }

        // The phone is built only when the "phone_number" string is present; otherwise it stays
        // null.
        phone = null;
        String phoneStr = schoolJson.optString("phone_number", null);
        if (phoneStr != null) {
            phone = new Phone(null, phoneStr);
        }

        // A missing or blank grade string leaves the bound null, and a non-empty string that
        // matches no Grade spelling becomes UNGRADED. For example, "grade_5" or "5" gives GRADE_5.
        // "NA" reaches UNGRADED only through that fallback, because it is the abbreviation and not
        // an accepted spelling.
        lowGradeLevel = findByValue(schoolJson.optString("grade_level_low", null), Grade.values(), Grade.UNGRADED);
        highGradeLevel = findByValue(schoolJson.optString("grade_level_high", null), Grade.values(), Grade.UNGRADED);

        enrollment = null;
        totalEnrollment = null;
        StrictJsonObject enrollmentJson = schoolJson.optJsonObject("enrollment");
        if (enrollmentJson != null) {
            enrollment = new HashMap<Grade,Integer>();
            // Keys that match no Grade, including "total", are skipped because findByValue returns
            // its null default for them. If two keys map to the same grade, such as "1" and
            // "grade_1", the one seen later in key iteration overwrites the other.
            Iterator<String> keys = enrollmentJson.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                Grade grade = findByValue(key, Grade.values(), null);
                if (grade != null) {
                    Integer number = JsonObjects.optIntegerObject(enrollmentJson, key, null);
                    // An entry whose value comes back null is not stored.
                    if (number != null) {
                        enrollment.put(grade, number);
                    }
                }
            }
            // The total is read directly from the "total" key, not summed from the per-grade
            // counts, so the two can disagree.
            totalEnrollment = JsonObjects.optIntegerObject(enrollmentJson, "total", null);
        }

        locationAddress = null;
        StrictJsonObject addressJson = schoolJson.optJsonObject("address");
        if (addressJson != null) {
            locationAddress = new LocationAddress();
            locationAddress.applyJson(addressJson);
        }

        mailingAddress = null;
        StrictJsonObject mailingAddressJson = schoolJson.optJsonObject("mailing_address");
        if (mailingAddressJson != null) {
            mailingAddress = new Address();
            mailingAddress.applyJson(mailingAddressJson);
        }

        greatRating = JsonObjects.optIntegerObject(schoolJson, "great_schools_rating", null);

    }

    @Override
    public String toString() {
        return "SchoolData [uuid=" + uuid
                + ", name=" + name
                + ", phone=" + phone
                + ", catchment=" + catchment
                + ", lowGradeLevel=" + lowGradeLevel
                + ", highGradeLevel=" + highGradeLevel
                + ", enrollment=" + Strings.toString(enrollment)
                + ", totalEnrollment=" + totalEnrollment
                + ", locationAddress=" + locationAddress
                + ", mailingAddress=" + mailingAddress
                + "]\n";
    }

    /**
     * Scans targets in order and returns the first match. Null or blank input returns null, not
     * notFoundDefault, and non-empty input with no match returns notFoundDefault. ValueGetter
     * constants match their single value ignoring case, ValueComparator constants decide for
     * themselves, and targets implementing neither are never matched. Example: "PUBLIC" against
     * SchoolType.values() returns PUBLIC, "charter" returns the OTHER default, and "  " returns
     * null.
     */
    static <T> T findByValue(String apiValue, T[] targets, T notFoundDefault) {
        T found = null;
        if (Strings.isEmptyOrWhiteSpace(apiValue)) {
            found = null;
        }
        else {
            for(T item : targets) {
                if (item instanceof ValueGetter) {
                    ValueGetter getter = (ValueGetter)item;
                    if (getter.getValue().equalsIgnoreCase(apiValue)) {
                        found = item;
                        break;
                    }
                }
                else if (item instanceof ValueComparator) {
                    ValueComparator comparator = (ValueComparator)item;
                    if (comparator.compareValue(apiValue)) {
                        found = item;
                        break;
                    }
                }
            }
            if (found == null) {
                found = notFoundDefault;
            }
        }
        return found;
    }

    /**
     * Implemented by enums whose constants each have a single API string, which findByValue
     * compares ignoring case.
     */
    public interface ValueGetter {
        String getValue();
    };
    /**
     * Implemented by enums whose constants accept several API strings; findByValue calls it only
     * with non-empty input.
     */
    public interface ValueComparator {
        boolean compareValue(String apiValue);
    }

    /**
     * OTHER serves as the fallback for unrecognized district types in both DistrictSummary and
     * SchoolDistrict.
     */
    public static enum DistrictType implements ValueGetter {
        OTHER("other"),
        UNIFIED("unified"),                 
        REGULAR("regular"),
        ELEMENTARY("elementary"),
        SECONDARY("secondary")
        ;
        private final String apiValue;
        private DistrictType(String apiValue) {
            this.apiValue = apiValue;
        }
        @Override
        public String getValue() {
            return apiValue;
        }
    }


    public static enum SchoolLevel implements ValueGetter {
        OTHER("other"),
        ADULT("adult"),
        COMBINED("combined"),
        HIGN_SCHOOL("high_school"),
        JUNIOR_HIGH_SCHOOL("junior_high_school"),
        MIDDLE_SCHOOL("middle_school"),
        PRIMARY_ELEMENTARY_SCHOOL("primary/elementary_school"),
        SECONDARY("secondary")
        ;
        private final String apiValue;
        private SchoolLevel(String apiValue) {
            this.apiValue = apiValue;
        }
        @Override
        public String getValue() {
            return apiValue;
        }
    }

    public static enum SchoolType implements ValueGetter {
        OTHER("other"),
        PUBLIC("public"),
        PRIVATE("private")
        ;
        private final String apiValue;
        private SchoolType(String apiValue) {
            this.apiValue = apiValue;
        }
        @Override
        public String getValue() {
            return apiValue;
        }
    }

    /**
     * Each constant takes an abbreviation followed by its accepted API spellings. Only the
     * spellings are used for matching; the abbreviation is exposed only through
     * getAbbreviatedValue.
     */
    public static enum Grade implements ValueComparator {
        UNGRADED("NA", "ungraded"),
        PRE_KINDERGARDEN("PK", "pre_kindergarten", "pre_kindergarden"),
        KINDERGARDEN("K", "kindergarten", "kindergarden"),
        GRADE_1("1", "grade_1", "1"),
        GRADE_2("2", "grade_2", "2"),
        GRADE_3("3", "grade_3", "3"),
        GRADE_4("4", "grade_4", "4"),
        GRADE_5("5", "grade_5", "5"),
        GRADE_6("6", "grade_6", "6"),
        GRADE_7("7", "grade_7", "7"),
        GRADE_8("8", "grade_8", "8"),
        GRADE_9("9", "grade_9", "9"),
        GRADE_10("10", "grade_10", "10"),
        GRADE_11("11", "grade_11", "11"),
        GRADE_12("12", "grade_12", "12")
        ;

        private final String[] apiValues;
        private String abbrValue;
        /**
         * values[0] becomes the abbreviation and the rest become the spellings. Every constant
         * passes at least two strings, so apiValues is never empty. For PRE_KINDERGARDEN,
         * abbrValue is "PK" and apiValues is {"pre_kindergarten", "pre_kindergarden"}.
         */
        private Grade(String ... values) {
            abbrValue = values[0];
            apiValues = copyOfRange(values, 1, values.length);
        }
        @Override
        public boolean compareValue(String value) {
            boolean found = false;
            for (String v : apiValues) {
                if (value.equalsIgnoreCase(v)) {
                    found = true;
                    break;
                }
            }
            return found;
        }
        public String getAbbreviatedValue() {
            return abbrValue;
        }

        /**
         * Copies original[start, end) into a new array of length end - start. It uses
         * Arrays.copyOfRange where the platform provides it and an equivalent manual copy
         * otherwise. If end runs past the source, the tail stays null: copying 1..4 from a
         * three-element array gives {a[1], a[2], null}.
         */
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        private static String[] copyOfRange(String[] original, int start, int end)
                                            throws NullPointerException,
                                                   ArrayIndexOutOfBoundsException,
                                                   IllegalArgumentException {

            String[] result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                result = Arrays.copyOfRange(original, start, end);
            }
            else {
                // The manual branch checks the same preconditions and throws the same exception
                // types as Arrays.copyOfRange, so both branches fail alike.
                if (original == null) {
                    throw new NullPointerException("original:null");
                }
                else if (start < 0 || start > original.length) {
                    throw new ArrayIndexOutOfBoundsException("start=" + start + ", original.length=" + original.length);
                }
                else if (start > end) {
                    throw new IllegalArgumentException("start=" + start + ", end=" + end);
                }
                result = new String[end - start];
                System.arraycopy(original, start, result, 0, Math.min(original.length, end) - start);
            }
            return result;
        }
    };


    public static class LocationAddress extends Address {

        private static final long serialVersionUID = 1L;
        private LatLong latLong;

        public LocationAddress() {
        }

        public LatLong getLatLong() {
            return latLong;
        }

        /**
         * A coordinate is created only when both "lat" and "long" are non-zero. Absent values
         * default to 0, so a missing coordinate, or one that is exactly 0, leaves latLong null,
         * and isInRectangle in School and SchoolDistrict then returns false.
         */
        @Override
        void applyJson(StrictJsonObject addressJson) {
            super.applyJson(addressJson);
            double lat = addressJson.optDouble("lat", 0);
            double lon = addressJson.optDouble("long", 0);
            if (lat != 0 && lon != 0) {
                latLong = new LatLong(lat, lon);
            }
        }

        @Override
        public String toString() {
            return "LocationAddress ["
                    + "latLong=" + latLong
                    + "] -> " + super.toString()
                    ;
        }
    }

    public static class Address implements Serializable {

        private static final long serialVersionUID = 1L;

        private String line;
        private String city;
        private String stateCode;
        private String state;
        private String postalCode;

        public Address() {
        }

        public String getLine() {
            return line;
        }

        public String getCity() {
            return city;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getState() {
            return state;
        }

        public String getPostalCode() {
            return postalCode;
        }

        /**
         * Every part is optional and stays null when its key is absent.
         */
        void applyJson(StrictJsonObject addressJson) {
            line = addressJson.optString("line", null);
            city = addressJson.optString("city", null);
            stateCode = addressJson.optString("state_code", null);
            state = addressJson.optString("state", null);
            postalCode = addressJson.optString("postal_code", null);
        }

        @Override
        public String toString() {
            return "Address ["
                    + "line=" + line
                    + ", city=" + city
                    + ", stateCode=" + stateCode
                    + ", state=" + state
                    + ", postalCode=" + postalCode
                    + "]\n";
        }
    }

    public static class Catchment implements Serializable {

        private static final long serialVersionUID = 1L;

        private Type type;
        private List<Polygon> polygonList;

        /**
         * Matched ignoring case, so "polygon" maps to POLYGON; a non-empty unknown type maps to
         * UNKNOWN, and a missing or blank one leaves the type null.
         */
        public enum Type implements ValueGetter {
            UNKNOWN("unknown"),
            POLYGON("Polygon"),
            POINT("Point");

            private final String apiValue;
            private Type(String apiValue) {
                this.apiValue = apiValue;
            }
            @Override
            public String getValue() {
                return apiValue;
            }
        }

        public Catchment() {
        }

        public Type getType() {
            return type;
        }

        public List<Polygon> getPolygonList() {
            return polygonList;
        }

        /**
         * polygonList is null when there is no "coordinates" array. It is an empty list when the
         * array exists but no element converts, because elements for which Polygon.fromPolygonJson
         * returns null are skipped.
         */
        void applyJson(StrictJsonObject catchmentJson) throws JsonException {
            type = findByValue(catchmentJson.optString("type", null), Type.values(), Type.UNKNOWN);
            polygonList = null;
            StrictJsonArray coordinatesJsonArray = catchmentJson.optJsonArray("coordinates");
            if (coordinatesJsonArray != null) {
                polygonList = new ArrayList<Polygon>();
                for(int i=0; i<coordinatesJsonArray.length(); i++) {
                    Polygon polygon = Polygon.fromPolygonJson(coordinatesJsonArray.optJsonArray(i));
                    if (polygon != null) {
                        polygonList.add(polygon);
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "Catchment ["
                    + "type=" + type
                    + ", polygonList=" + Strings.toString(polygonList)
                    +"]\n";
        }
    }

    public static class DistrictSummary implements Serializable {

        private static final long serialVersionUID = 1L;

        private String uuid;
        private DistrictType type;
        private String name;

        public DistrictSummary() {
        }


        public String getUuid() {
            return uuid;
        }

        public DistrictType getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        /**
         * A missing or blank type leaves type null, while a non-empty unrecognized one becomes
         * OTHER.
         */
        void applyJson(StrictJsonObject districtJson) {
            name = districtJson.optString("name", null);
            uuid = districtJson.optString("uuid", null);
            type = findByValue(districtJson.optString("type", null), DistrictType.values(), DistrictType.OTHER);
        }

        @Override
        public String toString() {
            return "DistrictSummary ["
                    + "uuid=" + uuid
                    + ", type=" + type
                    + ", name=" + name
                    + "]\n";
        }
    }
}
