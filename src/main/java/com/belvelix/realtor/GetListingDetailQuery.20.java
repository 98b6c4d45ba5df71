package com.belvelix.realtor;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * This is the generated Apollo operation for the listing detail request. Data serves as both the
 * operation data type and the result type, and Variables carries the inputs.
 */
public final class GetListingDetailQuery
        implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

    /**
     * This is an immutable value for a listing's description block. __typename is always expected,
     * and every other field may be null when the response leaves it out. Fields that come in
     * min/max pairs keep each bound separately, and nothing here checks that min is at most max.
     */
    public static class Description {

        /**
         * The cached hash and string are transient, so they stay out of any Java-serialized form.
         * They are volatile so a value cached by one thread is visible to the others.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        final String __typename;

        final String baths_consolidated;

        final Double baths;

        final Double baths_min;

        final Double baths_max;

        final String heating;

        final String cooling;

        final Integer beds;

        final Integer beds_min;

        final Integer beds_max;

        final Integer garage;

        final Integer garage_min;

        final Integer garage_max;

        final String pool;

        final Double sqft;

        final Double sqft_min;

        final Double sqft_max;

        final List<String> styles;

        final Double lot_sqft;

        final Integer units;

        final Integer stories;

        final String type;

        final String text;

        final Integer year_built;

        final String name;

        /**
         * The marshaller and the Mapper both read this array by position, index 0 to 24.
         * Inserting, removing or reordering an entry shifts every later index, and both of them
         * would pair fields with the wrong entries.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("baths_consolidated", "baths_consolidated", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("baths", "baths", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("baths_min", "baths_min", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("baths_max", "baths_max", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("heating", "heating", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("cooling", "cooling", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("beds", "beds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("beds_min", "beds_min", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("beds_max", "beds_max", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("garage", "garage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("garage_min", "garage_min", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("garage_max", "garage_max", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("pool", "pool", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("sqft", "sqft", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("sqft_min", "sqft_min", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("sqft_max", "sqft_max", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("styles", "styles", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("lot_sqft", "lot_sqft", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("units", "units", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("stories", "stories", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("year_built", "year_built", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Parameter order must match both the Mapper's call and the array order.
         */
        public Description(String __typename, String baths_consolidated,
                           Double baths, Double baths_min, Double baths_max, String heating,
                           String cooling, Integer beds, Integer beds_min, Integer beds_max,
                           Integer garage, Integer garage_min, Integer garage_max,
                           String pool, Double sqft, Double sqft_min, Double sqft_max,
                           List<String> styles, Double lot_sqft, Integer units,
                           Integer stories, String type, String text,
                           Integer year_built, String name) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.baths_consolidated = baths_consolidated;
            this.baths = baths;
            this.baths_min = baths_min;
            this.baths_max = baths_max;
            this.heating = heating;
            this.cooling = cooling;
            this.beds = beds;
            this.beds_min = beds_min;
            this.beds_max = beds_max;
            this.garage = garage;
            this.garage_min = garage_min;
            this.garage_max = garage_max;
            this.pool = pool;
            this.sqft = sqft;
            this.sqft_min = sqft_min;
            this.sqft_max = sqft_max;
            // The list is kept by reference, not copied. If the caller changes it after hashCode()
            // or toString() has run, the cached hash and string no longer match the contents, and
            // equals() can disagree with hashCode().
            this.styles = styles;
            this.lot_sqft = lot_sqft;
            this.units = units;
            this.stories = stories;
            this.type = type;
            this.text = text;
            this.year_built = year_built;
            this.name = name;
        }

        public String __typename() {
            return this.__typename;
        }

        public String baths_consolidated() {
            return this.baths_consolidated;
        }

        public Double baths() {
            return this.baths;
        }

        public Double baths_min() {
            return this.baths_min;
        }

        public Double baths_max() {
            return this.baths_max;
        }

        public String heating() {
            return this.heating;
        }

        public String cooling() {
            return this.cooling;
        }

        public Integer beds() {
            return this.beds;
        }

        public Integer beds_min() {
            return this.beds_min;
        }

        public Integer beds_max() {
            return this.beds_max;
        }

        public Integer garage() {
            return this.garage;
        }

        public Integer garage_min() {
            return this.garage_min;
        }

        public Integer garage_max() {
            return this.garage_max;
        }

        public String pool() {
            return this.pool;
        }

        public Double sqft() {
            return this.sqft;
        }

        public Double sqft_min() {
            return this.sqft_min;
        }

        public Double sqft_max() {
            return this.sqft_max;
        }

        public List<String> styles() {
            return this.styles;
        }

        public Double lot_sqft() {
            return this.lot_sqft;
        }

        public Integer units() {
            return this.units;
        }

        public Integer stories() {
            return this.stories;
        }

        public String type() {
            return this.type;
        }

        public String text() {
            return this.text;
        }

        public Integer year_built() {
            return this.year_built;
        }

        public String name() {
            return this.name;
        }

        /**
         * The writes go in array order, one per entry, and use the same index as the matching
         * Mapper read. A new field needs an array entry, a write here, a read in the Mapper and a
         * constructor parameter, all at the same position.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], __typename);
                    writer.b($responseFields[1], baths_consolidated);
                    writer.g($responseFields[2], baths);
                    writer.g($responseFields[3], baths_min);
                    writer.g($responseFields[4], baths_max);
                    writer.b($responseFields[5], heating);
                    writer.b($responseFields[6], cooling);
                    writer.d($responseFields[7], beds);
                    writer.d($responseFields[8], beds_min);
                    writer.d($responseFields[9], beds_max);
                    writer.d($responseFields[10], garage);
                    writer.d($responseFields[11], garage_min);
                    writer.d($responseFields[12], garage_max);
                    writer.b($responseFields[13], pool);
                    writer.g($responseFields[14], sqft);
                    writer.g($responseFields[15], sqft_min);
                    writer.g($responseFields[16], sqft_max);
                    // The styles list is the only list-valued field. Its items are written one by
                    // one through the item writer instead of being passed as a whole.
                    writer.h($responseFields[17], styles, new ResponseWriter.ListWriter() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void write(List items, ResponseWriter.ListItemWriter writer) {
                            // Every list element must be a String. Anything else fails the cast
                            // while the list is being written.
                            for (Object item : items) {
                                writer.b((String) item);
                            }
                        }
                    });
                    writer.g($responseFields[18], lot_sqft);
                    writer.d($responseFields[19], units);
                    writer.d($responseFields[20], stories);
                    writer.b($responseFields[21], type);
                    writer.b($responseFields[22], text);
                    writer.d($responseFields[23], year_built);
                    writer.b($responseFields[24], name);
                }
            };
        }

        @Override
        public String toString() {
            // The string is built once and cached. Racing first calls each build an identical
            // string, so the last write does no harm.
            if ($toString == null) {
                $toString = "Description{"
                        + "__typename=" + __typename + ", "
                        + "baths_consolidated=" + baths_consolidated + ", "
                        + "baths=" + baths + ", "
                        + "baths_min=" + baths_min + ", "
                        + "baths_max=" + baths_max + ", "
                        + "heating=" + heating + ", "
                        + "cooling=" + cooling + ", "
                        + "beds=" + beds + ", "
                        + "beds_min=" + beds_min + ", "
                        + "beds_max=" + beds_max + ", "
                        + "garage=" + garage + ", "
                        + "garage_min=" + garage_min + ", "
                        + "garage_max=" + garage_max + ", "
                        + "pool=" + pool + ", "
                        + "sqft=" + sqft + ", "
                        + "sqft_min=" + sqft_min + ", "
                        + "sqft_max=" + sqft_max + ", "
                        + "styles=" + styles + ", "
                        + "lot_sqft=" + lot_sqft + ", "
                        + "units=" + units + ", "
                        + "stories=" + stories + ", "
                        + "type=" + type + ", "
                        + "text=" + text + ", "
                        + "year_built=" + year_built + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        /**
         * Equality covers all 25 fields, including element order in the styles list. The cached
         * hash and string are not part of it.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Description) {
                Description that = (Description) o;
                // __typename is dereferenced without a null check, here and in hashCode(). Every
                // instance must hold a non-null __typename. Every other field is compared
                // null-safely, and two nulls count as equal.
                return this.__typename.equals(that.__typename)
                        && ((this.baths_consolidated == null) ? (that.baths_consolidated == null) : this.baths_consolidated.equals(that.baths_consolidated))
                        && ((this.baths == null) ? (that.baths == null) : this.baths.equals(that.baths))
                        && ((this.baths_min == null) ? (that.baths_min == null) : this.baths_min.equals(that.baths_min))
                        && ((this.baths_max == null) ? (that.baths_max == null) : this.baths_max.equals(that.baths_max))
                        && ((this.heating == null) ? (that.heating == null) : this.heating.equals(that.heating))
                        && ((this.cooling == null) ? (that.cooling == null) : this.cooling.equals(that.cooling))
                        && ((this.beds == null) ? (that.beds == null) : this.beds.equals(that.beds))
                        && ((this.beds_min == null) ? (that.beds_min == null) : this.beds_min.equals(that.beds_min))
                        && ((this.beds_max == null) ? (that.beds_max == null) : this.beds_max.equals(that.beds_max))
                        && ((this.garage == null) ? (that.garage == null) : this.garage.equals(that.garage))
                        && ((this.garage_min == null) ? (that.garage_min == null) : this.garage_min.equals(that.garage_min))
                        && ((this.garage_max == null) ? (that.garage_max == null) : this.garage_max.equals(that.garage_max))
                        && ((this.pool == null) ? (that.pool == null) : this.pool.equals(that.pool))
                        && ((this.sqft == null) ? (that.sqft == null) : this.sqft.equals(that.sqft))
                        && ((this.sqft_min == null) ? (that.sqft_min == null) : this.sqft_min.equals(that.sqft_min))
                        && ((this.sqft_max == null) ? (that.sqft_max == null) : this.sqft_max.equals(that.sqft_max))
                        && ((this.styles == null) ? (that.styles == null) : this.styles.equals(that.styles))
                        && ((this.lot_sqft == null) ? (that.lot_sqft == null) : this.lot_sqft.equals(that.lot_sqft))
                        && ((this.units == null) ? (that.units == null) : this.units.equals(that.units))
                        && ((this.stories == null) ? (that.stories == null) : this.stories.equals(that.stories))
                        && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                        && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
                        && ((this.year_built == null) ? (that.year_built == null) : this.year_built.equals(that.year_built))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and then reused. This only holds because every field is
            // final. Two threads may both compute it on the first call, and they get the same
            // value.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, and
                // int overflow wraps. A null field adds 0 but still shifts the result, so the same
                // value in a different field gives a different hash. For Photo1 with href null and
                // a __typename hash of 0: ((1 * 1000003) ^ 0) * 1000003 wraps to -721379959.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (baths_consolidated == null) ? 0 : baths_consolidated.hashCode();
                h *= 1000003;
                h ^= (baths == null) ? 0 : baths.hashCode();
                h *= 1000003;
                h ^= (baths_min == null) ? 0 : baths_min.hashCode();
                h *= 1000003;
                h ^= (baths_max == null) ? 0 : baths_max.hashCode();
                h *= 1000003;
                h ^= (heating == null) ? 0 : heating.hashCode();
                h *= 1000003;
                h ^= (cooling == null) ? 0 : cooling.hashCode();
                h *= 1000003;
                h ^= (beds == null) ? 0 : beds.hashCode();
                h *= 1000003;
                h ^= (beds_min == null) ? 0 : beds_min.hashCode();
                h *= 1000003;
                h ^= (beds_max == null) ? 0 : beds_max.hashCode();
                h *= 1000003;
                h ^= (garage == null) ? 0 : garage.hashCode();
                h *= 1000003;
                h ^= (garage_min == null) ? 0 : garage_min.hashCode();
                h *= 1000003;
                h ^= (garage_max == null) ? 0 : garage_max.hashCode();
                h *= 1000003;
                h ^= (pool == null) ? 0 : pool.hashCode();
                h *= 1000003;
                h ^= (sqft == null) ? 0 : sqft.hashCode();
                h *= 1000003;
                h ^= (sqft_min == null) ? 0 : sqft_min.hashCode();
                h *= 1000003;
                h ^= (sqft_max == null) ? 0 : sqft_max.hashCode();
                h *= 1000003;
                h ^= (styles == null) ? 0 : styles.hashCode();
                h *= 1000003;
                h ^= (lot_sqft == null) ? 0 : lot_sqft.hashCode();
                h *= 1000003;
                h ^= (units == null) ? 0 : units.hashCode();
                h *= 1000003;
                h ^= (stories == null) ? 0 : stories.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (text == null) ? 0 : text.hashCode();
                h *= 1000003;
                h ^= (year_built == null) ? 0 : year_built.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                // Both caches are volatile, and the hash is stored before the flag is set. A
                // thread that sees the flag as true therefore also sees the finished hash. If
                // these two lines were swapped, another thread could see the flag and return 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * This builds a Description from a response reader. Entries that are absent come back as
         * null fields, except __typename, which must be present.
         */
        public static final class Mapper implements ResponseFieldMapper<Description> {
            @Override
            public Description map(ResponseReader reader) {
                // The fields are read in the same order as the array and the marshaller. Each
                // local is named after the field it feeds, so a wrong index here shows up as a
                // mismatch with its name.
                final String __typename = reader.h($responseFields[0]);
                final String baths_consolidated = reader.h($responseFields[1]);
                final Double baths = reader.g($responseFields[2]);
                final Double baths_min = reader.g($responseFields[3]);
                final Double baths_max = reader.g($responseFields[4]);
                final String heating = reader.h($responseFields[5]);
                final String cooling = reader.h($responseFields[6]);
                final Integer beds = reader.a($responseFields[7]);
                final Integer beds_min = reader.a($responseFields[8]);
                final Integer beds_max = reader.a($responseFields[9]);
                final Integer garage = reader.a($responseFields[10]);
                final Integer garage_min = reader.a($responseFields[11]);
                final Integer garage_max = reader.a($responseFields[12]);
                final String pool = reader.h($responseFields[13]);
                final Double sqft = reader.g($responseFields[14]);
                final Double sqft_min = reader.g($responseFields[15]);
                final Double sqft_max = reader.g($responseFields[16]);
                // Each element is read as a String, which matches the cast used when the list is
                // written back out.
                final List<String> styles = reader.d($responseFields[17], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final Double lot_sqft = reader.g($responseFields[18]);
                final Integer units = reader.a($responseFields[19]);
                final Integer stories = reader.a($responseFields[20]);
                final String type = reader.h($responseFields[21]);
                final String text = reader.h($responseFields[22]);
                final Integer year_built = reader.a($responseFields[23]);
                final String name = reader.h($responseFields[24]);
                // The arguments are positional and must follow the constructor's order. Several
                // neighbours share a type (baths/baths_min/baths_max, beds_min/beds_max,
                // sqft_min/sqft_max), so swapping them still compiles but silently mixes up the
                // values.
                return new Description(__typename, baths_consolidated, baths, baths_min, baths_max, heating, cooling, beds, beds_min, beds_max, garage, garage_min, garage_max, pool, sqft, sqft_min, sqft_max, styles, lot_sqft, units, stories, type, text, year_built, name);
            }
        }
    }

    /**
     * This is the same pattern as Description, with a single optional href next to __typename. The
     * same ordering and caching rules apply.
     */
    public static class Photo1 {

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        final String __typename;

        final String href;

        /**
         * Index 0 is __typename and index 1 is href. The marshaller and the Mapper depend on this
         * order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * href may be null, and equals and hashCode allow for that. __typename must not be null,
         * because both dereference it directly.
         */
        public Photo1(String __typename, String href) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.href = href;
        }

        public String __typename() {
            return this.__typename;
        }

        public String href() {
            return this.href;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], __typename);
                    writer.b($responseFields[1], href);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Photo1{"
                        + "__typename=" + __typename + ", "
                        + "href=" + href
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Photo1) {
                Photo1 that = (Photo1) o;
                // __typename is compared without a null check, and href is compared null-safely.
                return this.__typename.equals(that.__typename)
                        && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is memoized here in the same way as in Description, and the flag is only
            // set after the value has been stored.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (href == null) ? 0 : href.hashCode();
                // The hash is stored before the flag is set, so a thread that sees the flag also
                // sees the value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The reads go in array order, and the constructor takes __typename first and then href.
         */
        public static final class Mapper implements ResponseFieldMapper<Photo1> {
            @Override
            public Photo1 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String href = reader.h($responseFields[1]);
                return new Photo1(__typename, href);
            }
        }
    }

}
