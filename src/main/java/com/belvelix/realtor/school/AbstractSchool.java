/*
 * Holds one school's data read from a JSON object: ids, phone, grade range, per-grade enrollment,
 * addresses, catchment polygons and a rating. readFromJson fills every field and first sets each
 * optional part to null, so a missing key never leaves an earlier value behind. Text values become
 * enum constants through findByValue. It compares a constant's value for enums that implement
 * ValueGetter and asks Grade, which implements ValueComparator, to match the text against its
 * aliases. Equality and hash code use only the uuid.
 */
package com.belvelix.realtor.school;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.Phone;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.util.JsonObjects;
import com.belvelix.realtor.util.LatLongUtils;
import com.belvelix.realtor.view.Polygon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Deprecated
public abstract class AbstractSchool implements Serializable {

    private static final long serialVersionUID = 1L;
    private String uuid;
    private String name;
    private Phone phone;
    private Catchment catchment;

    /**
     * Lets findByValue match a constant by comparing its one string with the input, ignoring case.
     */
    public interface ValueGetter {
        public String getValue();
    }

    /**
     * Lets findByValue ask a constant whether it accepts a string, for constants that answer to
     * several spellings.
     */
    public interface ValueComparator {
        public boolean matches(String otherString);
    }

    public static enum SchoolType implements ValueGetter {
        OTHER("other"),

        PUBLIC("public"),

        PRIVATE("private");

        private final String value;

        SchoolType(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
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

        SECONDARY("secondary");

        private final String value;

        SchoolLevel(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Every part stays null when its key is missing.
     */
    public static class Address implements Serializable {
        private static final long serialVersionUID = 1L;
        private String line;
        private String city;

        private String stateCode;
        private String state;
        private String postalCode;

        public String getLine() {
            return line;
        }

        public String getCity() {
            return city;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getPostalCode() {
            return postalCode;
        }

        void readFromJson(StrictJsonObject addressObject) {
            // LINE
            line = addressObject.optString("line", (String) null);

            // CITY
            city = addressObject.optString("city", (String) null);

            // STATE CODE
            stateCode = addressObject.optString("state_code", (String) null);

            // STATE
            state = addressObject.optString("state", (String) null);

            // POSTAL CODE
            postalCode = addressObject.optString("postal_code", (String) null);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Address [line=");
            builder.append(line);
            builder.append(", city=");
            builder.append(city);
            builder.append(", state_code=");
            builder.append(stateCode);
            builder.append(", state=");
            builder.append(state);
            builder.append(", postal_code=");
            builder.append(postalCode);
            builder.append("]\n");
            return builder.toString();
        }
    }

    public static class LocationAddress extends Address {

        private static final long serialVersionUID = 1L;

        private LatLong latLong;

        public LatLong getLatLong() {
            return latLong;
        }

        @Override
        void readFromJson(StrictJsonObject locationAddressObject) {
            super.readFromJson(locationAddressObject);

            // Missing coordinates default to 0.
            double lat = locationAddressObject.optDouble("lat", 0d);
            double lng = locationAddressObject.optDouble("long", 0d);
            // Zero counts as no coordinate, so a 0 in either value leaves latLong null and
            // isLocatedIn returns false for that school.
            if (lat != 0 && lng != 0) {
                latLong = new LatLong(lat, lng);
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("LocationAddress [latLong=");
            builder.append(latLong);
            builder.append("] -> ");
            builder.append(super.toString());
            return builder.toString();
        }

    }

    public static enum DistrictType implements ValueGetter {
        OTHER("other"),

        UNIFIED("unified"),

        REGULAR("regular"),

        ELEMENTARY("elementary"),

        SECONDARY("secondary");

        private final String value;

        DistrictType(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }

    }

    public static class DistrictSummary implements Serializable {

        private static final long serialVersionUID = 1L;

        private String uuid;

        private DistrictType type;

        private String name;

        public String getName() {
            return name;
        }

        /**
         * Unknown type text maps to OTHER, but a missing or blank type gives null, because
         * findByValue returns null for blank input.
         */
        void readFromJson(StrictJsonObject districtObject) {
            name = districtObject.optString("name", (String) null);
            uuid = districtObject.optString("uuid", (String) null);
            type = AbstractSchool.findByValue(districtObject.optString("type", (String) null),
                    DistrictType.values(), DistrictType.OTHER);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DistrictSummary [uuid=");
            builder.append(uuid);
            builder.append(", type=");
            builder.append(type);
            builder.append(", name=");
            builder.append(name);
            builder.append("]\n");
            return builder.toString();
        }

    }

    public static class Catchment implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Values are matched ignoring case, so "polygon" also gives POLYGON; unrecognized text
         * gives UNKNOWN.
         */
        public static enum Type implements ValueGetter{

        UNKNOWN("unknown"),
        POLYGON("Polygon"),
        POINT("Point");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
        private Type type;

        private List<Polygon> polygons;

        public List<Polygon> getPolygons() {
            return polygons;
        }

        /**
         * polygons stays null, not empty, when "coordinates" is absent, and elements that
         * Polygon.fromJson turns into null are skipped, so the list can be shorter than the array.
         */
        void readFromJson(StrictJsonObject catchmentObject) throws JsonException {
            //TYPE
            type = AbstractSchool.findByValue(catchmentObject.optString("type", (String) null),
                    Type.values(), Type.UNKNOWN);

            //POLYGONS
            polygons = null;
            StrictJsonArray coordinates = catchmentObject.optArray("coordinates");
            if (coordinates != null) {
                polygons = new ArrayList<Polygon>();
                for (int i = 0; i < coordinates.length(); ++i) {
                    Polygon polygon = Polygon.fromJson(coordinates.get(i));
                    if (polygon != null) {
                        polygons.add(polygon);
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "Catchment [type=" + type + ", polygonList=" + Strings.listToString(polygons) + "]\n";
        }


    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public Catchment getCatchment() {
        return catchment;
    }

    public Phone getPhone() {
        return phone;
    }

    public Grade getGradeLow() {
        return gradeLow;
    }

    public Grade getGradeHigh() {
        return gradeHigh;
    }

    public Integer getTotalEnrollment() {
        return totalEnrollment;
    }

    public LocationAddress getLocationAddress() {
        return locationAddress;
    }

    public Integer getGreatSchoolsRating() {
        return greatSchoolsRating;
    }

    public void setCatchment(Catchment catchment) {
        this.catchment = catchment;
    }

    /**
     * Returns false when the school has no address or no usable coordinates; otherwise
     * LatLongUtils decides whether the point lies in the rectangle.
     */
    public boolean isLocatedIn(Rect boundingBox) {

        boolean result = false;
        LocationAddress locationAddress = getLocationAddress();
        if (locationAddress != null) {
            LatLong latLong = locationAddress.getLatLong();
            if (latLong != null) {
                result = LatLongUtils.isInRect(latLong, boundingBox);
            }
        }
        return result;
    }

    private Grade gradeLow;
    private Grade gradeHigh;
    private Map<Grade, Integer> enrollment;
    private Integer totalEnrollment;
    private LocationAddress locationAddress;
    private Address mailingAddress;
    private Integer greatSchoolsRating;

    /**
     * Grade is matched only through its aliases, never through its code: "grade_3" or "3" gives
     * GRADE_3, while "K" or "NA" matches nothing and gets the caller's default.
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

        GRADE_12("12", "grade_12", "12");

        private String code;
        private final String[] aliases;

        // The first value is the code, the rest are aliases matched case-insensitively
        Grade(String... values) {
            code = values[0];

            // For GRADE_1, built from ("1", "grade_1", "1"), this copies indices 1 and 2 and gives
            // the aliases {"grade_1", "1"}.
            aliases = copyArrayRange(values, 1, values.length);
        }

        @Override
        public boolean matches(String otherString) {
            boolean result = false;
            for (String alias : aliases) {
                // otherString must not be null; findByValue returns early for blank input before
                // it gets here.
                if (otherString.equalsIgnoreCase(alias)) {
                    result = true;
                    break;
                }
            }
            return result;
        }

        public String getCode() {
            return code;
        }

        /**
         * Arrays.copyOfRange with a manual fallback below API 9.
         */
        @SuppressLint("NewApi")
        @TargetApi(9)
        private static String[] copyArrayRange(String[] original, int start, int end)
                throws NullPointerException, ArrayIndexOutOfBoundsException,
                IllegalArgumentException {

            // copyOfRange exists from API 9; on older versions the same checks and copy are done
            // by hand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                return Arrays.copyOfRange(original, start, end);
            } else {
                if (original == null) {
                    throw new NullPointerException("original:null");
                }

                if (start < 0 || original.length < start) {
                    throw new ArrayIndexOutOfBoundsException("start=" + start + ", original.length="
                            + original.length);
                }

                if (start > end) {
                    throw new IllegalArgumentException("start=" + start + ", end=" + end);
                }

                // Sized end - start; when end is past the array's length, only the items that
                // exist are copied and the rest stay null, as with copyOfRange.
                String[] copy = new String[end - start];
                System.arraycopy(original, start, copy, 0, Math.min(original.length, end) - start);
                return copy;
            }
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes only the uuid, matching equals; a null uuid hashes as 31.
        result = prime * result + ((getUuid() == null) ? 0 : getUuid().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes, so instances of two different subclasses are never equal even
        // with the same uuid.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AbstractSchool other = (AbstractSchool) obj;
        // Two schools of the same class that both have a null uuid are equal.
        if (getUuid() == null) {
            if (other.getUuid() != null) {
                return false;
            }
        } else if (!getUuid().equals(other.getUuid())) {
            return false;
        }
        return true;
    }


    /**
     * A missing or blank grade_level_low or grade_level_high leaves that grade null, while text
     * that matches no alias becomes UNGRADED.
     */
    void readFromJson(StrictJsonObject json) throws JsonException {
        // UUID
        uuid = json.optString("uuid", (String) null);

        // NAME
        name = json.optString("name", (String) null);

        // CATCHMENT
        catchment = null;
        StrictJsonObject catchmentObject = json.optObject("catchment");
        if (catchmentObject != null) {
            catchment = new Catchment();
            catchment.readFromJson(catchmentObject);
        }

        //PHONE
        phone = null;
        String phoneNumber = json.optString("phone_number", (String) null);
        if (phoneNumber != null) {
            // The number is wrapped with null as the Phone's first argument.
            phone = new Phone(null, phoneNumber);
        }

        // LOW GRADE LEVEL
        gradeLow = AbstractSchool.findByValue(json.optString("grade_level_low", (String) null),
                Grade.values(), Grade.UNGRADED);

        // HIGH GRADE LEVEL
        gradeHigh = AbstractSchool.findByValue(json.optString("grade_level_high", (String) null),
                Grade.values(), Grade.UNGRADED);

        // ENROLLMENT
        enrollment = null;
        totalEnrollment = null;
        StrictJsonObject enrollmentObject = json.optObject("enrollment");
        if (enrollmentObject != null) {
            enrollment = new HashMap<Grade, Integer>();
            Iterator<String> keys = enrollmentObject.keys();
            while (keys.hasNext()) {
                String gradeKey = keys.next();
                // Keys that name no grade, such as "total", give null here and are skipped;
                // "total" is read separately below.
                Grade grade = AbstractSchool.findByValue(gradeKey,
                        Grade.values(), null);
                if (grade != null) {
                    Integer count = JsonObjects.optInteger(enrollmentObject, gradeKey, (Integer) null);
                    // A grade whose count comes back null is left out of the map.
                    if (count != null) {
                        enrollment.put(grade, count);
                    }
                }
            }
            // Set only when an "enrollment" object exists; otherwise it stays null along with the
            // map.
            totalEnrollment = JsonObjects.optInteger(enrollmentObject, "total", (Integer) null);
        }

        // LOCATION ADDRESS
        locationAddress = null;
        StrictJsonObject locationAddressObject = json.optObject("address");
        if (locationAddressObject != null) {
            locationAddress = new LocationAddress();
            locationAddress.readFromJson(locationAddressObject);
        }

        // MAILING ADDRESS
        mailingAddress = null;
        StrictJsonObject mailingAddressObject = json.optObject("mailing_address");
        if (mailingAddressObject != null) {
            mailingAddress = new Address();
            mailingAddress.readFromJson(mailingAddressObject);
        }

        // GREAT SCHOOLS RATING
        greatSchoolsRating = JsonObjects.optInteger(json, "great_schools_rating", (Integer) null);

    }

    /**
     * Returns null for blank input whatever byDefault is, the first matching constant otherwise,
     * and byDefault when nothing matches; items that implement neither interface are never
     * matched.
     */
    static <T> T findByValue(String value, T[] set, T byDefault) {
        if (Strings.isBlank(value)) {
            return null;
        }
        for (T item : set) {
            if (item instanceof ValueGetter) {
                // Each ValueGetter constant must return a non-null value here.
                if (((ValueGetter) item).getValue().equalsIgnoreCase(value)) {
                    return item;
                }
            } else if (item instanceof ValueComparator) {
                if (((ValueComparator) item).matches(value)) {
                    return item;
                }
            }
        }
        return byDefault;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SchoolData [uuid=");
        builder.append(uuid);
        builder.append(", name=");
        builder.append(name);
        builder.append(", phone=");
        builder.append(phone);
        builder.append(", catchment=");
        builder.append(catchment);
        builder.append(", lowGradeLevel=");
        builder.append(gradeLow);
        builder.append(", highGradeLevel=");
        builder.append(gradeHigh);
        builder.append(", enrollment=");
        builder.append(Strings.mapToString(enrollment));
        builder.append(", totalEnrollment=");
        builder.append(totalEnrollment);
        builder.append(", locationAddress=");
        builder.append(locationAddress);
        builder.append(", mailingAddress=");
        builder.append(mailingAddress);
        builder.append("]\n");
        return builder.toString();
    }

}
